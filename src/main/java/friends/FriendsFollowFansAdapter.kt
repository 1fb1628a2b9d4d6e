/*
 * Binds a list of user entries into rows that show an avatar, nickname, sex and age, a call view,
 * a follow button and a signature. Each bind reads the item at its position and attaches both
 * click handlers again, so a recycled row always reports the item it currently shows. Row taps go
 * to onItemClick and follow taps go to onFollow; the caller supplies both callbacks.
 */
package friends

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrovia.chat.common.extension.setNickname
import com.garrovia.chat.common.net.entity.FriendsFollowFansBean
import databinding.ItemFriendsFollowFansBinding
import app.ui.setClickListener

/**
 * @Description: 我的关注、我的粉丝列表适配器
 */
class FriendsFollowFansAdapter(
    private val context: Context,
    private val type: Int,
    private val data: List<FriendsFollowFansBean>,
    val onItemClick: (FriendsFollowFansBean) -> Unit = {},
    val onFollow: (FriendsFollowFansBean) -> Unit,
) :
    RecyclerView.Adapter<FriendsFollowFansAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemFriendsFollowFansBinding) :
        RecyclerView.ViewHolder(binding.root)

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * The list is read by index, so its size must not change without notifying the adapter, or
         * position can run past getItemCount.
         */
        val item = data[position]
        /**
         * decoration may be null; the safe call below then passes no nickname color.
         */
        val colors = item.decoration
        holder.binding.ivAvatar.setAvatar(
            item.uid,
            item.isActive,
            item.avatar,
            0
        )
        holder.binding.tvNickName.setNickname(item.nickname, colors?.colorNickname, remark = item.remark)
        /**
         * Only a sex value of 1 maps to true; any other value, including 0, maps to false.
         */
        holder.binding.sexAgeView.setSexAge(
            item.sex == 1,
            item.age
        )
        holder.binding.cbView.bind(item.uid, item.callButton, item.nickname, item.avatar)
        holder.binding.tvFollow.applyState(item.uid, item.followState)
        // 个人签名
        holder.binding.tvSign.text = item.sign
        bindClickListeners(item, holder)
    }

    // Runs on every bind, so the lambdas are replaced each time and capture the item now shown,
    // not one from an earlier use of the recycled holder.
    fun bindClickListeners(item: FriendsFollowFansBean, holder: ViewHolder) {
        holder.itemView.setClickListener {
            onItemClick.invoke(item)
        }
        // 关注
        holder.binding.tvFollow.setClickListener {
            // The callback runs first, then the item is marked followed in place and the button is
            // hidden at once, without waiting for any result of onFollow.
            onFollow.invoke(item)
            item.isFollowed = 1
            holder.binding.tvFollow.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = ItemFriendsFollowFansBinding
            .inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
