/*
 * Supplies shared binding logic for RecyclerView adapters that show life moments. Subclasses map a
 * position to a moment through getMoment, and the helpers here fill picture grids, video previews,
 * counts, badges and love cards into the views a subclass passes in. Taps flow outward through the
 * nullable callback fields, which pages set directly or through the listen setters; each callback
 * receives the adapter position captured at bind time. Image and video taps open a popup, posting
 * true and then false on dismiss to the FEED_SHOW_IMAGE bus channel. The 3-column grid decoration
 * is created once per adapter and shared by every row's picture grid.
 */
package feed

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import res.R
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.extension.setHighlightText
import com.garrovia.chat.common.extension.setNicknameColor
import com.garrovia.chat.common.net.entity.FeedLove
import com.garrovia.chat.common.net.entity.LifeMoment
import com.garrovia.chat.common.net.entity.Pic
import com.garrovia.chat.common.view.PhotoRV
import com.garrovia.chat.feed.dialog.FeedImagePopup
import com.garrovia.chat.feed.dialog.FeedLoveImagePopup
import app.feed.FeedManager
import app.route.Router
import app.ui.dp2px
import app.ui.setClickListener
import app.ui.databinding.LayoutVideoBinding
import app.user.AppDialogs
import app.user.UserManager
import chat.media.PicAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.ctetin.expandabletextviewlibrary.app.StatusType

/**
 * The list is read-only here and getItemCount returns its size, so any insert or removal must
 * happen in the caller's backing list before a notify call.
 */
abstract class BaseLifeAdapter<VH : RecyclerView.ViewHolder, T>(val list: List<T>) : RecyclerView.Adapter<VH>() {

    /**
     * Callbacks start null and every invocation site uses ?.invoke, so an unset callback makes the
     * tap do nothing.
     */
    var onHeaderClick: (() -> Unit)? = null
    var onFooterClick: (() -> Unit)? = null
    var onItemClick: ((position: Int) -> Unit)? = null
    var onCommentClick: ((position: Int) -> Unit)? = null
    var onShareClick: ((position: Int) -> Unit)? = null
    var onDeleteCallback: ((position: Int) -> Unit)? = null

    /** The rows, under the names the pages use. */
    val data: List<T> get() = list
    val items: List<T> get() = list
    val moments: List<T> get() = list

    @JvmName("listenHeaderClick")
    fun setOnHeaderClick(listener: () -> Unit) { onHeaderClick = listener }

    @JvmName("listenFooterClick")
    fun setOnFooterClick(listener: () -> Unit) { onFooterClick = listener }

    @JvmName("listenItemClick")
    fun setOnItemClick(listener: (position: Int) -> Unit) { onItemClick = listener }

    @JvmName("listenCommentClick")
    fun setOnCommentClick(listener: (position: Int) -> Unit) { onCommentClick = listener }

    @JvmName("listenShareClick")
    fun setOnShareClick(listener: (position: Int) -> Unit) { onShareClick = listener }

    @JvmName("listenDeleteCallback")
    fun setOnDeleteCallback(listener: (position: Int) -> Unit) { onDeleteCallback = listener }

    /**
     * Three columns, 4dp spacing, no outer edge; bindPictures compares spanCount to decide whether
     * a recycled grid already carries a matching decoration.
     */
    private val gridDecoration = GridSpacingItemDecoration(3, dp2px(4), false)
    private val smallGridDecoration = GridSpacingItemDecoration(2, dp2px(4), false)

    /**
     * Returning null makes the helpers skip the row: bindMomentImages, bindVideo and
     * setClickListeners return early, and the image click does nothing.
     */
    abstract fun getMoment(position: Int): LifeMoment?

    inner class PositionClickListener(
        val moment: LifeMoment,
        val position: Int
    ) : View.OnClickListener {
        // The moment is kept, but only the position reaches onItemClick.
        override fun onClick(v: View?) {
            onItemClick?.invoke(position)
        }
    }

