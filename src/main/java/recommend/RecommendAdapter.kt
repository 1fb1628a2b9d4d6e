package recommend

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.route.Router
import app.user.FollowManager
import com.garrovia.chat.common.net.entity.RecommendUserBean
import databinding.ItemFriendsFollowFansBinding

/**
 * The recommended users shown when a list is empty, one row each in the follows list's row: avatar,
 * name, sex and age, signature and the follow entry; tapping a row opens that user's detail page.
 * It shows users itself, so the owner only notifies it after changing users, and with payload 1
 * after a follow change.
 */
class RecommendAdapter(private val users: List<RecommendUserBean>) :
    RecyclerView.Adapter<RecommendAdapter.RecommendHolder>() {

    class RecommendHolder(val binding: ItemFriendsFollowFansBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendHolder =
        RecommendHolder(ItemFriendsFollowFansBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecommendHolder, position: Int) {
        val user = users[position]
        holder.binding.ivAvatar.setAvatar(user.userId, user.isActive, user.avatar, 0)
        holder.binding.tvNickName.text = user.nickname
        holder.binding.sexAgeView.setSexAge(user.sex == 1, user.age)
        holder.binding.tvSign.text = user.sign
        holder.binding.tvFollow.applyState(user.userId, user.followState)
        holder.binding.root.setOnClickListener {
            Router.navigateWithString("/home/userDetail", user.userId)
        }
    }

    override fun onBindViewHolder(holder: RecommendHolder, position: Int, payloads: MutableList<Any>) {
        if (!payloads.contains(1)) return onBindViewHolder(holder, position)
        // Payload 1: this user's follow state changed through FollowManager, which holds whether
        // I follow them now; whether they follow me stays as it was.
        val user = users[position]
        FollowManager.getInstance().isFollowed(user.userId)?.let { followed ->
            val followsMe = user.followState == 1 || user.followState == 3
            user.followState = if (followed) (if (followsMe) 3 else 4) else (if (followsMe) 1 else 2)
        }
        holder.binding.tvFollow.applyState(user.userId, user.followState)
    }

    override fun getItemCount(): Int = users.size
}
