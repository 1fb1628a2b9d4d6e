/*
 * Serves as the image viewer's loader and holds at most one player at a time for a video page.
 * loadImage releases any earlier player before it builds a new view. start then ties a new player
 * to that view and stores it, and the toggle, pause, resume and release calls all act on that
 * stored player. Each listener is a plain lambda field that its setter replaces, so only the last
 * one set is heard.
 */
package com.garrovia.chat.common.util

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import app.util.FeedVideoBean
import app.util.TimeUtils
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.interfaces.XPopupImageLoader

/**
 * Fills the pages of the feed's image viewer: a picture page shows the picture; for a video
 * (isVideo, a FeedVideoBean) the first frame shows under a player that starts at once and loops.
 * The listeners hear when it plays or pauses, its length as text, and when it is ready; a tap on
 * the video asks to toggle the controls. After release the next togglePlay starts a new player.
 */
class FeedImageLoader(private val isVideo: Boolean = false) : XPopupImageLoader {

    /**
     * Null before the first video page and after release; only start and release change it.
     */
    var player: ExoPlayer? = null
        private set
    /**
     * The last video page loaded; release keeps it, so togglePlay can build a player for it again.
     */
    private var video: FeedVideoBean? = null
    private var playerView: StyledPlayerView? = null

    private var onPlayingChanged: (Boolean) -> Unit = {}
    private var onDurationText: (String) -> Unit = {}
    private var onPrepared: () -> Unit = {}
    private var onToggleControls: () -> Unit = {}

    override fun loadImage(
        position: Int,
        uri: Any,
        popupView: ImageViewerPopupView,
        snapshotView: ImageView,
        progressBar: ProgressBar,
    ): View? {
        // A picture loader, or a uri that is not a FeedVideoBean, takes the picture path and
        // returns no extra view.
        if (isVideo && uri is FeedVideoBean) {
            Glide.with(snapshotView).load(uri.videoFirst).into(snapshotView)
            video = uri
            val view = StyledPlayerView(snapshotView.context).apply {
                useController = false
                setOnClickListener { onToggleControls() }
            }
            // The old player is detached and freed before the new view is stored, so it does not
            // keep running behind the new page.
            release()
            playerView = view
            start()
            return view
        }
        Glide.with(snapshotView).load(uri).into(snapshotView)
        return null
    }

    /**
     * Returns null without building anything while no video or view is stored.
     */
    private fun start(): ExoPlayer? {
        val url = video?.video ?: return null
        val view = playerView ?: return null
        val exo = ExoPlayer.Builder(view.context).build()
        exo.addListener(object : Player.Listener {
            // The flag belongs to each player, so duration and onPrepared fire only on its first
            // STATE_READY and not each time buffering returns to ready.
            private var ready = false

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                onPlayingChanged(isPlaying)
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_READY && !ready) {
                    ready = true
                    // exo.duration is in milliseconds, so 95000 ms becomes 95 seconds before
                    // formatting.
                    onDurationText(TimeUtils.formatDuration(exo.duration / 1000))
                    onPrepared()
                }
            }
        })
        exo.setMediaItem(MediaItem.fromUri(url))
        exo.repeatMode = Player.REPEAT_MODE_ONE
        exo.playWhenReady = true
        exo.prepare()
        view.player = exo
        player = exo
        return exo
    }

    fun currentPlayer(): ExoPlayer? = player

    fun togglePlay() {
        // With no player it builds one through start, and returns if start gives null. A new
        // player is not yet playing, so the toggle then calls play.
        val exo = player ?: start() ?: return
        if (exo.isPlaying) exo.pause() else exo.play()
    }

    fun togglePlayback() = togglePlay()

    fun pause() {
        player?.pause()
    }

    fun resume() {
        player?.play()
    }

    /**
     * Clears the view's player before releasing it, so the view never holds a freed player; video
     * and playerView stay set.
     */
    fun release() {
        playerView?.player = null
        player?.release()
        player = null
    }

    fun stop() = release()

    fun reset() = release()

    fun setOnPlayingChangedListener(listener: (Boolean) -> Unit) {
        onPlayingChanged = listener
    }

    /**
     * All alias setters write one field, so whichever setter is called last wins.
     */
    fun setOnPlaybackChanged(listener: (Boolean) -> Unit) = setOnPlayingChangedListener(listener)

    fun setOnPlayStateListener(listener: (Boolean) -> Unit) = setOnPlayingChangedListener(listener)

    fun setOnTextChangedListener(listener: (String) -> Unit) {
        onDurationText = listener
    }

    fun setOnTitleChanged(listener: (String) -> Unit) = setOnTextChangedListener(listener)

    fun setOnDurationListener(listener: (String) -> Unit) = setOnTextChangedListener(listener)

    fun setOnPreparedListener(listener: () -> Unit) {
        onPrepared = listener
    }

    fun setOnLoaderReady(listener: () -> Unit) = setOnPreparedListener(listener)

    fun setOnToggleControls(listener: () -> Unit) {
        onToggleControls = listener
    }
}
