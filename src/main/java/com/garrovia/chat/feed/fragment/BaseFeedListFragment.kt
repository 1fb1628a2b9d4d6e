package com.garrovia.chat.feed.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.databinding.LayoutVideoBinding
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import kotlinx.coroutines.Job

/**
 * A list of moments with one shared video player: when the list settles, the subclass picks the
 * row whose video is fully on screen (autoPlayVideo) and plays it there with playVideo; a row
 * that scrolls away stops it. The hooks run in order: initView, initData, observeData.
 */
abstract class BaseFeedListFragment<VB : ViewBinding> : Fragment() {

    private var _binding: VB? = null

    val binding: VB get() = _binding!!

    /** The list's player, made on the first playVideo. */
    var videoPlayer: ExoPlayer? = null
        private set

    val player: ExoPlayer? get() = videoPlayer

    /** The row's player view now showing the video, if any. */
    var playerView: StyledPlayerView? = null
        private set

    val currentPlayerView: StyledPlayerView? get() = playerView

    fun currentPlayerView(): StyledPlayerView? = playerView

    /** A job the subclass runs for the page; cancelled with the page. */
    var playerJob: Job? = null

    val lifecycleJob: Job? get() = playerJob

    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB = inflateBinding(inflater, container)

    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB =
        throw IllegalStateException("${javaClass.simpleName} makes no binding")

    open fun initView() {}

    open fun initData() {}

    open fun observeData() {}

    /** The player view inside a row, or null when the row has none. */
    open fun findPlayerView(view: View): StyledPlayerView? = getPlayerView(view)

    open fun getPlayerView(view: View): StyledPlayerView? = null

    /** Plays the fully visible row's video, if any; the list calls it when it settles. */
    open fun autoPlayVideo(recyclerView: RecyclerView, timeMills: Int) {}

    /** Called after a page has been bound. */
    open fun scrollTo(recyclerView: RecyclerView, index: Int) = autoPlayVideo(recyclerView, index)

    open fun scrollToTop(recyclerView: RecyclerView, position: Int) = autoPlayVideo(recyclerView, position)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        observeData()
    }

    /**
     * Autoplay when the list comes to rest, and stop the video when its row leaves the list.
     */
    fun setupRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) autoPlayVideo(recyclerView, 0)
            }
        })
        recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {}

            override fun onChildViewDetachedFromWindow(view: View) {
                val rowPlayer = findPlayerView(view)
                if (rowPlayer != null && rowPlayer == playerView) stopVideo()
            }
        })
    }

    fun initRecyclerListener(recyclerView: RecyclerView) = setupRecyclerView(recyclerView)

    /** Plays video in the row's player view, from timeMills. */
    fun playVideo(layoutVideo: LayoutVideoBinding, video: String, timeMills: Int) {
        val exo = videoPlayer ?: ExoPlayer.Builder(requireContext()).build().also {
            it.repeatMode = Player.REPEAT_MODE_ONE
            videoPlayer = it
        }
        playerView?.player = null
        playerView = layoutVideo.playerView
        layoutVideo.playerView.player = exo
        exo.setMediaItem(MediaItem.fromUri(video))
        exo.prepare()
        if (timeMills > 0) exo.seekTo(timeMills.toLong())
        exo.play()
    }

    private fun stopVideo() {
        videoPlayer?.stop()
        playerView?.player = null
        playerView = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        playerView?.player = null
        playerView = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        playerJob?.cancel()
        playerView?.player = null
        playerView = null
        videoPlayer?.release()
        videoPlayer = null
    }
}
