/*
 * Feeds a list of HomeListBean entries into a RecyclerView and maps each entry to one of several
 * view holders. The constructor may splice a commend banner into the caller's own list.
 * getItemViewType then picks the kind, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder fills it. Clicks go to companion helpers that call Router or ImNotifier. The
 * shared items list is changed by clear, appendItems and markGreeted, each followed by its notify
 * call. For male users, sortVisibleItems uses LinearLayoutManager positions to record the visible
 * ungreeted entry with the highest faceScore as selectedPosition.
 */
package app.home.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import banner.BannerAdapter
import app.databinding.BannerBinding
import app.databinding.BusyBinding
import app.databinding.CommendBannerBinding
import app.databinding.DetailBinding
import app.databinding.PaperTapeBinding
import app.databinding.PortraitBinding
import app.res.R
import app.route.Router
import app.ui.dp2px
import app.ui.setClickListener
import app.user.ImNotifier
import app.user.UserManager
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.extension.setGradientText as setNicknameWithColor
import com.garrovia.chat.common.extension.setOutlineRadius
import com.garrovia.chat.common.extension.setStatusImage
import com.garrovia.chat.common.net.entity.BannerBean
import com.garrovia.chat.common.net.entity.HomeCommendBannerBean
import com.garrovia.chat.common.net.entity.HomeListBannerBean
import com.garrovia.chat.common.net.entity.HomeListBean
import com.garrovia.chat.common.net.entity.HomePageBean
import com.garrovia.chat.home.ui.commend.CyvaNiaFragment
import com.youth.banner.indicator.CircleIndicator

/**
 * items is the caller's list itself, so the banner insert in init and every later add, clear or
 * flag change are seen by whoever passed it in.
 */
