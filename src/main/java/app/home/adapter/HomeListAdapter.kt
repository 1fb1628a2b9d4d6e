/*
 * Renders a fixed list of HomeListBean users as rows. Each row holds an avatar with an optional
 * frame, a nickname coloured by its decoration, an ID line and a follow button. Tapping a row
 * opens the user detail route with that user's id. The follow button forwards the whole item to
 * onAttenClick, which by default does nothing. The adapter only reads data, so any change to which
 * users are shown has to come from outside it.
 */
package app.home.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrovia.chat.common.extension.setFollowButton
import com.garrovia.chat.common.extension.setGradientText as setTextWithColor
import com.garrovia.chat.common.net.entity.HomeListBean
import app.databinding.ItemHomeListBinding
import app.route.Router
import app.ui.setClickListener

class HomeListAdapter(
    private val context: Context,
    private val data: List<HomeListBean>, // 用户列表数据
    val onAttenClick: (HomeListBean) -> Unit = {}
) : RecyclerView.Adapter<HomeListAdapter.HomeListViewHolder>() {

    inner class HomeListViewHolder(val binding: ItemHomeListBinding) : RecyclerView.ViewHolder(binding.root)

    // 创建 ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeListViewHolder {
        /**
         * Passing parent with attachToParent false lets the row keep its XML layout params without
         * being added to the list yet.
         */
        val binding = ItemHomeListBinding.inflate(LayoutInflater.from(context), parent, false)
        return HomeListViewHolder(binding)
    }

    // 返回数据项数量
    override fun getItemCount(): Int {
        return data.size
    }

    // 绑定数据
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: HomeListViewHolder, position: Int) {
        val item = data[position]
        // decoration may be null, in which case the avatar frame and the nickname colour both
        // receive null.
        val decoration = item.decoration
        val binding = holder.binding // 直接获取binding

        with(binding) {
            // 设置内容可见性
            llContent.visibility = View.VISIBLE

            // 更新头像
            avatarView.setAvatar(item.avatar, decoration?.avatarFrame)

            tvNickName.setTextWithColor(
                item.nickname, decoration?.colorNickname
                )

            // 设置ID
            tvId.text = "ID:${item.ttno}"

            // 设置关注按钮状态
            btnAttention.setFollowButton(item.follow, item.user_id) { follow ->
                onAttenClick(item)
            }
        }

        // 绑定条目点击事件
        bindItemClick(item, holder)
    }

    // 点击用户列表跳转到用户详情页
    fun bindItemClick(vm: HomeListBean, holder: HomeListViewHolder) {
        // This runs on every bind, so the listener captures the item that the recycled row now
        // shows.
        holder.itemView.setClickListener {
            Router.navigateWithString("/home/userDetail", vm.user_id)
        }
    }
}
