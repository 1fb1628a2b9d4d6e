/*
 * Shows one feed moment's pictures, or its single video, full screen on a black background, with
 * the author, text, praise, greet and menu controls laid over it. The companion's create builds
 * the popup, gives it either the picture list or one FeedVideoBean, installs a FeedImageLoader and
 * shows it through XPopup. onCreate binds the overlay and, for video moments (type 2), hooks the
 * loader's playing, title and prepared listeners. It then fills the views through bindFeedData and
 * subscribes to two LiveEventBus keys. A coroutine kept in job polls playback progress; it is
 * cancelled on dismiss and destroy, and the binding is cleared on destroy, so later callbacks find
 * it null and do nothing.
 */
package com.garrovia.chat.feed.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.chatinput.CommentInputDialog
import app.domain.R
import app.feed.FeedManager
import com.google.android.exoplayer2.ExoPlayer
import app.route.Router
import app.user.ActivityStackManager
import app.user.AppDialogs
import app.user.ImNotifier
import app.user.UserManager
import app.ui.databinding.PostItemBinding
import app.ui.dp2px
import app.ui.statusBarHeight
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.extension.setNicknameStyle
import com.garrovia.chat.common.net.entity.BuyDiamondViewFrontPage
import com.garrovia.chat.common.net.entity.LifeMoment
import com.garrovia.chat.common.util.FeedImageLoader
import app.util.FeedVideoBean
import app.util.TimeUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FeedImagePopup(
    context: Context,
    val feedMoment: LifeMoment
) : BaseFeedImagePopup(context) {

    /**
     * Set in onCreate and set to null in onDestroy; every use goes through ?. or an early return,
     * so callbacks that arrive after destroy leave the views alone.
     */
    private var binding: PostItemBinding? = null
    private var videoPlayer: CommentInputDialog? = null
    /**
     * The current progress-polling coroutine; changeProgress cancels it before launching the next
     * one, so only one loop updates the bar.
     */
    private var job: Job? = null

    /**
     * Run after the delete entry of the more menu; while it is null, choosing delete neither
     * dismisses the popup nor does anything else.
     */
    var popDeleteCallback: (() -> Unit)? = null
    var popPermissionCallback: (() -> Unit)? = null

    /**
     * The property already generates a JVM setter with this name and parameter type, so the
     * explicit function needs a different JVM name to avoid a signature clash.
     */
    @JvmName("listenPopDelete")
    fun setPopDeleteCallback(callback: () -> Unit) { popDeleteCallback = callback }

    @JvmName("listenPopPermission")
    fun setPopPermissionCallback(callback: () -> Unit) { popPermissionCallback = callback }

    override fun getImplLayoutId(): Int = R.layout.feedImagePopup

    override fun onCreate() {
        super.onCreate()
        // customView is the layout from getImplLayoutId; the binding must exist before any of the
        // view setup below runs.
        binding = PostItemBinding.bind(customView)
        bgColor = Color.BLACK

        resetPlayerState()

        binding?.secondText?.apply {
            val lp = layoutParams as ConstraintLayout.LayoutParams
            // Puts secondText below the status bar: its top margin is the status bar height plus
            // 10 dp converted to pixels.
            lp.setMargins(0, (this@FeedImagePopup.context.statusBarHeight() + 10.dp2px()), 0, 0)
            layoutParams = lp
        }

        binding?.leftImage?.setOnClickListener { onImageClick(it) }
        val imgLoader = imageLoader
        if (imgLoader is FeedImageLoader) {
            // Only video moments get player listeners, so for picture moments rightImage has no
            // click handler and the progress loop never starts.
            if (feedMoment.type == 2) {
                imgLoader.setOnPlayingChangedListener { isPlaying ->
                    if (isPlaying) {
                        binding?.rightImage?.setImageResource(R.drawable.icPlaying)
                        // Each time playback starts, polling restarts against whichever player the
                        // loader currently holds.
                        imgLoader.currentPlayer()?.let { changeProgress(it) }
                    } else {
                        binding?.rightImage?.setImageResource(R.drawable.icPaused)
                    }
                }
                imgLoader.setOnTextChangedListener { title ->
                    binding?.titleText?.text = title
                }
                // The play/pause toggle on rightImage is attached only once the player reports it
                // is prepared.
                imgLoader.setOnPreparedListener {
                    if (feedMoment.type == 2 && imageLoader is FeedImageLoader) {
                        binding?.rightImage?.setOnClickListener { imgLoader.togglePlay() }
                        changeProgress(imgLoader.currentPlayer()!!)
                    }
                }
            }
        }
        // Runs after the listeners are installed and fills every overlay view from feedMoment.
        bindFeedData()

        // The popup is passed as lifecycle owner, so both subscriptions end with its lifecycle.
        LiveEventBus.get<LifeMoment>("FEED_PRIVATE").observe(this) {
            onFeedPrivateChanged(it)
        }
        LiveEventBus.get<String>("USER_HEART").observe(this) { s ->
            onUserHeart(s)
        }
    }

    /**
     * Applies a privacy change broadcast for this same moment id and ignores other ids. The lock
     * icon shows only when the current user is the author and isAllowOtherSee is 0.
     */
    private fun onFeedPrivateChanged(moment: LifeMoment) {
        binding?.let {
            if (moment.id == feedMoment.id) {
                feedMoment.isAllowOtherSee = moment.isAllowOtherSee
                val isOwn = feedMoment.uid == UserManager.getInstance().userId
                val isPrivate = feedMoment.isAllowOtherSee == 0
                it.ivIsAllowOtherSee.visibility = if (isOwn && isPrivate) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * The event carries a user id; when it matches the author, the moment is marked greeted and
     * the icon switches to the greeted drawable.
     */
    private fun onUserHeart(s: String) {
        if (feedMoment.uid == s) {
            feedMoment.isGreet = 1
            updateGreetIcon(feedMoment)
        }
    }

    /**
     * create installs a FeedImageLoader, and this cast depends on that; the progress job is
     * cancelled last, after the loader is reset.
     */
    override fun onDismiss() {
        super.onDismiss()
        onDismissCallback?.invoke()
        (imageLoader as FeedImageLoader).reset()
        job?.cancel()
    }

    fun setTopicText(moment: LifeMoment, view: TextView) {
        if (moment.topic != null) {
            view.visibility = View.VISIBLE
            view.text = moment.topic?.title
        } else {
            view.visibility = View.GONE
        }
    }

    /**
     * Opens the topic route with the topic id as a string; with no topic the click does nothing.
     */
    private fun onTopicClick(view: View) {
        feedMoment.topic?.let {
            Router.navigateWithString("/life/topic", it.id.toString())
        }
    }

    /**
     * If the author is already greeted, the popup closes and an IM chat with the author opens.
     * Otherwise a heart is sent through the current activity, and nothing happens when there is
     * none.
     */
    private fun onGreetClick(binding: PostItemBinding) {
        if (feedMoment.isGreeted()) {
            dismiss()
            ImNotifier.sendImMessage(
                feedMoment.uid, feedMoment.avatar, feedMoment.nickname
            )
        } else {
            val activity: FragmentActivity? = ActivityStackManager.getInstance().currentActivity
            activity?.let {
                UserManager.getInstance().sendHeart(
                    activity,
                    binding.root,
                    feedMoment.uid,
                    fromPage = BuyDiamondViewFrontPage.DYNAMIC_GO.frontPage
                )
            }
        }
    }

    private fun onImageClick(view: View) {
        dismiss()
    }

    private fun onMoreClick(view: View) {
        showMoreMenu()
    }

    /**
     * The first lambda handles delete, the second handles permission changes; only delete closes
     * the popup, and only when a delete callback is set.
     */
    fun showMoreMenu() {
        AppDialogs.showMoreDialog(context, feedMoment, {
            if (popDeleteCallback != null) {
                dismiss()
                popDeleteCallback?.invoke()
            }
        }, {
            popPermissionCallback?.invoke()
        })
    }

    // Praises the moment once; clicks are ignored after it has been praised.
    inner class PraiseClickListener(val position: Int) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (feedMoment.praiseState == 0) {
                showPraiseAnimation()
            }
        }
    }

    fun showPraiseAnimation() {
        // The callback re-reads praiseCount and praiseState from feedMoment, so it depends on
        // feedPraise having updated that object. The UI is left alone once the popup is no longer
        // showing.
        FeedManager.getInstance().feedPraise(feedMoment) {
            if (isShow()) {
                binding?.let {
                    it.tvStar.text =
                        (if (feedMoment.praiseCount == 0) "" else feedMoment.praiseCount.toString())
                    it.ivStar.isSelected = feedMoment.praiseState == 1
                    if (feedMoment.praiseState == 1) {
                        // Hiding is posted through tvStar, so it runs after the current layout
                        // pass; INVISIBLE keeps the star's space in the layout.
                        it.tvStar.post {
                            it.ivStar.visibility = View.INVISIBLE
                        }
                    } else {
                        it.ivStar.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    fun setPraiseClickListener(vararg views: View) {
        // One listener instance is shared by all views passed in.
        val listener = PraiseClickListener(position)
        for (view in views) {
            view.setOnClickListener(listener)
        }
    }

    fun bindFeedData() {
        // Returns without doing anything before onCreate has bound the views or after onDestroy
        // has cleared them.
        val binding = binding ?: return
        binding.tvRecommend.visibility =
            if (feedMoment.isRecommend == 1) View.VISIBLE else View.GONE
        binding.ivStar.visibility = View.VISIBLE
        binding.ivStar.isSelected = feedMoment.praiseState == 1
        setPraiseClickListener(binding.tvStar, binding.ivStar)
        binding.portrait.setAvatar(
            feedMoment.avatar,
            feedMoment.decoration?.avatarFrame
        )
        binding.timeText.text = feedMoment.time
        setNicknameStyle(
            binding.tvName,
            feedMoment.nickname,
            feedMoment.decoration?.colorNickname
        )

        binding.nameText.text = feedMoment.age.toString()
        // Same lock-icon rule as onFeedPrivateChanged: shown only for the author's own moment with
        // isAllowOtherSee 0.
        binding.ivIsAllowOtherSee.visibility = if (
            feedMoment.uid == UserManager.getInstance().userId &&
                    feedMoment.isAllowOtherSee == 0
        ) View.VISIBLE else View.GONE
        binding.tvStar.text =
            (if (feedMoment.praiseCount == 0) "" else feedMoment.praiseCount.toString())
        setTopicText(feedMoment, binding.tvTag)
        initFoldText(
            binding.layoutTextContext,
            binding.tvContent,
            feedMoment.content
        )
        binding.tvTag.setOnClickListener { onTopicClick(it) }
        binding.groupVideo.visibility =
            if (feedMoment.type == 2) View.VISIBLE else View.GONE
        // The greet button is hidden on the user's own moments.
        binding.ivHeartbeat.visibility = if (feedMoment.uid !=
            UserManager.getInstance().userId
        ) View.VISIBLE else View.GONE
        updateGreetIcon(feedMoment)
        binding.ivHeartbeat.setOnClickListener { onGreetClick(binding) }
        binding.moreImage.setOnClickListener { v -> onMoreClick(v) }
        // The VIP badge needs both VIP and male; the real-portrait tag needs avatarStatus 1 and
        // not male.
        binding.vipIv.visibility =
            if (feedMoment.isVip && feedMoment.isMale) View.VISIBLE else View.GONE
        binding.realPortraitTv.visibility =
            if (feedMoment.avatarStatus == 1 && !feedMoment.isMale) View.VISIBLE else View.GONE
        binding.tvStatus.visibility =
            if (feedMoment.isOnline != 1) View.GONE else View.VISIBLE
    }

    fun updateGreetIcon(moment: LifeMoment) {
        binding?.ivHeartbeat?.setImageResource(
            if (moment.isGreeted()) R.drawable.icGreeted else R.drawable.icGreet
        )
    }

    /**
     * Gives the base class secondText, the view whose top margin onCreate moves below the status
     * bar.
     */
    override fun getPagerView(): TextView? = binding?.secondText

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the binding turns later praise, greet and event callbacks into no-ops.
        binding = null
        job?.cancel()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        if (imageLoader != null) {
            // Only video moments pause; runCatching discards any exception from the cast or the
            // player call.
            runCatching {
                if (feedMoment.type == 2) {
                    (imageLoader as FeedImageLoader).pause()
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        if (imageLoader != null) {
            runCatching {
                if (feedMoment.type == 2) {
                    (imageLoader as FeedImageLoader).resume()
                }
            }
        }
    }

    override fun doDismissAnimation() {
        super.doDismissAnimation()
        // The reset is posted, so it runs after the base dismiss animation has been started rather
        // than during that call.
        post { (imageLoader as FeedImageLoader).reset() }
    }

    // Polls the playback position every 100 ms until it reaches the end.
    private fun changeProgress(player: ExoPlayer) {
        job?.cancel()
        job = lifecycleScope.launch {
            var progress = 0
            // Example: at 3000 ms of a 12000 ms video, progress is 25 and the label is formatted
            // from 3 seconds. A duration of 0 leaves progress at 0, so polling goes on.
            if (player.duration != 0L) {
                progress = ((player.currentPosition * 100) / player.duration).toInt()
                binding?.loadingBar?.progress = progress
                binding?.fifthText?.text = TimeUtils.formatDuration(
                    (player.currentPosition / 1000).toInt()
                )
            }
            // Integer division reaches exactly 100 only at the end. Each tick launches a fresh
            // coroutine in lifecycleScope and cancels the one that scheduled it, so job holds the
            // latest tick.
            if (progress != 100) {
                delay(100)
                changeProgress(player)
            }
        }
    }

    companion object {

        fun create(
            context: Context,
            feedMoment: LifeMoment,
            imageView: ImageView,
            rvPhoto: RecyclerView? = null,
            imagePosition: Int = 0,
            imageViewId: Int? = null,
        ): FeedImagePopup {
            val popup = FeedImagePopup(context, feedMoment)
            popup.setSrcView(imageView, imagePosition)

            var imagesOrVideos: List<Any> = feedMoment.pic
            var isVideo = false

            // A video moment with a non-null video becomes a one-item list, and isVideo tells the
            // loader to play it; otherwise the picture list is used as is.
            if (feedMoment.type == 2 && feedMoment.video != null) {
                imagesOrVideos = listOf(FeedVideoBean(feedMoment.video!!, feedMoment.videoFirst))
                isVideo = true
            }

            popup.setImageUrls(imagesOrVideos)

            // The page-change listener is added only when the moment has more than one picture. On
            // each page change it resets the player and re-targets the source view for the new
            // position, using rvPhoto and imageViewId.
            if (feedMoment.pic.size > 1) {
                val imagesOrVideosCopy = imagesOrVideos
                popup.setSrcViewUpdateListener { pagerView, position ->
                    popup.resetPlayerState()

                    popup.refreshSrcView(
                        pagerView,
                        position,
                        rvPhoto,
                        imageViewId,
                        imagesOrVideosCopy
                    )
                }
            }

            popup.isShowIndicator(false)
            popup.isShowSaveButton(false)
            popup.setXPopupImageLoader(FeedImageLoader(isVideo))
            // isDestroyOnDismiss(true) makes XPopup destroy the popup after it closes, which
            // reaches the onDestroy cleanup above.
            com.lxj.xpopup.XPopup.Builder(context)
                .navigationBarColor(Color.BLACK)
                .isLightNavigationBar(true)
                .isDestroyOnDismiss(true)
                .asCustom(popup)
                .show()
            return popup
        }

    }

}