    /**
     * Only notifies and never changes list, so the element must already be gone from the backing
     * list. The range change rebinds the rows after it so their captured positions shift down;
     * e.g. removing 2 from 6 rows leaves size 5 and refreshes positions 2 to 4. Removing the last
     * row makes position equal the new size, so nothing follows it.
     */
    fun removeItemAt(position: Int) {
        notifyItemRemoved(position)

        if (position != list.size) {
            notifyItemRangeChanged(position, list.size - position)
        }
    }

    fun bindMomentImages(
        position: Int,
        imageView: ImageView,
        recyclerView: RecyclerView,
        videoViewLayout: LayoutVideoBinding,
    ) {
        // Hidden first so a recycled holder that last showed a video drops it, even when the
        // moment is missing.
        videoViewLayout.root.isVisible = false
        val momentInfo: LifeMoment = getMoment(position) ?: return
        // The tap passes the tapped view and its index in the picture list through to the popup,
        // together with the grid.
        bindPictures(momentInfo.pic, imageView, recyclerView) { view, index ->
            val context = view.context
            showFeedImagePopup(context, position, momentInfo, view, recyclerView, index)
        }
    }

    fun bindHeartbeat(tvHeartbeat: ImageView, data: LifeMoment) {
        if (!data.isGreeted()) {
            val isMale = data.isMale
        }
        tvHeartbeat.setImageResource(R.mipmap.ic_feed_heartbeat)
    }

    fun bindCommentCount(textView: TextView, data: LifeMoment) {
        val count = data.commentNum
        // Zero comments shows a text label instead of the number.
        textView.text = if (count == 0) "评论" else count.toString()
    }

    fun bindPraise(tvStar: TextView, ivStar: ImageView, data: LifeMoment) {
        // Zero praises leaves the text empty so only the icon shows; praiseState 1 marks the icon
        // selected.
        tvStar.text = if ((data.praiseCount) == 0) "" else data.praiseCount.toString()
        ivStar.isSelected = data.praiseState == 1
    }

    fun bindUserBadges(data: LifeMoment, vipIv: ImageView, realPortraitTv: View, tvStatus: View) {
        // VIP icon shows only for male authors, the real-portrait tag only for non-male authors
        // with avatarStatus 1.
        vipIv.isVisible = data.isVip && data.isMale
        realPortraitTv.isVisible = data.avatarStatus == 1 && data.isMale.not()
        tvStatus.isVisible = data.isOnline == 1 && data.uid != UserManager.instance.userId
        tvStatus.isVisible = false
    }

    fun bindTopic(data: LifeMoment, view: TextView) {
        // Hidden when there is no topic so a recycled row doesn't keep an old title.
        if (data.topic != null) {
            view.isVisible = true
            view.text = data.topic?.title
        } else {
            view.isVisible = false
        }
    }

    fun bindVideo(
        position: Int,
        imageView: ImageView,
        recyclerView: RecyclerView,
        videoViewLayout: LayoutVideoBinding
    ) {
        val moment = getMoment(position)
        if (moment != null) {
            // Load the first video frame off the main thread, then size the preview to its orientation
            videoViewLayout.ivVideoFirst.tag = moment
            // submit().get() blocks, hence the IO dispatcher; any load failure becomes null and
            // ends the job. MainScope isn't tied to the view, so the job runs on after recycling
            // and the tag check guards the result.
            MainScope().launch(Dispatchers.IO) {
                val bitmap: Bitmap = runCatching {
                    Glide.with(imageView.context).asBitmap().load(
                        moment.videoFirst
                    ).submit().get()
                }.getOrNull() ?: return@launch
                withContext(Dispatchers.Main) {
                    // Identity check: if the holder was rebound to another moment during the load,
                    // this bitmap is discarded.
                    if (videoViewLayout.ivVideoFirst.tag !== moment) return@withContext
                    // Wider than tall gives a 210x156dp landscape box; otherwise, square included,
                    // 156x210dp. The frame view and the root get the same size.
                    if (bitmap.width > bitmap.height) {
                        videoViewLayout.ivVideoFirst.layoutParams =
                            videoViewLayout.ivVideoFirst.layoutParams.apply {
                                width = dp2px(210)
                                height = dp2px(156)
                            }
                        videoViewLayout.root.layoutParams =
                            videoViewLayout.root.layoutParams.apply {
                                width = dp2px(210)
                                height = dp2px(156)
                            }
                    } else {
                        videoViewLayout.ivVideoFirst.layoutParams =
                            videoViewLayout.ivVideoFirst.layoutParams.apply {
                                width = dp2px(156)
                                height = dp2px(210)
                            }
                        videoViewLayout.root.layoutParams =
                            videoViewLayout.root.layoutParams.apply {
                                width = dp2px(156)
                                height = dp2px(210)
                            }
                    }
                    videoViewLayout.ivVideoFirst.setImageBitmap(bitmap)
                }
            }

            // Visibility switches at once, before the frame arrives, so the picture grid and
            // single image stay hidden for video moments.
            videoViewLayout.root.isVisible = true
            imageView.isVisible = false
            recyclerView.isVisible = false
            // Opens the popup on the first-frame view and stops any player attached inline;
            // runCatching absorbs failures from stop.
            videoViewLayout.root.setOnClickListener {
                showFeedImagePopup(imageView.context, position, moment, videoViewLayout.ivVideoFirst)
                runCatching { videoViewLayout.playerView.player?.stop() }
            }
        }
    }

