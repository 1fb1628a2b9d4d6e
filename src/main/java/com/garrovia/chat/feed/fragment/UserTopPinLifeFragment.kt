/*
 * Shows one user's pinned life moments in a recycler list and keeps that list in step with feed
 * events posted elsewhere in the app. initView sets the target uid from the arguments and wires
 * reload and load-more to the view model's fetch. observeData binds each fetched page to the
 * adapter and subscribes to LiveEventBus channels. Each handler either patches an entry of
 * viewModel.lifeMoments and notifies the adapter with a payload, or refetches the first page.
 * onResume refetches and resumes a ready video, and onPause pauses it and cancels the queued
 * scroll.
 */
package com.garrovia.chat.feed.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chatinput.CommentInputDialog
import app.feed.FeedManager
import app.ui.databinding.ConstraintRecyclerBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.net.entity.FeedRefresh
import com.garrovia.chat.common.net.entity.LifeMoment
import feed.LifeMomentAdapter
import feed2.UserLifeViewModel
import resources.R

/**
 * 朋友圈-用户
 */
@Route(path = "/life/fragment/pinTopLife")
class UserTopPinLifeFragment : BaseFeedListFragment<ConstraintRecyclerBinding>() {
    var dialog: CommentInputDialog? = null
    private var pendingScroll: Runnable? = null
    private val viewModel: UserLifeViewModel by viewModels()
    /**
     * Built on first use from viewModel.wrapFeeds. NONE skips synchronization, and access here
     * comes from lifecycle methods and observers.
     */
    private val adapter: LifeMomentAdapter by lazy(LazyThreadSafetyMode.NONE) { LifeMomentAdapter(viewModel.wrapFeeds) }

    override fun findPlayerView(view: View): StyledPlayerView? {
        return view.findViewById(R.id.player_view)
    }

    override fun initData() {

    }

    override fun observeData() {
        binding.apply {
            recyclerView.loadData(
                this@UserTopPinLifeFragment,
                viewModel.feedPageState,
                viewModel.lifeMoments
            ) {
                adapter.notifyDataSetChanged()
                val recyclerView = recyclerView.content.recycler
                // Scrolls one second after the data is bound. onPause removes this pending
                // scroll, so this does not run while paused.
                val scroll = Runnable { scrollTo(recyclerView, 0) }
                // Kept so onPause can cancel it. Each bind replaces the field, so only the most
                // recently queued scroll is tracked.
                pendingScroll = scroll
                recyclerView.postDelayed(scroll, 1000)
            }
        }
        viewModel.deletedPosition.observe(this) {
            onTotalChanged(it)
        }
        LiveEventBus.get<LifeMoment>("FEED_PRIVATE").observe(this) {
            onFeedPrivateChanged(it)
        }
        LiveEventBus.get<Boolean>("post_feed_success").observe(this) {
            onFeedPosted(it)
        }
        LiveEventBus.get<FeedManager.FeedPraiseEvent>("FEED_PRAISE").observe(this) {
            onFeedPraised(it)
        }
        LiveEventBus.get<FeedManager.CommentEvent>("FEED_COMMENT").observe(this) {
            onFeedCommented(it)
        }
        // Typed Any because this channel also carries the Boolean that postFeedDeleted posts. That
        // value becomes null after the cast and matches no moment.
        LiveEventBus.get<Any>("FEED_DELETE").observe(this) {
            onFeedDeleted(it as? Int)
        }
        LiveEventBus.get<String>("USER_HEART").observe(this) {
            onUserGreeted(it)
        }
        LiveEventBus.get<Boolean>("REFRESH_FEED_INFO_MSG").observe(this) {
            onFeedInfoRefreshed(it)
        }
    }

    override fun initView() {
        // Set before any fetch, since getMyLifeTopPinFeed is called only later, from reload,
        // load-more, resume and the event handlers.
        viewModel.targetUserId = arguments?.getString("uid")

        arguments?.getBoolean("hasBottom")

        binding.apply {
            recyclerView.apply {
                val recycler = content.recycler
                recycler.adapter = adapter
                recycler.clipToPadding = false
                recycler.layoutManager = LinearLayoutManager(
                    recycler.context,
                    LinearLayoutManager.VERTICAL,
                    false
                )
                setupRecyclerView(recycler)
                setOnReload {
                    // Stops the current video before the list is refetched from the first page
                    // with true. Load-more passes false instead.
                    playerView?.player?.stop()
                    viewModel.getMyLifeTopPinFeed(true)
                }
                setOnLoadMore {
                    viewModel.getMyLifeTopPinFeed(false)
                }

            }
        }
    }

