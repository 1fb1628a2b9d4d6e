package com.garrovia.chat.home.ui.detail

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.VideoView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import com.garrovia.chat.common.net.entity.UserDetailBanner
import com.youth.banner.adapter.BannerAdapter

/**
 * The banner of a profile page: one page per photo, and for a profile video a page that plays it
 * over its cover. The video plays while its page is the current one and the page is resumed;
 * pause and resume (also from the page's lifecycle) stop and restart it.
 */
class DetailBanner(
    private val context: Context,
    banners: List<UserDetailBanner>
) : BannerAdapter<UserDetailBanner, DetailBanner.Holder>(banners), DefaultLifecycleObserver {

    class Holder(val root: FrameLayout, val cover: ImageView, val video: VideoView) : RecyclerView.ViewHolder(root)

    private var current = 0
    private var paused = false
    private var videoView: VideoView? = null

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): Holder {
        val root = FrameLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        val video = VideoView(context)
        root.addView(video, FrameLayout.LayoutParams(-1, -1, Gravity.CENTER))
        val cover = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        root.addView(cover, FrameLayout.LayoutParams(-1, -1))
        return Holder(root, cover, video)
    }

    override fun onBindView(holder: Holder, data: UserDetailBanner, position: Int, size: Int) {
        ImageLoader.load(holder.cover, data.image)
        holder.cover.visibility = android.view.View.VISIBLE
        val url = data.bgVideo
        if (url.isNullOrEmpty()) {
            holder.video.visibility = android.view.View.GONE
            return
        }
        holder.video.visibility = android.view.View.VISIBLE
        holder.video.setVideoPath(url)
        holder.video.setOnPreparedListener { it.isLooping = true }
        holder.video.setOnInfoListener { _, what, _ ->
            if (what == android.media.MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) holder.cover.visibility = android.view.View.GONE
            false
        }
        videoView = holder.video
        if (position == current && !paused) holder.video.start()
    }

    fun isEmpty(): Boolean = realCount == 0

    /** The banner moved to position: the video plays only while its page is shown. */
    fun scrollTo(position: Int, smooth: Boolean) {
        current = position
        if (isEmpty()) return
        if (getRealData(position)?.bgVideo.isNullOrEmpty()) videoView?.pause() else if (!paused) videoView?.start()
    }

    fun pause() {
        paused = true
        videoView?.pause()
    }

    fun resume() {
        paused = false
        if (!isEmpty() && !getRealData(current)?.bgVideo.isNullOrEmpty()) videoView?.start()
    }

    /** The header holding the banner has scrolled away: its video stops. */
    fun expand() = pause()

    /** The header is fully shown again: its video plays on. */
    fun collapse() = resume()

    override fun onPause(owner: LifecycleOwner) = pause()

    override fun onResume(owner: LifecycleOwner) = resume()

    override fun onDestroy(owner: LifecycleOwner) {
        videoView?.stopPlayback()
        videoView = null
    }
}
