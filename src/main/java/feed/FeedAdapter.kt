/*
 * Renders a mixed feed in a RecyclerView. Each FeedNewBean's type picks a view type, and
 * onCreateViewHolder inflates the matching binding. A full bind then dispatches on the holder
 * class to a bind method that reads the bean's feed, love, hot or bannerList field. Partial
 * rebinds carry a FeedRefresh payload and refresh only one section: praise, heartbeat, private
 * flag, love view or hot view. Taps lead to Router paths, image popups or an ImNotifier message.
 * The holders share the base class's data list, the lazily computed imageSize and commentTip, and
 * selection fields that list pages set through the setters.
 */
package feed

import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.toSpannable
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.extension.setHighlightText
import com.garrovia.chat.common.net.entity.BannerBean
import com.garrovia.chat.common.net.entity.FeedHot
import com.garrovia.chat.common.net.entity.FeedNewBean
import com.garrovia.chat.common.net.entity.FeedRefresh
import com.garrovia.chat.common.net.entity.LifeFeedType
import com.garrovia.chat.common.net.entity.LifeMoment
import com.garrovia.chat.common.net.entity.Pic
import com.garrovia.chat.feed.dialog.FeedDetailBigImagePopup
import com.garrovia.chat.feed.dialog.FeedHotImagePopup
import com.youth.banner.indicator.CircleIndicator
import app.user.ImNotifier
import app.user.UserManager
import app.ui.databinding.ItemLifeMomentBinding
import app.ui.databinding.FeedHotItemBinding
import app.ui.databinding.PhotoFeedItemBinding
import app.ui.databinding.ImageItemBinding
import app.ui.databinding.FeedItemBinding
import app.ui.databinding.UserCardBinding
import app.ui.databinding.RootViewBinding
import app.ui.databinding.BannerBinding as BannerItemBinding
import app.route.Router
import app.ui.dp2px
import app.ui.screenWidth
import app.ui.setClickListener as onClick
import app.ui.setClickListener
import app.util.CenteredImageSpan
import res.R
import banner.BannerAdapter

