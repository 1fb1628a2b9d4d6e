/*
 * Shows a feed of moments from HomeLifeViewModel in a RecyclerView and keeps it in step with
 * paging results and app-wide events. The feed adapter and the view model share the same moments
 * list, so event handlers change a moment in that list and then refresh only its row with a
 * FeedRefresh payload. A topic adapter is added ahead of the feed rows only while topics exist.
 * After data arrives or the screen resumes, a delayed task starts the first fully visible video.
 * Tabs with needRecommend == 1 show a recommended-user list as their empty layout.
 */
package com.garrovia.chat.feed.fragment

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chatinput.CommentInputDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.net.entity.BuyDiamondViewFrontPage
import com.garrovia.chat.common.net.entity.FeedRefresh
import com.garrovia.chat.common.net.entity.FollowStatusChangeBean
import com.garrovia.chat.common.net.entity.HotBlessData
import com.garrovia.chat.common.net.entity.LifeMoment
import com.garrovia.chat.common.net.entity.LoveBlessData
import com.garrovia.chat.common.net.entity.TitleTab
import app.icon.ContextIconUtils
import app.ui.databinding.RefreshEmptyRecyclerBinding
import app.ui.databinding.RefreshListBinding
import com.garrovia.chat.common.view.DividerDecoration
import app.feed.FeedManager
import feed.FeedAdapter
import feed.FeedTopicAdapter
import feed2.HomeLifeViewModel
import app.log.LogUtil as Logger
import recommend.RecommendAdapter
import res.R
import app.ui.dp2px
import app.user.UserManager
import app.util.MmkvUtil

@Route(path = "/life/fragment/friendList")
class FriendLifeListFragment : BaseFeedListFragment<RefreshEmptyRecyclerBinding>() {


