package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrovia.chat.common.net.entity.ImRecentConversation
import databinding.ItemFriendsFollowFansBinding

/**
 * Recent conversations (the message tab's, or to pick as the recipient of a shop item): one row per
 * conversation with its picture, shown name and unread count; a tap hands the conversation over.
 */
class RecentContactAdapter(
    private val context: Context,
    private val list: List<ImRecentConversation>,
    private val onClick: (ImRecentConversation) -> Unit
) : RecyclerView.Adapter<RecentContactAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemFriendsFollowFansBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemFriendsFollowFansBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        val binding = holder.binding
        binding.ivAvatar.setAvatar(null, item.faceUrl) {}
        binding.tvNickName.text = item.showName.orEmpty().ifEmpty { item.userId }
        binding.sexAgeView.visibility = View.GONE
        binding.tvSign.text = "${item.unreadCount}条未读"
        binding.tvSign.visibility = if (item.unreadCount > 0) View.VISIBLE else View.GONE
        binding.cbView.visibility = View.GONE
        binding.tvFollow.visibility = View.GONE
        binding.root.setOnClickListener { onClick(item) }
    }

    override fun getItemCount(): Int = list.size
}
