/*
 * A muted, control-less video view that starts looping playback as soon as videoPath is set,
 * reading media through a shared cache. It builds one ExoPlayer on demand and releases it when the
 * view detaches or onDestroy is called. The host activity forwards its pause and resume events to
 * pause and resume playback.
 */
package com.garrovia.chat.common.view.player

import android.content.Context
import android.util.AttributeSet
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import app.media.cache.MediaCacheHolder

class SimplePlayerView(
    context: Context, attributeSet: AttributeSet?
) : StyledPlayerView(context, attributeSet) {
    var videoPath: String? = null
        set(value) {
            field = value
            playVideo()
        }

    // video view 的宽高
    var w = 0
    var h = 0

    /**
     * Invoked by the player listener.
     */
    var onPrepared: () -> Unit = {}

    private var player: ExoPlayer? = null
    val exoPlayerListener: Player.Listener = object : Player.Listener {
        override fun onSurfaceSizeChanged(width: Int, height: Int) {
            // Resets the layout to the size recorded by onSizeChanged, which is 0 by 0 until the
            // first layout.
            layoutParams.width = this@SimplePlayerView.w
            layoutParams.height = this@SimplePlayerView.h
            requestLayout()
        }

        override fun onIsPlayingChanged(prepared: Boolean) {
            // Fires each time playback starts, including after onActivityResume, not just on first
            // preparation.
            if (prepared) onPrepared()
        }
    }

    init {
        useController = false
        isEnabled = false
    }

    fun onDestroy() {
        player?.stop()
        player?.release()
        // Clearing the reference lets a later playVideo build a fresh player and makes repeated
        // calls do nothing.
        player = null
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onDestroy()
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        this.w = w
        this.h = h
    }

    fun playVideo() {
        // Skips a blank path and never builds a second player.
        if (videoPath.isNullOrBlank() || player != null) return
        val _player = ExoPlayer.Builder(context)
            .setMediaSourceFactory(MediaCacheHolder.getCache)
            .build()
        this.setPlayer(_player)
        _player.addListener(exoPlayerListener)
        _player.setRepeatMode(2)
        resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        _player.setVolume(0F)
        val mediaItem = MediaItem.fromUri(videoPath ?: "")
        _player.setMediaItem(mediaItem)
        _player.prepare()
        _player.play()
        // Assigned only after setup, so the guard above sees null until the player is fully
        // configured.
        this.player = _player
    }

    fun onActivityPause() {
        player?.pause()
    }

    fun onActivityResume() {
        player?.play()
    }
}
