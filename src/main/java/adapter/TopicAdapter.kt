package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrovia.chat.common.net.entity.TopicP2PFemaleBean
import databinding.WordItemBinding

/**
 * The rows of the common words page. A row with state -1 is the "add" entry. A tap hands over the
 * row with isDelete false; a long press on a saved word hands it over with isDelete true.
 */
class TopicAdapter(
    private val context: Context,
    private val list: MutableList<TopicP2PFemaleBean>,
    private val onItemClick: (item: TopicP2PFemaleBean, isDelete: Boolean) -> Unit
) : RecyclerView.Adapter<TopicAdapter.ViewHolder>() {

    class ViewHolder(val binding: WordItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(WordItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        val binding = holder.binding
        val isAdd = item.state == -1
        binding.llMale.visibility = View.GONE
        binding.llFemale.visibility = View.VISIBLE
        binding.tvTitle.text = "常用语${position + 1}"
        binding.tvContent.text = if (isAdd) "添加常用语" else item.text ?: item.titleContent
        binding.ivCommonImg.visibility = if (item.image.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvWave.visibility = if (item.audio.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvWave.text = "${item.duration ?: 0}''"
        binding.root.setOnClickListener { onItemClick(item, false) }
        binding.root.setOnLongClickListener {
            if (!isAdd) onItemClick(item, true)
            !isAdd
        }
    }

    override fun getItemCount(): Int = list.size
}
