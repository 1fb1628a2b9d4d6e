/*
 * Shows a fixed list of friends, follows or fans in the shared friends/follow/fans row, each row
 * with the shown name, age and signature, and passes the tapped entry to onClick; the row's
 * checkbox and follow button are always hidden here.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrovia.chat.common.net.entity.FriendsFollowFansBean
import databinding.ItemFriendsFollowFansBinding

/**
 * Follows or fans to pick as the recipient of a shop item: name (remark first) and signature per
 * row; a tap hands the contact over.
 */
class ContactAdapter(
    private val context: Context,
    private val list: List<FriendsFollowFansBean>,
    private val onClick: (FriendsFollowFansBean) -> Unit
) : RecyclerView.Adapter<ContactAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemFriendsFollowFansBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Rows inflate with the adapter's context and are not attached, since RecyclerView adds them
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemFriendsFollowFansBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        val binding = holder.binding
        /**
         * An empty remark falls back to the nickname: remark "" with nickname "abc" shows "abc".
         */
        binding.tvNickName.text = item.remark.ifEmpty { item.nickname }
        binding.sexAgeView.text = item.age.toString()
        binding.tvSign.text = item.sign
        binding.cbView.visibility = View.GONE
        binding.tvFollow.visibility = View.GONE
        binding.root.setOnClickListener { onClick(item) }
    }

    override fun getItemCount(): Int = list.size
}
