/*
 * Shows a list of MsgTagBean tags in a RecyclerView where only one tag can be selected at a time.
 * Each bind takes the text, the frame's selected state and the check icon's visibility from
 * isSelect(). A click clears the selected flag on every bean in the shared list and then sets it
 * on the clicked one. It passes that bean to onSelected and redraws the list.
 */
package chat.feedback.tags

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.FrameImageTextBinding
import com.garrovia.chat.common.net.entity.MsgTagBean

class MsgTagAdapter(
    val list: List<MsgTagBean>,
    val onSelected: (MsgTagBean) -> Unit
) : RecyclerView.Adapter<MsgTagAdapter.TagViewHolder>() {

    val tags: List<MsgTagBean>
        get() = list

    val maxCount: Int
        get() = 10

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val binding = FrameImageTextBinding.inflate(LayoutInflater.from(parent.context))
        return TagViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        val reasonItem = list[position]
        holder.d.textView.text = reasonItem.tag
        holder.d.contentFrame.isSelected = reasonItem.isSelect()
        holder.d.ivCheck.visibility = if (reasonItem.isSelect()) View.VISIBLE else View.GONE

        // The flags are changed on the caller's beans, so the caller's list reflects the new
        // selection once onSelected runs.
        holder.d.contentFrame.setOnClickListener { // 单选模式：先取消其他选中，再选中当前
            for (otherTag in list) {
                otherTag.selected = 0
            }
            reasonItem.selected = 1
            onSelected(reasonItem)  // 回调
            // The whole list is refreshed because the row that was selected before can be anywhere
            // in the list and has to lose its highlight.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = list.size

    inner class TagViewHolder(val d: FrameImageTextBinding) :
        RecyclerView.ViewHolder(d.root)
}
