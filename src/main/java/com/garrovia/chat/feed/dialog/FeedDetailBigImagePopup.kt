/*
 * Shows a moment's pictures, or its single video, in a full-screen black popup, with the author's
 * details and the like, greet and option controls laid over them. The companion show() builds the
 * popup and chooses the media list. It installs a FeedImageLoader and displays the popup through
 * XPopup. onCreate binds the layout and, for video moments, wires the loader's player callbacks to
 * a progress-polling coroutine. It then fills the views from feedMoment and subscribes to
 * LiveEventBus events that keep feedMoment in sync or close the popup. Each resume fetches the
 * moment detail into fetchedMoment, which the option menu needs, while pause, resume, dismiss and
 * destroy drive the loader's player and the progress job.
 */
package com.garrovia.chat.feed.dialog

import androidx.fragment.app.FragmentActivity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.extension.setNicknameText
import com.garrovia.chat.common.net.entity.BuyDiamondViewFrontPage
import com.garrovia.chat.common.net.entity.LifeMoment
import com.garrovia.chat.common.net.entity.Pic
import databinding.PopupFeedDetailBigImageBinding
import app.ui.dp2px
import app.util.ScreenUtil.Companion.getStatusBarHeight
import app.ui.launchRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.google.android.exoplayer2.ExoPlayer
import app.user.ActivityStackManager
import app.user.ImNotifier
import app.user.UserManager
import com.lxj.xpopup.XPopup
import app.feed.FeedManager
import repository.FeedRepository
import app.route.Router
import com.garrovia.chat.common.util.FeedImageLoader
import app.util.FeedVideoBean as VideoItem
import app.util.TimeUtils.formatDuration
import app.util.TimeUtils.formatTime as formatMomentTime
import common.R as CommonR
import feed.R as FeedR

/**
 * feedMoment is mutable shared state: the event observers, the praise callback and the click
 * handlers all read or write it after construction.
 */
open class FeedDetailBigImagePopup(context: Context, var feedMoment: LifeMoment) : BaseFeedImagePopup(context){
    companion object{
        /**
         * Returns a popup that is already showing; imagePosition is the index of the item that
         * opens first, and imageView is the source view passed to setSrcView.
         */
        fun show(
            context: Context,
            feedMoment: LifeMoment,
            imageView: ImageView,
            rvPhoto: RecyclerView? = null,
            imagePosition: Int = 0,
            imageViewId: Int? = null
        ): FeedDetailBigImagePopup {
            return FeedDetailBigImagePopup(context, feedMoment).apply {
                setSrcView(imageView, imagePosition)

                val isVideo: Boolean
                // Type 2 with a non-null video gives a one-item list holding the video and its
                // first frame, so pic is ignored; type 2 with a null video falls back to the
                // picture list.
                val list = if (feedMoment.type == 2 && feedMoment.video != null) {
                        isVideo = true
                        listOf(VideoItem(feedMoment.video, feedMoment.videoFirst))
                    } else {
                        isVideo = false
                        feedMoment.pic
                }
                setImageUrls(list)

                // The paging listener is installed only when pic has more than one entry; on each
                // page change it resets the player and hands rvPhoto, imageViewId and the list to
                // refreshSrcView.
                if (feedMoment.pic.size > 1){
                    val lastList= list
                    setSrcViewUpdateListener { popupView, position ->
                        resetPlayerState()
                        refreshSrcView(popupView, position, rvPhoto, imageViewId, lastList)
                    }
                }

                isShowIndicator(false)
                isShowSaveButton(false)
                // onCreate, onDismiss and doDismissAnimation cast imageLoader to FeedImageLoader,
                // so this loader must stay a FeedImageLoader.
                setXPopupImageLoader(FeedImageLoader(isVideo))

                // isDestroyOnDismiss(true) makes dismissal also run onDestroy, which clears the
                // binding and cancels polling.
                XPopup.Builder(context)
                    .navigationBarColor(Color.BLACK)
                    .isLightNavigationBar(true).isDestroyOnDismiss(true)
                    .asCustom(this)
                    .show()
            }
        }
    }

