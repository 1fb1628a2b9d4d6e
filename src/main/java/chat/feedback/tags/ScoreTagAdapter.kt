/*
 * Shows MsgTagBean tags as text rows whose selected state comes from isSelect(). A click toggles
 * only that tag, so several tags can be selected at once. Clicks count only when scoreState is 0,
 * and the change is reported through onSelected.
 */
package chat.feedback.tags

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.TextOnlyBinding
import com.garrovia.chat.common.net.entity.MsgTagBean

class ScoreTagAdapter(
    val list: List<MsgTagBean>,
    val scoreState: Int ?= 1,
    val onSelected: (MsgTagBean) -> Unit
) : RecyclerView.Adapter<ScoreTagAdapter.ScoreTagViewHolder>() {

    val tags: List<MsgTagBean>
        get() = list

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScoreTagViewHolder {
        val binding = TextOnlyBinding.inflate(LayoutInflater.from(parent.context))
        return ScoreTagViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ScoreTagViewHolder, position: Int) {
        val reasonItem = list[position]
        holder.d.textView.text = reasonItem.tag
        holder.d.textView.isSelected = reasonItem.isSelect()

        holder.d.textView.setOnClickListener {
            // 仅 scoreState 为 0 时允许点击标签
           if (scoreState != 0) return@setOnClickListener

           //允许点击后选中和反选
           if (!reasonItem.isSelect()) {
               reasonItem.selected = 1
           } else {
               reasonItem.selected = 0

           }
            onSelected(reasonItem)
            // Only this row is redrawn, because toggling never touches the other tags' flags.
            notifyItemChanged(position)
        }
    }

    override fun getItemCount() = list.size

    inner class ScoreTagViewHolder(val d: TextOnlyBinding) :
        RecyclerView.ViewHolder(d.root)
}