    /**
     * The position is captured at bind time and re-read through getMoment on click, so the menu
     * acts on whatever moment sits there then, or nothing if null.
     */
    fun bindImageClick(position: Int, imageView: ImageView) {
        imageView.setOnClickListener {
            if (list.isNotEmpty()) {
                // The menu opens only when UserManager allows it; delete reports the bound
                // position, and the second action hands the moment to FeedManager.updateFeedSee.
                UserManager.instance.runIfNotRestricted {
                    val moment = getMoment(position) ?: return@runIfNotRestricted
                    AppDialogs.showMomentMenu(
                        imageView.context,
                        moment,
                        {
                            onDeleteCallback?.invoke(position)
                        },
                        {
                            FeedManager.instance.updateFeedSee(moment)
                        }
                    )
                }
            }
        }
    }

    /**
     * Picks the layout by picture count: more than one uses a 3-column grid, exactly one the sized
     * single view, and zero changes nothing, so callers with empty lists must hide both views
     * themselves, as bindLove does.
     */
    fun bindPictures(
        imageList: List<Pic>,
        singleView: ImageView,
        recyclerView: RecyclerView,
        onClick: (ImageView, index: Int) -> Unit
    ) {
        val decoration = gridDecoration
        if (imageList.size > 1) {
            singleView.isVisible = false
            recyclerView.isVisible = true
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager =
                GridLayoutManager(recyclerView.context, 3)
            // Recycled grids keep their decorations, so one is added only when none exist or
            // replaced when the first has a span other than 3, keeping spacing from stacking on
            // rebind. A decoration at index 0 must be a GridSpacingItemDecoration or the cast
            // throws.
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(decoration)
            } else {
                val itemDecoration = recyclerView.getItemDecorationAt(0)
                if ((itemDecoration as GridSpacingItemDecoration).spanCount != 3) {
                    recyclerView.removeItemDecorationAt(0)
                    recyclerView.addItemDecoration(decoration)
                }
            }
            recyclerView.clipToOutline = true
            // A new PicAdapter on every bind; its onClick receives the tapped view and its index.
            recyclerView.adapter =
                PicAdapter(
                    list = imageList,
                    onClick = onClick
                )
        } else if (imageList.size == 1) {
            singleView.isVisible = true
            recyclerView.isVisible = false
            val firstPic = imageList[0]
            // The cast requires the single view to sit in a ConstraintLayout. Taller than wide
            // gives 100x170dp; otherwise, square included, 170x100dp.
            singleView.layoutParams = (singleView.layoutParams as ConstraintLayout.LayoutParams).apply {
                if (firstPic.height > firstPic.width) {
                    width = dp2px(100)
                    height = dp2px(170)
                } else {
                    height = dp2px(100)
                    width = dp2px(170)
                }
            }
            singleView.clipToOutline = true
            singleView.scaleType = ImageView.ScaleType.CENTER_CROP
            singleView.loadImage(firstPic.smallPic) {
                placeholder(R.drawable.shape_f1f1f1_4)
            }

            // A single image always reports index 0.
            singleView.setOnClickListener {
                onClick.invoke(singleView, 0)
            }
        }
    }

    /**
     * With no user info loaded the right side is null, so the result is false.
     */
    fun isOwnMoment(lifeMoment: LifeMoment) =
        lifeMoment.uid == UserManager.instance.getUserInfo()?.uid

    private fun showFeedImagePopup(
        context: Context,
        position: Int,
        momentInfo: LifeMoment,
        view: ImageView,
        photos: RecyclerView? = null,
        index: Int = 0
    ) {
        // True is posted before the popup is created and false from its dismiss callback, so bus
        // listeners see the popup's lifetime. photos and index keep their defaults for the
        // video-frame case.
        LiveEventBus.get<Boolean>("FEED_SHOW_IMAGE").post(true)
        FeedImagePopup.create(context, momentInfo, view, photos, index).apply {
            setPopDeleteCallback {
                onDeleteCallback?.invoke(position)
            }
            setOnDismissCallback {
                LiveEventBus.get<Boolean>("FEED_SHOW_IMAGE").post(false)
            }
            setPopPermissionCallback {
                FeedManager.instance.updateFeedSee(momentInfo)
            }
        }
    }

    /**
     * One shared listener per bind, so every passed view reports the same position. For a null
     * moment nothing is set, and the views keep whatever listener they had.
     */
    fun setClickListeners(position: Int, vararg view: View) {
        val item = getMoment(position)
        if (item != null) {
            val clickListener = PositionClickListener(item, position)
            for (item in view) {
                item.setOnClickListener(clickListener)
            }
        }
    }

    /**
     * uid is passed as the string argument of the user detail route.
     */
    fun openUserDetail(sex: Int, uid: String) {
        Router.navigateWithString(
            path = "/home/userDetail",
            info = uid
        )
    }

    fun openMomentUser(feedMoment: LifeMoment) {
        openUserDetail(feedMoment.sex, feedMoment.uid)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun bindLove(
        love: FeedLove?,
        holder: FeedAdapter.LoveHolder
    ) {
        // A null love leaves the holder's views as last bound.
        if (love == null) return
        val binding = holder.binding

        binding.leftPortrait.setAvatar(love.loveUserAvatar, love.loveDecoration?.avatarFrame)
        binding.rightPortrait.setAvatar(love.loveTargetUserAvatar, love.loveTargetDecoration?.avatarFrame)
        binding.tvName1.setNicknameColor(love.loveUserNickname, love.loveDecoration?.colorNickname)
        binding.tvName2.setNicknameColor(love.loveTargetUserNickname, love.loveTargetDecoration?.colorNickname)
        binding.tvTitle.setHighlightText(love.loveTitle)
        binding.expandableText.bind(love)
        binding.expandableText.setContent(love.loveContent)

        // The expand state lives on the love object itself, so it survives rebinds of the same
        // object; the text is rebound right after so the view reflects the toggle.
        binding.frame.setOnClickListener {
            if (love.status == StatusType.STATUS_CONTRACT) {
                love.status = StatusType.STATUS_EXPAND
            } else {
                love.status = StatusType.STATUS_CONTRACT
            }
            binding.expandableText.bind(love)
            binding.expandableText.setContent(love.loveContent)
        }
        // An empty list hides both views here, since bindPictures leaves them untouched for zero
        // pictures.
        if (love.lovePicList.isNotEmpty()) {
            bindPictures(love.lovePicList, binding.ivSingleView, binding.rvPhoto) { view, position ->
                FeedLoveImagePopup.show(view.context, love, view, binding.rvPhoto, position)
            }
        } else {
            binding.ivSingleView.isVisible = false
            binding.rvPhoto.isVisible = false
        }
        binding.loveView.setLoveData(love)
        // The content area opens the love detail page, passing loveId.
        binding.contentLayout.setClickListener {
            Router.navigateWithInt("/life/loverDetail", love.loveId)
        }
    }
}
