package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.setClickListener
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.net.entity.SolroRaMeBean
import viewbinding.ItemBlackBinding

/**
 * "Who viewed me": one row per visitor (avatar, name or remark, time of the last visit); a tap
 * hands the visitor to onItemClick. The rows read the list the page fills and notifies about.
 */
class WhoSeeMeAdapter(
    private val context: Context,
    private val data: List<SolroRaMeBean>,
    private val onItemClick: (SolroRaMeBean) -> Unit
) : RecyclerView.Adapter<WhoSeeMeAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemBlackBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemBlackBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.binding.imageIv.loadImage(item.avatar)
        holder.binding.nicknameTv.text = item.remark.ifEmpty { item.nickname }
        holder.binding.timeTv.text = item.updateTime
        holder.itemView.setClickListener { onItemClick(item) }
    }

    override fun getItemCount(): Int = data.size
}
