package com.garrovia.chat.feed

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.databinding.LayoutVideoBinding
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView

/**
 * A page showing moments with one shared video player: when its list settles, the subclass picks
 * the row whose video is fully on screen (playVisibleVideo) and plays it with bindVideoLayout.
 * The hooks run in order: initView, initData, initObserver.
 */
abstract class BaseFeedActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var binding: VB

    private val player = FeedVideoPlayer()

    /** The row's player view now showing the video, if any. */
    var currentPlayer: StyledPlayerView? = null
        private set

    abstract fun inflateBinding(): VB

    /** The page's own layout id; the base class does not use it. */
    open fun getLayoutId(): Int = 0

    open fun initView() {}

    open fun initData() {}

    open fun initObserver() {}

    /** The player view inside a row, or null when the row has none. */
    open fun findPlayerView(view: View): StyledPlayerView? = null

    /** Plays the fully visible row's video, if any; the list calls it when it settles. */
    open fun playVisibleVideo(recyclerView: RecyclerView, i: Int) {}

    fun videoPlayer(): FeedVideoPlayer = player

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding()
        setContentView(binding.root)
        initView()
        initData()
        initObserver()
    }

    /** Autoplay when the list comes to rest, and stop the video when its row leaves the list. */
    fun initVideoScroll(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) playVisibleVideo(recyclerView, 0)
            }
        })
        recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {}

            override fun onChildViewDetachedFromWindow(view: View) {
                val rowPlayer = findPlayerView(view)
                if (rowPlayer != null && rowPlayer == currentPlayer) {
                    player.stop()
                    currentPlayer = null
                }
            }
        })
    }

    /** Plays video in the row's player view, from timeMills. */
    fun bindVideoLayout(layoutVideo: LayoutVideoBinding, video: String, timeMills: Int) {
        currentPlayer?.player = null
        currentPlayer = layoutVideo.playerView
        player.play(this, layoutVideo.playerView, video, timeMills)
    }

    override fun onDestroy() {
        super.onDestroy()
        currentPlayer?.player = null
        currentPlayer = null
        player.release()
    }

    /**
     * The page's ExoPlayer, made on first play; playState is ExoPlayer's playback state
     * (3 = ready).
     */
    class FeedVideoPlayer {
        private var exo: ExoPlayer? = null

        fun play(activity: AppCompatActivity, view: StyledPlayerView, video: String, timeMills: Int) {
            val p = exo ?: ExoPlayer.Builder(activity).build().also {
                it.repeatMode = Player.REPEAT_MODE_ONE
                exo = it
            }
            view.player = p
            p.setMediaItem(MediaItem.fromUri(video))
            p.prepare()
            if (timeMills > 0) p.seekTo(timeMills.toLong())
            p.play()
        }

        fun playState(): Int = exo?.playbackState ?: Player.STATE_IDLE

        fun pause() {
            exo?.pause()
        }

        fun resume() {
            exo?.play()
        }

        fun stop() {
            exo?.stop()
        }

        fun release() {
            exo?.release()
            exo = null
        }
    }
}