    override fun scrollTo(recyclerView: RecyclerView, index: Int) {

    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ConstraintRecyclerBinding {
        return ConstraintRecyclerBinding.inflate(inflater, container, false)
    }

    override fun onPause() {
        super.onPause()
        val player = videoPlayer
        player?.pause()
        // Drops the delayed scroll queued in observeData.
        pendingScroll?.let { binding.recyclerView.content.recycler.removeCallbacks(it) }
    }

    override fun onResume() {
        super.onResume()
        val player = videoPlayer
        // Resumes only a player in STATE_READY, so a player that is idle, buffering or ended is
        // left as it is.
        if (player != null && player.playbackState == Player.STATE_READY) {
            player.play()
        }

        // Every resume, including the first one after creation, refetches the first page.
        viewModel.getMyLifeTopPinFeed(true)
    }

    /**
     * 处理朋友圈信息删除
     */
    private fun onFeedDeleted(feedId: Int?) {
        // An id of 0 refetches the whole list. For example, id 42 found at index 3 is removed from
        // lifeMoments and a delete is posted, and a list left empty triggers a refetch. A null id
        // matches nothing.
        if (feedId != null && feedId == 0) {
            viewModel.getMyLifeTopPinFeed(true)
        } else {
            val index =
                viewModel.lifeMoments.indexOfFirst { if (feedId != null) it.id == feedId else false }
            if (index != -1) {
                viewModel.lifeMoments.removeAt(index)
                postFeedDeleted(index)
                if (viewModel.lifeMoments.isEmpty()) {
                    viewModel.getMyLifeTopPinFeed(true)
                }
            }
        }
    }

    private fun onUserGreeted(uid: String?) {
        // Marks every moment by this uid as greeted, not just the first one found.
        for (lifeFeed in viewModel.lifeMoments) {
            if (lifeFeed.uid == uid) {
                lifeFeed.isGreet = 1
            }
        }
    }

    private fun onFeedPrivateChanged(feedInfo: LifeMoment) {
        // The view model returns the updated index, or -1 when the moment is absent. The Private
        // payload lets the adapter rebind only that part of the row.
        val index = viewModel.updateAllowOtherSee(feedInfo)
        if (index != -1) {
            adapter.notifyItemChanged(index, FeedRefresh.Private)
        }
    }

    private fun onFeedPosted(refresh: Boolean) {
        viewModel.getMyLifeTopPinFeed(true)
    }

    private fun onFeedPraised(praiseEvent: FeedManager.FeedPraiseEvent) {
        val toRefreshIndex =
            viewModel.lifeMoments.indexOfFirst { it.id == praiseEvent.feedId }
        if (toRefreshIndex != -1) {
            val item = viewModel.lifeMoments[toRefreshIndex]
            // Copies both the state and the count from the event instead of toggling them locally,
            // so a repeated event leaves the same result.
            item.praiseState = praiseEvent.praiseState
            item.praiseCount = praiseEvent.praiseCount
            adapter.notifyItemChanged(toRefreshIndex, FeedRefresh.Praise)
        }
    }

    private fun onFeedCommented(commentEvent: FeedManager.CommentEvent) {
        val toRefreshIndex =
            viewModel.lifeMoments.indexOfFirst { it.id == commentEvent.feedId }
        if (toRefreshIndex != -1) {
            viewModel.lifeMoments[toRefreshIndex].commentNum = commentEvent.commentNum
            // The comment dialog is dismissed only when the commented feed is present in this
            // list.
            dialog?.dismiss()
            adapter.notifyItemChanged(toRefreshIndex, FeedRefresh.Comment)
        }
    }

    private fun onFeedInfoRefreshed(feedEvent: Boolean) {
        viewModel.getMyLifeTopPinFeed(true)
    }

    private fun onTotalChanged(totalNum: Int) {
        // Reposts the delete on the bus, then refetches once the list is empty.
        postFeedDeleted(totalNum)

        if (viewModel.lifeMoments.isEmpty()) {
            viewModel.getMyLifeTopPinFeed(true)
        }
    }

    /**
     * Posts true on FEED_DELETE whatever index is given. This fragment's own FEED_DELETE observer
     * receives it as a null id and skips it.
     */
    private fun postFeedDeleted(index: Int) {
        LiveEventBus.get<Boolean>("FEED_DELETE").post(true)
    }

}