    override fun getPagerView(): TextView? {
        return binding?.tvPager
    }

    override fun getImplLayoutId(): Int {
        return FeedR.layout.popup_feed_detail_big_image
    }

    /**
     * Null before onCreate and again after onDestroy, so every access goes through a safe call.
     */
    private var binding: PopupFeedDetailBigImageBinding? = null

    override fun onCreate() {
        super.onCreate()
        binding = PopupFeedDetailBigImageBinding.bind(customView)

        bgColor = Color.BLACK
        resetPlayerState()

        binding?.clTop?.let { top ->
            val params = top.layoutParams as ConstraintLayout.LayoutParams
            // Pushes the top bar below the status bar; with a 24px status bar the top margin is 24
            // plus dp2px(10) pixels.
            params.setMargins(0, getStatusBarHeight(context) + dp2px(10), 0, 0)
            top.layoutParams = params
        }
        binding?.ivClose?.setOnClickListener {
            dismiss()
        }
        val imageLoader = this.imageLoader
        if (imageLoader is FeedImageLoader) {
            // Player callbacks are registered only for video moments, so picture moments never
            // start the progress job.
            if (feedMoment.type == 2) {
                imageLoader.setOnPlayStateListener {
                    if (it) {
                        binding?.ivPlay?.setImageResource(FeedR.drawable.ic_video_pause)
                        imageLoader.player?.let { label ->
                            changeProgress(label)
                        }
                    } else {
                        binding?.ivPlay?.setImageResource(FeedR.drawable.ic_video_play)
                    }
                }
                imageLoader.setOnDurationListener {
                    binding?.tvDuration?.text = it
                }
                // The play button is wired only after the player is prepared, and player!! relies
                // on the loader holding a player by then.
                imageLoader.setOnPreparedListener {
                    if (feedMoment.type == 2 && this.imageLoader is FeedImageLoader) {
                        binding?.ivPlay?.setOnClickListener {
                            imageLoader.togglePlay()
                        }
                        changeProgress(imageLoader.player!!)
                    }
                }
            }
        }
        bindFeedMoment()

        // All four observers use the popup as lifecycle owner, so they stop delivering when its
        // lifecycle ends.
        LiveEventBus.get<LifeMoment>("FEED_PRIVATE")
            .observe(this, Observer { obj: LifeMoment ->
                val b = binding
                // Only an event carrying this moment's id is applied, and the hidden-from-others
                // icon shows only for the author's own moment with isAllowOtherSee equal to 0.
                if (b != null && obj.id == feedMoment.id) {
                    feedMoment.isAllowOtherSee = obj.isAllowOtherSee
                    b.ivIsAllowOtherSee.visibility =
                        if (feedMoment.uid == UserManager.instance.userId && feedMoment.isAllowOtherSee == 0) View.VISIBLE else View.GONE
                }
            })
        LiveEventBus.get<String>("USER_HEART")
            .observe(this, Observer { s: String? ->
                if (feedMoment.uid == s) {
                    feedMoment.isGreet = 1
                    this.updateHeartIcon(feedMoment)
                }
            })
        LiveEventBus.get<Int>("FEED_BE_DELETE_FINISH_MSG")
            .observe(
                this,
                Observer { feedId: Int? ->
                    if (feedId != null && feedMoment.id == feedId) {
                        dismiss()
                    }
                })
        LiveEventBus.get<Boolean>("FEED_IS_PIN_TOP_MSG")
            .observe(
                this,
                Observer { b: Boolean ->
                    if (b) {
                        // Only whether pinned_time is null matters here: true stores a fixed
                        // non-null string and false clears it.
                        feedMoment.pinned_time = "111"
                    } else {
                        feedMoment.pinned_time = null
                    }
                })
    }

    /**
     * Stops playback and progress polling so no player or coroutine outlives the dismissed popup.
     */
    override fun onDismiss() {
        super.onDismiss()
        onDismissCallback?.invoke()
        (imageLoader as FeedImageLoader).stop()
        progressJob?.cancel()
    }

