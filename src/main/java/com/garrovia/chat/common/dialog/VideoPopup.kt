/*
 * Full-screen viewer for a single video, built on XPopup's image viewer, with FeedImageLoader
 * handling playback. show passes one FeedVideoBean made from video and videoFirst, hides the
 * indicator and the save button, and hands over srcView on a later pass. onCreate connects the
 * loader's callbacks to the control bar: taps toggle the controls, playback changes swap the play
 * icon and restart progress polling, and the ready callback wires up the play button. Dismiss
 * releases the loader, and lifecycle pause and resume events are forwarded to it.
 */
package com.garrovia.chat.common.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.garrovia.chat.common.util.FeedImageLoader
import app.util.FeedVideoBean
import com.garrovia.chat.common.util.formatDuration
import databinding.VideoPopupBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.google.android.exoplayer2.ExoPlayer
import app.domain.R
import app.ui.dp2px
import app.ui.screenHeight

open class VideoPopup(
    context: Context,
) : ImageViewerPopupView(context) {
    companion object {
        fun show(
            context: Context,
            video: String,
            videoFirst: String,
            srcView: ImageView
        ): VideoPopup {
            val popup = VideoPopup(context)

            popup.setImageUrls(listOf(FeedVideoBean(video, videoFirst)))
            popup.isShowIndicator(false)
            popup.isShowSaveButton(false)
            popup.setXPopupImageLoader(FeedImageLoader(isVideo = true))

            // Posting defers updateSrcView until after show has been called below.
            popup.post {
                popup.updateSrcView(srcView)
            }

            XPopup.Builder(context)
                .navigationBarColor(Color.BLACK)
                .isLightNavigationBar(true)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .asCustom(popup)
                .show()

            return popup
        }
    }

    /**
     * Nullable because onDestroy clears it, and every use goes through safe calls.
     */
    private var binding: VideoPopupBinding? = null

    /**
     * Only one progress loop runs at a time, because changeProgress cancels the previous job
     * before it launches a new one.
     */
    private var progressJob: Job? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_video

    override fun onCreate() {
        // Switches the status bar to light icons for the black background before the base class
        // sets up the popup.
        val activity = XPopupUtils.context2Activity(this)
        if (activity != null) {
            ViewCompat.getWindowInsetsController(
                activity.window.decorView
            )?.isAppearanceLightStatusBars = false
        }
        super.onCreate()
        binding = VideoPopupBinding.bind(customView)
        binding?.root?.setPadding(0, context.screenHeight() + dp2px(10), 0, 0)
        bgColor = Color.BLACK
        binding?.closeView?.setOnClickListener(this::onCloseClicked)
        (imageLoader as? FeedImageLoader)?.let { loader ->
            loader.setOnToggleControls {
                binding?.controlsLayout?.apply {
                    visibility = if (isVisible) GONE else VISIBLE
                }
            }
            loader.setOnPlaybackChanged { playing ->
                if (playing) {
                    binding?.playIcon?.setImageResource(R.drawable.video_play)
                    loader.currentPlayer()?.let { p -> changeProgress(p) }
                } else {
                    binding?.playIcon?.setImageResource(R.drawable.video_pause)
                }
            }
            loader.setOnTitleChanged { title ->
                binding?.titleView?.text = title
            }
            loader.setOnLoaderReady {
                if (imageLoader !is FeedImageLoader) return@setOnLoaderReady

                binding?.playIcon?.let {
                    it.setOnClickListener {
                        loader.togglePlayback()
                    }
                }
                changeProgress(loader.currentPlayer()!!)
            }
        }
    }

    /**
     * Releasing the player and cancelling the loop here keeps them from outliving the closed
     * popup. onDestroy cancels the loop again and drops the binding.
     */
    override fun onDismiss() {
        super.onDismiss()
        (imageLoader as FeedImageLoader).release()
        progressJob?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
        progressJob?.cancel()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // runCatching swallows a failed cast or a player error, so this lifecycle event cannot
        // crash the popup.
        imageLoader?.let {
            kotlin.runCatching {
                (it as FeedImageLoader).pause()
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        imageLoader?.let {
            kotlin.runCatching {
                (it as FeedImageLoader).resume()
            }
        }
    }

    /**
     * Each pass writes the percentage played and the elapsed seconds, then relaunches itself after
     * 100 ms until the percentage reaches 100. For example, a position of 45,000 ms in a 90,000 ms
     * duration gives 50 and shows 45 seconds. A duration of 0 yields 0, leaves the views untouched
     * and keeps polling.
     */
    private fun changeProgress(player: ExoPlayer) {
        progressJob?.cancel()
        progressJob = lifecycleScope.launch {
            val progress = if (player.duration != 0L) {
                ((player.currentPosition * 100) / player.duration).toInt()
                    .also { p ->
                        binding?.progressBar?.progress = p
                        binding?.durationView?.text =
                            (player.currentPosition / 1_000).toInt().formatDuration()
                    }
            } else 0
            if (progress != 100) {
                delay(100)
                changeProgress(player)
            }
        }
    }

    override fun onShow() {
        super.onShow()
        // Resumes the loader one message-loop pass after the base onShow has run.
        post {
            refreshLoader()
        }
    }

    private fun refreshLoader() {
        (imageLoader as FeedImageLoader).resume()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }
}