class FeedAdapter(
    var isShowCommentTip: Boolean,
    list: MutableList<FeedNewBean>
) : BaseLifeAdapter<RecyclerView.ViewHolder, FeedNewBean>(list) {

    /**
     * Built once on first access with no locking, so it is meant to be read from the main thread.
     * The span covers index 0 to 1, which is the leading space of the text, so the tip icon takes
     * the place of that space.
     */
    val commentTip: Spannable by lazy(LazyThreadSafetyMode.NONE) {
        " 评论他的动态\n会收到对方的消息哦".toSpannable().apply {
            setSpan(
                CenteredImageSpan(
                    BaseApplication.instance,
                    R.mipmap.ic_comment_tip
                ), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
    }

    /**
     * View type ids returned by getItemViewType. The value 404, used for out-of-range positions
     * and unknown bean types, matches none of them and so falls to FallbackHolder.
     */
    private val TYPE_FEED = 1
    private val TYPE_LOVE = 2
    private val TYPE_BANNER = 3
    private val TYPE_HOT = 4
    private val TYPE_HOT_MULTI = 5
    private val TYPE_FRIEND_FEED = 6

    /**
     * No bind method here reads selectable or selectedPosition. Callers set them through the
     * setters below, and selectedPosition starts at -1.
     */
    var selectable: Boolean = false

    var selectedPosition = -1

    var callback: (() -> Unit)? = null

    // The forms the list pages set these in.
    val isSelectable: Boolean get() = selectable

    /**
     * The var selectable already generates a JVM setter named setSelectable(boolean). Without the
     * JvmName this explicit function would clash with it, so Java callers reach this one as
     * assignSelectable. The same holds for the two functions below.
     */
    @JvmName("assignSelectable")
    fun setSelectable(value: Boolean) { selectable = value }

    /**
     * A Kotlin property named isShowCommentTip gets a setter called setShowCommentTip, which is
     * why this function also needs a different JVM name.
     */
    @JvmName("assignShowCommentTip")
    fun setShowCommentTip(value: Boolean) { isShowCommentTip = value }

    /**
     * Reached from Java as listenCallback, which avoids the generated setCallback for the callback
     * property.
     */
    @JvmName("listenCallback")
    fun setCallback(listener: () -> Unit) { callback = listener }

    /**
     * Side length of one square thumbnail: the screen width, minus 24dp and 32dp of horizontal
     * space, split into 4 columns. If dp2px(24) is 72 and dp2px(32) is 96 on a 1080px-wide screen,
     * the size is (1080 - 72 - 96) / 4 = 228px. Because the value is lazy, it is computed once and
     * kept even if the screen width changes later.
     */
    val imageSize by lazy(LazyThreadSafetyMode.NONE) {
        (BaseApplication.instance.screenWidth() - dp2px(24) - dp2px(32)) / 4
    }

    inner class BannerHolder(val binding: BannerItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The size check runs first, so a stale position yields 404 instead of throwing. Otherwise the
     * bean's type string is matched against each LifeFeedType in turn.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position >= data.size -> {
                404
            }

            data[position].type == LifeFeedType.LOVE.type -> {
                TYPE_LOVE
            }

            data[position].type == LifeFeedType.FEED.type -> {
                TYPE_FEED
            }

            data[position].type ==LifeFeedType.HOT.type-> {
                // A null hot or a null image list counts as 0. So 0 or 1 image gives the
                // single-picture TYPE_HOT, and 2 or more images give the grid TYPE_HOT_MULTI.
                val count = data[position].hot?.hotImages?.size ?: 0
                if (count > 1)
                    TYPE_HOT_MULTI
                else
                    TYPE_HOT
            }
            data[position].type == LifeFeedType.BANNER.type ->{
                TYPE_BANNER
            }
            data[position].type == LifeFeedType.FRIEND_FEED.type ->{
                TYPE_FRIEND_FEED
            }
            else -> {
                404
            }
        }
    }

    /**
     * The holder stores itself as the item view's tag, so code that only has the view can get the
     * holder back.
     */
    inner class FeedItemHolder(val binding: UserCardBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.tag = this
        }
    }

    class LoveHolder(val binding: FeedItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * 热门标签
     */
    inner class HotHolder(val binding: FeedHotItemBinding) : RecyclerView.ViewHolder(binding.root)

    inner class HotGridHolder(val binding: PhotoFeedItemBinding) : RecyclerView.ViewHolder(binding.root)


    inner class FallbackHolder(val binding: RootViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Every binding is inflated with attachToParent false, because RecyclerView attaches the view
     * itself. Any other view type, including 404, gets a FallbackHolder, which onBindViewHolder
     * has no branch for, so it stays as inflated.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_LOVE -> {
                LoveHolder(
                    FeedItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            TYPE_HOT -> {
                HotHolder(
                    FeedHotItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            TYPE_HOT_MULTI -> {
                HotGridHolder(
                    PhotoFeedItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            TYPE_FEED -> {
                FeedItemHolder(
                    UserCardBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            TYPE_FRIEND_FEED -> {
                MomentHolder(
                    ItemLifeMomentBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            TYPE_BANNER -> {
                BannerHolder(
                    BannerItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> {
                FallbackHolder(
                    RootViewBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // bindingAdapterPosition is -1 when the holder is no longer bound to this adapter, for
        // example right after a removal. In that case binding stops before data is indexed. The
        // same index is handed to the bind methods for their click handlers.
        val index = holder.bindingAdapterPosition
        if (index <0){
            return
        }

        val feedBean = data[index]

        when (holder) {
            is FeedItemHolder -> {
                val feed = feedBean.feed
                bindFeedItem(holder, index, feed)
            }
            is MomentHolder -> {
                bindMoment(holder, index, feedBean.feed)
            }
            is BannerHolder -> {
                bindBanner(holder, feedBean.bannerList)
            }
            is LoveHolder -> {
                val love = feedBean.love
                bindLove(love, holder)

                // The listener is set again on every bind, replacing the one from the holder's
                // earlier item.
                holder.binding.footerLayout.setClickListener(false) {
                    openLove(it)
                }
            }
            is HotHolder -> {
                val hot = feedBean.hot
                bindHot(holder, hot)
            }
            is HotGridHolder -> {
                val hot = feedBean.hot
                bindHotGrid(holder, hot)
            }
        }
    }

    /**
     * A null list returns before the banner view is touched. Each bind builds a new BannerAdapter
     * and ties the banner to the lifecycle owner found through the view tree.
     */
    fun bindBanner(holder: BannerHolder, bannerList: List<BannerBean>?) {

        if (bannerList == null) {
            return
        }
        val adapter = BannerAdapter(bannerList)
        holder.binding.banner.apply {
            addBannerLifecycleObserver(findViewTreeLifecycleOwner())
                .setAdapter(adapter)
                .setIndicator(CircleIndicator(context))
        }


    }

    /**
     * With no payloads, super is called, which for RecyclerView.Adapter falls back to the full
     * two-argument bind. Otherwise only payloads[0] is read. A payload that is not one of the
     * FeedRefresh values handled for that holder changes nothing.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            when (holder) {
                is MomentHolder -> {
                    // getMoment returns null for items without a feed, and in that case the
                    // partial update does nothing.
                    val moment = getMoment(holder.bindingAdapterPosition) ?: return
                    when (payloads[0]) {
                        FeedRefresh.Praise -> {
                            holder.binding.apply {
                                bindPraise(tvStar, ivStar, moment)
                            }
                        }

                        FeedRefresh.Heart -> {
                            holder.binding.apply {
                                bindHeartbeat(ivHeartbeat, moment)
                            }
                        }

                        FeedRefresh.Private -> {
                            holder.binding.apply {
                                // This is the same rule bindMoment uses. The private marker shows
                                // only on the signed-in user's own moment whose isAllowOtherSee is
                                // 0.
                                val visible = moment.uid == UserManager.instance.userId
                                        && moment.isAllowOtherSee == 0
                                ivIsAllowOtherSee.isVisible = visible
                            }
                        }
                    }
                }
                is FeedItemHolder -> {
                    val moment = getMoment(holder.bindingAdapterPosition) ?: return
                    val payload = payloads[0] as? FeedRefresh ?: return
                    when (payload) {
                        FeedRefresh.Praise -> {
                            holder.binding.ivStar.apply {
                                setSelected(moment.praiseState == 1)
                                // A count of 0 shows empty text rather than "0", so 3 shows "3".
                                // This matches bindFeedItem, so partial and full binds look alike.
                                text = if (moment.praiseCount == 0) "" else moment.praiseCount.toString()
                            }
                        }


                        else -> {}

                    }

                }
                is LoveHolder -> {
                    // Only the loveView is refreshed, from the current bean's love field. Other
                    // payloads for this holder are ignored.
                    val payload = payloads[0] as? FeedRefresh ?: return
                    if (payload == FeedRefresh.Love) {
                        holder.binding.loveView.setLoveData(data[position].love)
                    }
                }

                is HotHolder -> {
                    // Only the hotView is refreshed here. The title, text and picture keep what
                    // the last full bind set.
                    val payload = payloads[0] as? FeedRefresh ?: return
                    if (payload == FeedRefresh.Hot) {
                        holder.binding.hotView.setHotData(data[position].hot)
                    }
                }

                is HotGridHolder -> {
                    val payload = payloads[0] as? FeedRefresh ?: return
                    if (payload == FeedRefresh.Hot) {
                        holder.binding.hotView.setHotData(data[position].hot)
                    }
                }
            }
        }
    }

    /**
     * A null hot returns without binding. The picture is resized to an imageSize square on every
     * bind, since recycled holders may carry other layout params. It shows the first image's
     * smallPic with 8dp corners and a gray placeholder, or just the placeholder when there are no
     * images.
     */
    fun bindHot(holder: HotHolder, hot: FeedHot?) {
        hot ?: return
        holder.binding.apply {
            tvTitle.setHighlightText(hot.hotTitle)
            nickname.text = hot.hotContent
            timeText.text = hot.reviewContent

            ivPic.updateLayoutParams<ConstraintLayout.LayoutParams> {
                val size = imageSize
                width = size
                height = size
            }

            ivPic.loadImage(
                url = hot.hotImages.firstOrNull()?.smallPic,
                cornerSize = dp2px(8)
            ) {
                placeholder(R.color.color_F1F1F1)
            }

            hotView.setHotData(hot)
            ivPic.setOnClickListener {
                // With no images the tap does nothing, so the popup only opens when there is a
                // picture to show.
                hot.hotImages.firstOrNull() ?: return@setOnClickListener
                FeedHotImagePopup.show(
                    ivPic.context,
                    hot,
                    ivPic
                )
            }
            // A tap on the rest of the card opens the hot detail page for this hotId.
            root.onClick {
                Router.navigateWithInt("/life/hotDetail", hot.hotId)
            }
        }
    }

    fun bindHotGrid(holder: HotGridHolder, hot: FeedHot?) {
        hot ?: return
        holder.binding.apply {
            tvTitle.setHighlightText(hot.hotTitle)
            nickname.text = hot.hotContent
            timeText.text = hot.reviewContent
            hotView.setHotData(hot)


            // At most four pictures fill the single grid row. With 6 images, indices 0 to 3 are
            // shown. With 3 images, all 3 are shown. This holder only gets items with 2 or more
            // images.
            val list = if (hot.hotImages.size > 3) {
                hot.hotImages.subList(0, 4)
            } else hot.hotImages

            // Each bind builds a new adapter and layout manager. The tapped ImageView and its
            // position go to the popup, together with the grid, so the popup can anchor on that
            // picture.
            photoRecycler.adapter = PicGridAdapter(list) {

                    view, position ->

                FeedHotImagePopup.show(
                    view.context,
                    hot,
                    view,
                    photoRecycler,
                    position
                )
            }
            photoRecycler.layoutManager = GridLayoutManager(photoRecycler.context, 4)
            // Holders are recycled, so adding the spacing decoration on every bind would stack
            // more gaps. The count check adds it only once per RecyclerView.
            if (photoRecycler.itemDecorationCount == 0){
                photoRecycler.addItemDecoration(GridSpacingItemDecoration(4, dp2px(8), false))
            }

            root.onClick {
                Router.navigateWithInt("/life/hotDetail", hot.hotId)
            }
        }
    }

    /**
     * Returns null for items that carry no feed, such as banner, love or hot items.
     */
    override fun getMoment(index: Int): LifeMoment? {
        return data[index].feed

    }

    /**
     * A null feed leaves the card as it was. The index is passed to the star's click listener
     * along with the feed.
     */
    fun bindFeedItem(
        holder: FeedItemHolder,
        index: Int,
        feed: LifeMoment?
    ) {
        feed ?: return
        holder.binding.apply {
            ivStar.apply {
                setSelected(feed.praiseState == 1)
                text = if (feed.praiseCount == 0) "" else feed.praiseCount.toString()
            }
            ivStar.setOnClickListener(PositionClickListener(feed, index))
            portrait.setData(feed.avatar, feed.decoration?.avatarFrame)
            subtitleText.text = feed.nickname
            tvContent.isVisible = feed.content.length > 0
            tvContent.text = feed.content
            // The play icon is reset first so a recycled card does not keep it. The picture is
            // chosen in order: the first pic through Glide; then, for type 2 with a video, the
            // video's first frame plus the play icon; otherwise the avatar.
            ivPlayImg.isVisible = false
            val pics = feed.pic
            if (pics.isNotEmpty()) {
                Glide
                    .with(holder.binding.ivSingleView)
                    .load(pics[0].url)
                    .into(ivSingleView)
            } else if (feed.type == 2) {
                if (feed.video != null) {
                    ivSingleView.loadImage(feed.videoFirst)
                    ivPlayImg.isVisible = true
                } else {
                    ivSingleView.loadImage(feed.avatar)
                }
            } else {
                ivSingleView.loadImage(feed.avatar)
            }
            ivSingleView.onClick {
                showBigImage(holder.binding, feed)
            }
            // Taps elsewhere on the card open the poster's profile, which openUserDetail skips for
            // the signed-in user's own posts.
            container.onClick {
                openUserDetail(feed)
            }
        }

    }

    /**
     * Opens the large-image popup anchored on the card's single image view.
     */
    private fun showBigImage(
        binding: UserCardBinding,
        feed: LifeMoment
    ) {
        FeedDetailBigImagePopup.show(
            binding.root.context,
            feed,
            binding.ivSingleView,
            null,
            0
        )
    }

    /**
     * Avatar and nickname taps both go to openMomentUser on the adapter passed in, which
     * bindMoment gives as this adapter.
     */
    private fun onAvatarClick(
        adapter: FeedAdapter,
        moment: LifeMoment
    ) {
        adapter.openMomentUser(moment)
    }

    private fun onNicknameClick(
        adapter: FeedAdapter,
        moment: LifeMoment
    ) {
        adapter.openMomentUser(moment)
    }

    /**
     * Like FeedItemHolder, the holder stores itself as the item view's tag.
     */
    inner class MomentHolder(val binding: ItemLifeMomentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.tag = this
        }
    }

    /**
     * A null moment returns without binding. The praise layout is hidden when the count is 0, but
     * the star itself always stays visible.
     */
    fun bindMoment(holder: MomentHolder, index: Int, moment: LifeMoment?) {
        moment ?: return
        holder.binding.apply {
            blllPraise.isVisible = moment.praiseCount > 0
            ivStar.isVisible = true
            ivStar.isSelected = moment.praiseState == 1
            tvStar.text = if (moment.praiseCount == 0) "" else moment.praiseCount.toString()

            ivIsAllowOtherSee.isVisible =
                moment.uid == UserManager.instance.userId
                        && moment.isAllowOtherSee == 0
            bindTopic(moment, tvTag)
            setClickListeners(index, tvStar, ivStar)
            ivHead.loadImage(url = moment.avatar, cornerSize = dp2px(4))
            bindHeartbeat(ivHeartbeat, moment)
            ivHeartbeat.onClick {
                openUserCard(moment, it)
            }

            tvTime.text = moment.time
            tvNickname.text = moment.nickname
            contentView.bind(moment)
            contentView.setContent(moment.content)
            layoutTextContext.isVisible = moment.content.length > 0
            // Media follows the same priority as the user card: pictures first, then a type 2
            // moment with a video, and otherwise all three media views are hidden so a recycled
            // holder shows none.
            if (moment.pic.isNotEmpty()) {
                bindMomentImages(index, ivSingleView, rvPhoto, layoutVideo)
            } else if (moment.type == 2 && moment.video != null) {
                bindVideo(index, ivSingleView, rvPhoto, layoutVideo)
            } else {
                ivSingleView.visibility = View.GONE
                rvPhoto.visibility = View.GONE
                layoutVideo.root.visibility = View.GONE
            }
            ivHead.setOnClickListener {
                onAvatarClick(this@FeedAdapter, moment)
            }
            tvNickname.setOnClickListener {
                onNicknameClick(this@FeedAdapter, moment)
            }
            tvTag.setOnClickListener {
                openTopic(moment)
            }
            root.onClick {
                openMomentDetail(moment)
            }
            // Tags are joined with " | ", so ["a", "b"] shows "a | b". A null tagList sets null
            // text.
            tagText.text = moment.tagList?.joinToString(" | ")

        }


    }

    /**
     * Sends an IM message built from the moment's uid, avatar and nickname.
     */
    private fun openUserCard(moment: LifeMoment, it: View) {
        ImNotifier.sendImMessage(moment.uid, moment.avatar, moment.nickname)
    }

    /**
     * The moment id is passed to the detail page as a string.
     */
    private fun openMomentDetail(moment: LifeMoment) {
        Router.navigateWithString("/life/detail", moment.id.toString())
    }

    private fun openUserDetail(feed: LifeMoment) {
        // Opens the profile only when the poster is not the signed-in user. If userInfo is null,
        // the comparison is unequal and the page opens.
        if (feed.uid != UserManager.instance.userInfo?.uid) {
            Router.navigateWithString("/home/userDetail", feed.uid)
        }
    }

    /**
     * A moment without a topic does nothing on tap.
     */
    private fun openTopic(moment: LifeMoment) {
        val topic = moment.topic
        topic?.let {
            Router.navigateWithParcelable("/life/topic", it)
        }
    }

    private fun openLove(it: View) {
        Router.navigate("/life/love")
    }

    /**
     * Adapter for the hot grid, with a fixed picture list. Taps report the tapped ImageView and
     * its position to clickListener.
     */
    inner class PicGridAdapter(
        private val pics: List<Pic>,
        val clickListener: (ImageView, Int) -> Unit
    ) : RecyclerView.Adapter<PicGridAdapter.PicHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PicHolder {
            return PicHolder(ImageItemBinding.inflate(LayoutInflater.from(parent.context)))
        }

        override fun onBindViewHolder(holder: PicHolder, position: Int) {
            val item = pics[position]
            // The foreground drawable is set on every bind, so each picture gets the same overlay
            // whatever holder it reuses.
            holder.binding.ivPic.foreground = ContextCompat.getDrawable(
                holder.binding.ivPic.context,
                R.drawable.image_foreground
            )
            holder.binding.ivPic.loadImage(url = item.smallPic, cornerSize = dp2px(8)) {
                placeholder(R.color.color_F1F1F1)
            }
            // The position is captured when the holder is bound and is passed to the click handler
            // as it was at that time.
            holder.binding.root.setClickListener(false) {
                clickListener(holder.binding.ivPic, position)
            }

        }

        override fun getItemCount(): Int {
            return pics.size
        }

        inner class PicHolder(val binding: ImageItemBinding) : RecyclerView.ViewHolder(binding.root)
    }

}