    fun showTopic(moment: LifeMoment, view: TextView) {
        if (moment.topic != null) {
            view.visibility = View.VISIBLE
            view.text = moment.topic?.title
        } else {
            view.visibility = View.GONE
        }
    }


    private var progressJob: Job? = null
    /**
     * Polls every 100 ms by re-launching itself until progress reaches 100; for example position
     * 4500 and duration 9000 give 4500*100/9000 = 50, and the time text gets formatDuration(4). A
     * zero duration skips the update and simply keeps polling.
     */
    fun changeProgress(label: ExoPlayer) {
        // Cancelling first keeps at most one polling job alive when the play-state and prepared
        // callbacks both start one.
        progressJob?.cancel()
        progressJob = lifecycleScope.launch {
            if (label.duration != 0L) {
                val progress =
                    (label.currentPosition).times(100).div(label.duration)
                        .toInt()
                binding?.progressBar?.progress = progress
                binding?.tvCurrentTime?.text = formatDuration((label.currentPosition).div(1000).toInt())
                if (progress == 100) {
                    return@launch
                }
            }
            delay(100)
            changeProgress(label)
        }
    }

    /**
     * Does nothing until onResume has fetched the detail; the current item's url is passed only
     * when it is a Pic, so a video passes null.
     */
    fun showOptionPopup() {
        val d: LifeMoment = fetchedMoment ?: return
        FeedOptionPopup.show(
            context,
            d,
            if (urls[realPosition] is Pic) (urls[realPosition] as Pic).url else null
        )
    }

   private var fetchedMoment: LifeMoment? = null
    private val repoLazy: Lazy<FeedRepository> = lazy { FeedRepository() }

    /**
     * The stored position is not read; every click just triggers refreshPraise.
     */
    inner class PositionClickListener(val position: Int) :
        View.OnClickListener {

        override fun onClick(p0: View?) {
            refreshPraise()
        }
    }

     /**
      * One listener instance is shared by all the given views, built from the base class's
      * position.
      */
     fun bindClickListeners(vararg views: View) {
        val positionClickListener = PositionClickListener(position)
        for (view in views) {
            view.setOnClickListener(positionClickListener)
        }
    }

    fun updateHeartIcon(data: LifeMoment) {
        binding?.ivHeartbeat?.setImageResource(
            if (data.isGreeted()) CommonR.drawable.ic_heartbeat_greeted else if (data.isMale) CommonR.drawable.ic_heartbeat else CommonR.drawable.ic_heartbeat
        )
    }