    /**
     * Reads the tab from the "table" argument, or null without arguments; the view model and the
     * recommend-layout choice both depend on it.
     */
    private val tab by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getParcelable<TitleTab>("table")
    }

    /**
     * Bound only in initView when the tab asks for recommendations, and stays null otherwise, so
     * every use goes through safe calls.
     */
    private var recommendHeader: RefreshListBinding? = null

    /**
     * Nullable: null when the fragment has no arguments, -1 when the key is absent.
     */
    private val feedTopicId by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getInt("feedTopicId", -1)
    }

    private val mViewModel: HomeLifeViewModel by viewModels()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RefreshEmptyRecyclerBinding {
        return RefreshEmptyRecyclerBinding.inflate(inflater, container, false)
    }

    /**
     * Built over the view model's own moments list, so indexes that the view model returns line up
     * with adapter positions.
     */
    private val mFeedAdapter by lazy(LazyThreadSafetyMode.NONE) {
        FeedAdapter(
            mViewModel.isRecommendTipVisible(), mViewModel.moments
        ).apply {
            setOnItemClick {
                mViewModel.toggleLike(it)
            }
            setOnDeleteCallback {
                mViewModel.deleteFeed(it)
            }
            setOnCommentClick {
                // Returns early when the fragment is detached and has no activity.
                val activity = activity ?: return@setOnCommentClick
                val window = activity.findViewById<ViewGroup>(android.R.id.content)
                moments[it].feed?.let { feed ->
                    UserManager.getInstance().sendHeart(
                        activity,
                        window,
                        feed.uid,
                        1,
                        feed.id,
                        BuyDiamondViewFrontPage.DYNAMIC_GO.frontPage
                    )
                }
            }
            setOnShareClick { position ->
                val activity = activity ?: return@setOnShareClick
                // Closes any open dialog before a new one replaces it, so at most one comment
                // input is held.
                dialog?.dismiss()
                // The tip flag on the dialog is on only when the feed's isShowTips is exactly 1; a
                // null feed gives false.
                val isShowDialog = moments[position].feed?.isShowTips == 1
                dialog = CommentInputDialog.create(activity, isShowDialog) { content ->
                    mViewModel.commentFeed(position, content)
                }
                dialog?.show()
            }
            setCallback {
                checkCommentTip()
            }
        }
    }

    /**
     * Kept as a field so the FEED_COMMENT handler can close it once the new comment count arrives.
     */
    private var dialog: CommentInputDialog? = null

    /**
     * Starts with only the feed adapter; the topic adapter is inserted and removed by the topics
     * observer.
     */
    private val concatAdapter by lazy { ConcatAdapter(mFeedAdapter) }

    private val footerAdapter by lazy { FeedTopicAdapter(this, mViewModel.topics) }

    override fun observeData() {
        // Each page result rebinds the whole list and carries the selected position over from the
        // view model.
        binding.list.observePage(this, mViewModel.mFeedNewResult, mViewModel.moments) {
            mFeedAdapter.selectedPosition = mViewModel.feedPosition
            mFeedAdapter.notifyDataSetChanged()

            if (mViewModel.moments.isNotEmpty() && isVisible) {
                val recyclerView = binding.list.content.recyclerView
                // Autoplay waits one second. pendingScroll stays true if onPause removes the task
                // before it runs, so onResume can post it again.
                recyclerView.postDelayed(autoPlayTask, 1000)
                pendingScroll = true
            }

            mViewModel.currentTab?.let {
                // On the attention tab, the list's refresh layout is hidden while there are no
                // moments.
                if (it.type == HomeLifeViewModel.FeedTabType.ATTENTION.type) {
                    val recommendView = binding.list.content.refreshLayout
                    recommendView.visibility = if (mViewModel.moments.isEmpty()) View.GONE else View.VISIBLE
                }
            }
        }

        // Receives the index of a removed moment. If that empties the list, the first page is
        // loaded again.
        mViewModel.removeLiveData.observe(this) {
            mFeedAdapter.removeItemAt(it)
            if (mViewModel.moments.isEmpty()) {
                mViewModel.loadFriendFeed(true)
            }
        }

        mViewModel.topicsLiveData.observe(this) {
            dividerDecoration?.setHideCondition {
                it.isNullOrEmpty()
            }
            // Removing before re-adding keeps at most one copy of the topic adapter, always at
            // index 0.
            concatAdapter.removeAdapter(footerAdapter)
            if (it.isNotEmpty()) {
                concatAdapter.addAdapter(0, footerAdapter)
            }
            footerAdapter.notifyDataSetChanged()
        }
        LiveEventBus.get<FeedManager.FeedPraiseEvent>("FEED_PRAISE")
            .observe(this) { event ->
                val index = mViewModel.moments.indexOfFirst { it.feed?.id == event.feedId }
                // indexOfFirst gives -1 when the feed is not on this page, and the event is then
                // ignored.
                if (index != -1) {
                    mViewModel.moments[index].feed?.let { feed ->
                        feed.praiseState = event.praiseState
                        feed.praiseCount = event.praiseCount
                    }
                    mFeedAdapter.notifyItemChanged(index, FeedRefresh.Praise)
                }
            }

        LiveEventBus.get<FeedManager.CommentEvent>("FEED_COMMENT").observe(this) {
            val index = mViewModel.moments.indexOfFirst { moment -> moment.feed?.id == it.feedId }
            if (index != -1) {
                mViewModel.moments[index].feed?.apply {
                    commentNum = it.commentNum
                }
                // A confirmed comment closes the input dialog.
                dialog?.dismiss()
                mFeedAdapter.notifyItemChanged(index, FeedRefresh.Comment)
            }
        }

        LiveEventBus.get<LoveBlessData>("FEED_LOVE_BLESS").observe(this) { event ->
            val index = mViewModel.updateLove(event)
            if (index != -1) {
                mFeedAdapter.notifyItemChanged(index, FeedRefresh.Love)
            }
        }
        // Hot祝福更新
        LiveEventBus.get<HotBlessData>("FEED_HOT_BLESS").observe(this) { event ->
            val index = mViewModel.updateHot(event)
            if (index != -1) {
                mFeedAdapter.notifyItemChanged(index, FeedRefresh.Hot)
            }
        }
        mViewModel.recommendResult.observeState(this) {
            // The first success creates the adapter and layout manager over the shared
            // recommendUsers list; later successes only notify it.
            onSuccess {
                mRecommendAdapter?.let {
                    mRecommendAdapter?.notifyDataSetChanged()
                } ?: let {
                    mRecommendAdapter = RecommendAdapter(mViewModel.recommendUsers)
                    recommendHeader?.recyclerView?.adapter = mRecommendAdapter
                    recommendHeader?.recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                }
                recommendHeader?.refreshLayout?.finishRefresh()
                // Once users are recommended, the list's own refresh layout is hidden.
                if (mViewModel.recommendUsers.isNotEmpty()) {
                    binding.list.content.refreshLayout.visibility = View.GONE
                }
            }
            onFailed { _, _ ->
                recommendHeader?.refreshLayout?.finishRefresh()
            }
        }
        LiveEventBus.get<FollowStatusChangeBean>("USER_DETAIL_PAGE_FOLLOW_CHANGED").observe(this) {
            // Follow changes only matter while the recommend list is on screen, meaning its
            // adapter exists and the feed is empty.
            if (mRecommendAdapter != null && mViewModel.moments.isEmpty()) {
                val index = mViewModel.recommendUsers.indexOfFirst { adapter -> adapter.userId == it.uid }
                if (index != -1) {
                    mRecommendAdapter?.notifyItemChanged(index, 1)
                }
            }
        }
        LiveEventBus.get<String>("USER_HEART").observe(this@FriendLifeListFragment) {
            // The event carries a uid, and every moment by that user is marked greeted. A user
            // with three posts gets three row refreshes.
            mViewModel.moments.forEachIndexed { i, momentList ->
                if (momentList.feed?.uid == it) {
                    momentList.feed?.isGreet = 1
                    mFeedAdapter.notifyItemChanged(i, FeedRefresh.Heart)
                }
            }
        }
        LiveEventBus.get<LifeMoment>("FEED_PRIVATE").observe(this) {
            // updateMomentVisibility returns the row to refresh, or -1.
            val index = mViewModel.updateMomentVisibility(it)
            if (index != -1) {
                mFeedAdapter.notifyItemChanged(index, FeedRefresh.Private)
            }
        }
    }

    override fun initView() {
        mViewModel.setCurrentTab(tab)
        // The page size is set when the id is null (no arguments) or a real id, and skipped for -1
        // (key absent). For example, with feedTopicId = 7, setPageSize(7) is called.
        if (feedTopicId == null || feedTopicId != -1) {
            mViewModel.setPageSize(feedTopicId)
        }
        binding.list.content.recyclerView.run {
            adapter = concatAdapter
            clipToPadding = false
            val decoration = DividerDecoration()
            val dividerDrawable = ContextIconUtils.getDrawable(context, R.drawable.divider_feed)
            decoration.setDrawable(dividerDrawable)
            decoration.setSize(dp2px(1))
            decoration.setDrawTop(false)
            dividerDecoration = decoration
            addItemDecoration(decoration)
            val footerManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            layoutManager = footerManager
            // Hands the list to the base class setup after the adapter and layout manager are in
            // place.
            setupRecyclerView(this)
        }
        binding.list.setOnReload {
            loadFeeds()
        }
        binding.list.setOnLoadMore {
            mViewModel.loadFriendFeed(false)
        }
        // A null tab counts as no recommendation, so the plain empty layout is used.
        val hasRecommendLayout = tab?.needRecommend == 1
        if (hasRecommendLayout) {
            recommendHeader = RefreshListBinding.bind(binding.list.setEmptyLayout(R.layout.layout_recommend_user))
            recommendHeader?.refreshLayout?.setOnRefreshListener { loadFeeds() }
        } else {
            binding.list.setEmptyLayout(R.layout.layout_feed_empty)
        }
    }

    override fun initData() {
        // Calls within one second of the last load are ignored. lastInitTime starts at 0, so the
        // first call always loads.
        if (System.currentTimeMillis() - lastInitTime > 1000) {
            lastInitTime = System.currentTimeMillis()
            loadFeeds()
        }
    }

    private var lastInitTime = 0L

    /**
     * Always reloads the first feed page. Topics are fetched only on the Recommend tab.
     */
    private fun loadFeeds() {
        mViewModel.loadFriendFeed(true)
        if (mViewModel.currentTab?.type == HomeLifeViewModel.FeedTabType.Recommend.type) {
            mViewModel.loadTopics()
        }
    }

    private var mRecommendAdapter: RecommendAdapter? = null

    private var dividerDecoration: DividerDecoration? = null
    override fun onDestroy() {
        super.onDestroy()
        // Releases the shared player and cancels the base class job when the fragment is
        // destroyed.
        videoPlayer?.release()
        lifecycleJob?.cancel()
    }

    override fun onPause() {
        super.onPause()
        videoPlayer?.pause()
        mViewModel.resetLoadStartTime()
        // This drops the pending delayed autoplay so it cannot start video while paused.
        binding.list.content.recyclerView.removeCallbacks(autoPlayTask)
    }

    private var pendingScroll = false

    /**
     * Always starts the scan with position 0.
     */
    private val autoPlayTask = Runnable { autoPlayVideo(binding.list.content.recyclerView, 0) }

    override fun onResume() {
        super.onResume()
        // Checks run in priority order: an empty recommend screen or a slow start reloads the
        // feed, a pending autoplay is posted again, and otherwise a player that is ready simply
        // resumes.
        if (mRecommendAdapter != null && mViewModel.moments.isEmpty()) {
            mViewModel.loadFriendFeed(true)
        } else if (mViewModel.slowStart) {
            mViewModel.loadFriendFeed(true)
        } else if (pendingScroll) {
            val recyclerView = binding.list.content.recyclerView
            recyclerView.postDelayed(autoPlayTask, 1000)
        } else {
            if (videoPlayer?.playbackState == Player.STATE_READY) {
                videoPlayer?.play()
            }
        }
    }

    override fun getPlayerView(view: View): StyledPlayerView? {
        return view.findViewById(R.id.player_view)
    }

    /**
     * Scans only attached children and finds each holder through the view tag. The scan plays the
     * first row with a video whose player view is fully on screen, then stops.
     */
    override fun autoPlayVideo(recyclerView: RecyclerView, position: Int) {
        pendingScroll = false
        // runCatching swallows errors, such as a holder position past the end of a list that
        // changed meanwhile, so a failed scan just plays nothing.
        runCatching {
            val visibleChildCount = recyclerView.childCount
            val rect = Rect()
            for (i in 0 until visibleChildCount) {
                val holderView = recyclerView[i]
                if (holderView.tag is FeedAdapter.MomentHolder) {
                    val holder = holderView.tag as FeedAdapter.MomentHolder
                    Logger.d("test", "mPosition_${holder.bindingAdapterPosition}")
                    // -1 is RecyclerView.NO_POSITION, meaning a holder that is not bound to any
                    // row.
                    if (holder.bindingAdapterPosition != -1) {
                        val feedData = mViewModel.moments[holder.bindingAdapterPosition].feed
                        if (feedData?.video == null) {
                            continue
                        }
                        holder.binding.layoutVideo.playerView.getLocalVisibleRect(rect)
                        // The player counts as fully visible only when its visible rect runs from
                        // 0 down to 300dp. A player half scrolled off the top has top > 0, so it
                        // is only logged.
                        if (rect.top == 0 && rect.bottom == dp2px(300)) {
                            // A player that is already playing in the current view is left alone,
                            // and the scan moves on to the next row.
                            if (currentPlayerView == holder.binding.layoutVideo.playerView
                                && holder.binding.layoutVideo.playerView.player?.isPlaying == true
                            ) {
                                continue
                            }
                            playVideo(holder.binding.layoutVideo, feedData.video!!, position)
                            break
                        } else {
                            Logger.d("test", "${rect.top}_${rect.bottom}")
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs once per selectable state. It hides the comment tip in both the view model and the
     * adapter, refreshes the tip row, then clears selectable and records the time under
     * "commentTipDay".
     */
    private fun checkCommentTip() {
        try {
            if (mFeedAdapter.selectable) {
                mViewModel.setShowCommentTip(false)
                mFeedAdapter.setShowCommentTip(false)
                mFeedAdapter.notifyItemChanged(mViewModel.feedPosition, FeedRefresh.Tips)
                mFeedAdapter.selectable = false
                MmkvUtil.putLong("commentTipDay", System.currentTimeMillis())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