class CyvaNiaAdapter (
    val fragment: CyvaNiaFragment,
    val items: MutableList<HomeListBean>,
    val pageBean: HomePageBean<HomeListBean>,
    val type: Int,
    val parentType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val tipsKey = "ACCOST_TIPS_KEY"
    var layoutManager: LinearLayoutManager? = null
    /**
     * Read once when the adapter is built and passed to every commend banner, so a later change of
     * user does not reach existing holders.
     */
    var autoPlay = UserManager.instance.isMale()
    /**
     * -1 means no entry is selected yet; sortVisibleItems replaces it with an index into items.
     */
    var selectedPosition = -1
    var greetEnabled = true

    init {
        val bannerList = pageBean.bannerList
        if (type == 1) {
            // Needs at least 4 entries so that index 4 is valid: with 4 entries the banner is
            // appended as the 5th, and with 10 entries it becomes the 5th of 11.
            if (!bannerList.isNullOrEmpty() && 3 < items.size) {
                items.add(4, HomeCommendBannerBean(pageBean.bannerList))
            }
        }
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    fun appendItems(items: List<HomeListBean>) {
        // The parameter shadows the field, so the old size is read through this.items before
        // adding: 6 existing plus 3 new reports an insert at 6 with count 3.
        val startPosition = this.items.size
        this.items.addAll(items)
        notifyItemRangeInserted(startPosition, items.size)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        // Any other layout manager leaves the field at its previous value, which starts as null.
        if (layoutManager is LinearLayoutManager) {
            this.layoutManager = layoutManager
        }
    }

    // Each item kind is its own view type, so onCreateViewHolder can pick the holder by viewType
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when {
            // The two banner checks come first, so banner entries never reach the paperTapeOn or
            // parentType tests; parentType 1 then gives BusyHolder and all remaining entries give
            // DetailHolder.
            item is HomeListBannerBean -> 0
            item is HomeCommendBannerBean -> 1
            item.paperTapeOn -> 2
            parentType == 1 -> 3
            else -> 4
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType is the item kind, so the holder class is chosen per kind and is reused only
        // for items of that same kind.
        val layoutInflater = LayoutInflater.from(parent.context)
        when (viewType) {
            0 -> {
                return BannerHolder(BannerBinding.inflate(layoutInflater))
            }
            1 -> {
                return CommendBannerHolder(CommendBannerBinding.inflate(layoutInflater), pageBean.bannerList)
            }
            2 -> {
                return PaperTapeHolder(PaperTapeBinding.inflate(layoutInflater))
            }
            3 -> {
                return BusyHolder(BusyBinding.inflate(LayoutInflater.from(parent.context)))
            }
            else -> return DetailHolder(DetailBinding.inflate(LayoutInflater.from(parent.context)))
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = items[position]
        when (holder) {
            is BusyHolder -> {
                // data is read at bindingAdapterPosition and item at position; both index the same
                // items list.
                val data = items[holder.bindingAdapterPosition]
                val binding = holder.binding
                binding.clRootView.setOutlineRadius(8.dp2px())
                binding.nameTv.text = data.nickname
                // Uses the first picture when the list has any, otherwise the avatar.
                val picUrl = if (!data.picList.isNullOrEmpty()) data.picList?.get(0) else data.avatar
                binding.ivBg.loadImage(picUrl)

                // isActive 1 shows the free badge and 2 the busy one; any other value hides both.
                binding.blflFree.isVisible = item.isActive == 1
                binding.blflBusy.isVisible = item.isActive == 2

                // The unit after the price is 条 when button is 3 and minutes (分钟) otherwise, e.g.
                // price 20 with button 3 shows "20/条".
                binding.tvPriceFree.text = item.callPrice.toString() + "/" + (if (item.button == 3) "条" else "分钟")
                binding.tvPriceBusy.text = item.callPrice.toString() + "/" + (if (item.button == 3) "条" else "分钟")
                binding.tvSite.isVisible = !item.city.isNullOrEmpty()
                binding.tvSite.text = item.city
                binding.avatarView.bindAvatar(item.userId, item.button, item.nickname, item.avatar, true)
                binding.root.setClickListener(false) {
                    openUserProfile(data)
                }
            }
            is DetailHolder -> {
                val binding = holder.binding
                binding.genderAgeView.setGenderAge(item.isMale, item.age)
                binding.portraitIv.bind(item.userId, item.isActive, item.avatar, 1)
                binding.nameTv.setNicknameWithColor(item.nickname, item.decoration?.colorNickname)
                // The text colour is set after the nickname styling on every bind, so the colour
                // from the last bind of a reused view never carries over.
                if (item.vipOn && item.isMale)
                    binding.nameTv.setTextColor(Color.parseColor("#E96E6E"))
                else
                    binding.nameTv.setTextColor(Color.parseColor("#333333"))
                binding.introduceTv.text = item.sign
                binding.introduceTv.isVisible = !item.sign.isNullOrBlank()
                binding.tagsTv.text = item.tagList?.joinToString(" | ")
                // Shows at most 3 thumbnails: 5 pictures give the first 3, 2 give both, and a null
                // list is passed through as it is.
                val thumbnailList = item.picList.takeIf { it != null && it.size > 3 }?.subList(0, 3) ?: item.picList
                // A new ThumbnailAdapter is set on every bind because the row view may be reused
                // for a different user.
                binding.recyclerView.adapter = ThumbnailAdapter(thumbnailList)
                binding.recyclerView.isVisible = !item.picList.isNullOrEmpty()
                binding.root.setClickListener {
                    openDetailByRoot(item)
                }
            }
            is PortraitHolder -> {
                val binding = holder.binding
                binding.genderAgeView.setGenderAge(item.isMale, item.age)
                binding.portraitIv.loadImage(item.avatar)
                binding.nameTv.setNicknameWithColor(item.nickname, item.decoration?.colorNickname)
                binding.ivStatus.setStatusImage(item.isActive)
                if (item.vipOn && item.isMale)
                    binding.nameTv.setTextColor(Color.parseColor("#E96E6E"))
                else
                    binding.nameTv.setTextColor(Color.parseColor("#333333"))
                binding.introduceTv.text = item.sign
                // Unlike the detail row, the intro is shown only when the user has a sign and no
                // pictures.
                binding.introduceTv.isVisible = !item.sign.isNullOrBlank() && item.picList.isNullOrEmpty()
                binding.tagsTv.text = item.tagList?.joinToString(" | ")
                val thumbnailList = item.picList.takeIf { it != null && it.size > 3 }?.subList(0, 3) ?: item.picList
                binding.recyclerView.adapter = ThumbnailAdapter(thumbnailList)
                binding.recyclerView.isVisible = !item.picList.isNullOrEmpty()
                binding.root.setClickListener {
                    openDetailByPortrait(item)
                }
                if (!item.greeted && item.isMale) {
                    binding.greetIv.setImageResource(R.drawable.ic_greet)
                } else {
                    binding.greetIv.setImageResource(R.drawable.ic_greet)
                }
                binding.greetIv.setClickListener {
                    openChatWithUser(item)
                }
            }
            is PaperTapeHolder -> {
                // Only entries with paperTapeOn reach view type 2. This check leaves the row
                // untouched otherwise.
                if (item.paperTapeOn) {
                    val binding = holder.binding
                    binding.portraitIv.loadImage(item.avatar)
                    binding.titleTv.text = item.title
                    binding.tagHomeView.setTags(item.tagList ?: emptyList(), true)
                    binding.introduceTv.isVisible = !item.content.isNullOrBlank()
                    binding.introduceTv.text = item.content
                    // The audio sign icon appears only for a positive audio length.
                    binding.audioSignIv.isVisible = item.audioLength > 0
                    binding.root.setClickListener {
                        openTips(item)
                    }
                }
            }
            is BannerHolder -> {
                // This type check guards the cast inside loadBanner. post defers the load to the
                // view's message queue, after the current bind returns.
                if (item is HomeListBannerBean) {
                    val ivBanner = holder.binding.bannerIv
                    ivBanner.post {
                        loadBanner(ivBanner, item)
                    }
                }
            }
        }
    }

    open inner class BannerHolder(val binding: BannerBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Corner radius and click handler are set once per holder, not per bind, because they
            // do not depend on the entry.
            binding.bannerIv.setOutlineRadius(binding.root.context.dp2px(8f))
            binding.root.setClickListener {
                onEditClick(it)
            }
        }

        private fun onEditClick(view: View) {
            // Every banner click opens the edit screen, whichever banner entry is shown.
            Router.navigate("/user/edit")
        }
    }

    inner class CommendBannerHolder(val binding: CommendBannerBinding, val bannerList: List<BannerBean>) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The banner follows the fragment's lifecycle and gets its own mutable copy of the
            // list passed at creation, so it keeps that list for as long as the holder lives.
            binding.banner.addBannerLifecycleObserver(fragment)
                .setAdapter(BannerAdapter(bannerList.toMutableList(), autoPlay))
                .setIndicator(CircleIndicator(binding.root.context))
        }
    }

    inner class PortraitHolder(val binding: PortraitBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.portraitIv.setOutlineRadius(binding.root.context.dp2px(12f))
            binding.recyclerView.setHasFixedSize(true)
            binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
            // Views inflated without a parent have no layout params; -1 and -2 are MATCH_PARENT
            // width and WRAP_CONTENT height.
            binding.root.layoutParams = ConstraintLayout.LayoutParams(-1, -2)
        }
    }

    inner class DetailHolder(val binding: DetailBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.portraitIv.setOutlineRadius(binding.root.context.dp2px(12f))
            binding.recyclerView.setHasFixedSize(true)
            binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
            binding.root.layoutParams = ConstraintLayout.LayoutParams(-1, -2)
        }
    }

    inner class PaperTapeHolder(val binding: PaperTapeBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.portraitIv.setOutlineRadius(binding.root.context.dp2px(12f))
        }
    }

    inner class BusyHolder(val binding: BusyBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Stores the holder on its root view as the tag, so code holding only the view can get
            // the holder back.
            binding.root.setTag(this)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun sortVisibleItems(layoutManager: LinearLayoutManager) {
        if (UserManager.instance.isMale()) {
            // Any exception here is swallowed, for example subList failing when a position is -1
            // because nothing is fully visible.
            runCatching {
                val oldSelectedPosition = this.selectedPosition
                val firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition()
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                // subList excludes its end index, so with first 2 and last 6 the candidates are
                // entries 2 to 5.
                val visibleItems = items.subList(firstVisibleItem, lastVisibleItem)
                val sortedItems = visibleItems.toMutableList().apply {
                    if (size > 1) {
                        sortWith(FaceScoreComparator())
                    }
                }
                if (sortedItems.isNotEmpty()) {
                    var topItems = sortedItems[0] //取排序后得最高面值
                    // A banner cannot be selected, so the second-ranked entry is taken in its
                    // place.
                    if (topItems is HomeListBannerBean || topItems is HomeCommendBannerBean) {
                        topItems = sortedItems[1]
                    }
                    // Selection changes only when the top entry is still ungreeted. Both the old
                    // and the new row are redrawn so the highlight moves.
                    if (!topItems.greeted) {
                        this.selectedPosition = items.indexOf(topItems)
                        notifyItemChanged(oldSelectedPosition)  // 更新旧的选中项位置
                        notifyItemChanged(selectedPosition)
                    }
                }
            }
        }
    }

    // 自定义比较器
    class FaceScoreComparator : Comparator<HomeListBean> {
        override fun compare(a: HomeListBean, b: HomeListBean): Int {
            // Greeted users score -1 and an ungreeted user with no faceScore scores 0, so any
            // ungreeted user with a score of 0 or more ranks above every greeted one. Scores 0.9,
            // 0.4 and a greeted user sort as 0.9, 0.4, greeted.
            val scoreA = if (!a.greeted) a.faceScore ?: 0f else -1f
            val scoreB = if (!b.greeted) b.faceScore ?: 0f else -1f
            return scoreB.compareTo(scoreA)  // 颜值降序
        }
    }

    fun markGreeted(uid: String) {
        // Every entry with this userId is flagged and redrawn, not only the first match.
        items.forEach {
            if (it.userId == uid) {
                // 标记为已打招呼
                it.isGreet = 1
                notifyItemChanged(items.indexOf(it))
            }
        }
    }

    companion object {
        fun openUserProfile(data: HomeListBean) {
            // Tapping the signed-in user's own card opens the edit screen instead of the detail
            // page.
            if (data.userId == UserManager.instance.userId) {
                Router.navigate("/user/edit")
            } else {
                Router.navigateWithString("/home/userDetail", data.userId)
            }
        }

        fun loadBanner(ivBanner: ImageView, item: HomeListBean) {
            // Throws ClassCastException for any other entry type, so callers must check the type
            // first, as onBindViewHolder does.
            item as HomeListBannerBean
            ivBanner.loadImage(item.banner)
        }

        fun openDetailByRoot(item: HomeListBean) {
            Router.navigateWithString("/home/userDetail", item.userId)
        }

        fun openDetailByPortrait(item: HomeListBean) {
            Router.navigateWithString("/home/userDetail", item.userId)
        }

        fun openChatWithUser(item: HomeListBean) {
            // Only the user's id, avatar and nickname are passed on; nothing in this adapter
            // changes here, and markGreeted must be called separately.
            ImNotifier.sendImMessage(uid = item.userId, avatar = item.avatar, nickname = item.nickname)
        }

        fun openTips(item: HomeListBean) {
            // The paper tape id, not the user id, selects the tips page.
            Router.navigateWithInt("/tips/tips", item.paperTapeId)
        }
    }
}