    /**
     * Fills every overlay view from feedMoment and installs the click handlers; it reads
     * feedMoment as it is when onCreate runs.
     */
    fun bindFeedMoment() {
        binding?.let { b ->
            b.tvRecommend.visibility = if (feedMoment.isRecommend == 1) View.VISIBLE else View.GONE
            b.ivStar.visibility = View.VISIBLE
            b.ivStar.isSelected = feedMoment.praiseState == 1
            val clickArea = mutableListOf<View?>(b.tvStar,b.ivStar)
            bindClickListeners(*clickArea.filterNotNull().toTypedArray())
            b.portraitView.setAvatar(feedMoment.avatar, feedMoment.decoration?.avatarFrame)
            b.tvTime.text = feedMoment.time
            b.tvName.setNicknameText(feedMoment.nickname, feedMoment.decoration?.colorNickname, false)
            b.tvAge.text = feedMoment.age.toString()
            // only shown on the author's own moment when it is hidden from others
            var onlySelfVisible =
                feedMoment.uid == UserManager.instance.userId && feedMoment.isAllowOtherSee != null && feedMoment.isAllowOtherSee == 0
            b.ivIsAllowOtherSee.visibility = if (onlySelfVisible) View.VISIBLE else View.GONE
            // A zero praise count shows an empty label instead of "0".
            b.tvStar.text =
                if (feedMoment.praiseCount == 0) "" else feedMoment.praiseCount.toString()

            showTopic(feedMoment,b.tvTag)

            b.tvContent.text = feedMoment.content
            b.tvTag.setOnClickListener {
                val topic = feedMoment.topic
                if (topic != null) {
                    Router.navigateWithString("/life/topic", topic.id.toString())
                }
            }
            // The video control group starts hidden.
            b.groupVideo.visibility = View.GONE
            // The author never sees the heart button on their own moment.
            b.ivHeartbeat.visibility =
                if (feedMoment.uid == UserManager.instance.userId) View.GONE else View.VISIBLE
            updateHeartIcon(feedMoment)
            b.ivHeartbeat.setOnClickListener {
                // Greeted: close the popup and open a chat with the author; otherwise send a heart
                // through the top activity, which is cast to FragmentActivity.
                if (feedMoment.isGreeted()) {
                    dismiss()
                    ImNotifier.sendImMessage(feedMoment.uid, feedMoment.avatar, feedMoment.nickname)
                } else {
                    val activity = ActivityStackManager.instance.topActivity
                    if (activity != null) {
                        UserManager.instance.sendHeart(
                            activity as FragmentActivity, b.root, feedMoment.uid,
                            fromPage = BuyDiamondViewFrontPage.DYNAMIC_GO.frontPage
                        )
                    }
                }
            }
            b.ivMore.setOnClickListener {
                showOptionPopup()
            }
            b.vipIv.visibility =
                if (feedMoment.isVip && feedMoment.isMale) View.VISIBLE else View.GONE
            b.realPortraitTv.visibility =
                if (feedMoment.avatarStatus == 1 && !feedMoment.isMale) View.VISIBLE else View.GONE
            b.tvStatus.visibility =
                if (feedMoment.isOnline == 1) View.VISIBLE else View.GONE
            // createdTime holds seconds as a string and is multiplied by 1000 for
            // formatMomentTime; an empty value falls back to the preformatted time text.
            if (feedMoment.createdTime.isEmpty()) {
                b.tvDate.text = feedMoment.time
            } else {
                b.tvDate.text =
                    formatMomentTime(feedMoment.createdTime.toLong() * 1000)
            }
            b.viewDetail.setOnClickListener {
                Router.navigateWithString("/life/detail", feedMoment.id.toString())
            }
        }
    }

    /**
     * Clearing the binding makes late callbacks, such as the praise result, skip their view
     * updates.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
        progressJob?.cancel()
    }


    /**
     * Only video moments pause the player; any error thrown while pausing is swallowed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        if (imageLoader != null){
            try {
                if (feedMoment.type == 2) {
                    (imageLoader as FeedImageLoader).pause()
                }
            } catch (t: Throwable) {
                // playback errors are ignored while pausing
            }

        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // The detail is requested again on every resume, and fetchedMoment changes only when the
        // response succeeds, so a failure keeps the previous value.
        lifecycleScope.launchRequest({
           repo.getMomentDetail(feedMoment.id)
        }, { resp ->
            if (resp.isSuccess()){
                fetchedMoment = resp.data
            }
        })
        if (imageLoader != null){
            try {
                if (feedMoment.type == 2) {
                    (imageLoader as FeedImageLoader).resume()
                }
            }catch (t: Throwable){
                // playback errors are ignored while resuming
            }
        }

    }


    /**
     * The repository is created on first access, on the first resume.
     */
    private val repo get() = repoLazy.value

    /**
     * The callback re-reads praiseCount and praiseState from feedMoment instead of using any value
     * passed back to it.
     */
    fun refreshPraise() {
        FeedManager.instance.feedPraise(feedMoment) {
            val b = binding
            // The praise result updates the views only while isShow() is true and the binding still
            // exists.
            if (isShow()) {
                if (b != null) {
                    b.tvStar.text =
                        if (feedMoment.praiseCount == 0) "" else feedMoment.praiseCount.toString()
                    b.ivStar.isSelected = feedMoment.praiseState == 1
                }
            }
        }
    }

    /**
     * Stopping is posted to run on a later message after the base dismiss animation has started,
     * and onDismiss stops the loader again.
     */
    override fun doDismissAnimation() {
        super.doDismissAnimation()
        post {
            (imageLoader as FeedImageLoader).stop()
        }
    }
}
