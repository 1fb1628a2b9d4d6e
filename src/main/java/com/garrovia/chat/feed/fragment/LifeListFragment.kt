/*
 * Shows one tab of a two-column staggered feed of moments. The list is backed by
 * HomeLifeViewModel, and a topic adapter can be placed above it. For recommend-enabled tabs, the
 * empty state is a list of recommended users. Loads go through loadLifeFeed with the shared
 * filter. observeData binds the results to the list and schedules video autoplay. Event-bus events
 * patch entries of viewModel.feeds in place, then notify one position with a FeedRefresh payload
 * so only that part rebinds. pendingScroll and autoPlayRunnable carry a pending autoplay across
 * pause and resume.
 */
package com.garrovia.chat.feed.fragment

import feed.FeedAdapter
import feed.FeedTopicAdapter
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.net.entity.BuyDiamondViewFrontPage
import com.garrovia.chat.common.net.entity.FeedRefresh
import com.garrovia.chat.common.net.entity.FollowStatusChangeBean
import com.garrovia.chat.common.net.entity.HomeFilterBean
import com.garrovia.chat.common.net.entity.HotBlessData
import com.garrovia.chat.common.net.entity.LifeMoment
import com.garrovia.chat.common.net.entity.LoveBlessData
import com.garrovia.chat.common.net.entity.TitleTab
import app.ui.databinding.RefreshEmptyRecyclerBinding
import app.ui.databinding.RefreshListBinding
import decoration.SpaceItemDecoration
import app.chatinput.CommentInputDialog
import app.feed.FeedManager
import helper.EmptyHelper
import app.log.LogUtil
import recommend.RecommendAdapter as RecommendUserAdapter
import res.R
import app.util.MmkvUtil
import app.user.UserManager
import app.ui.dp2px
import feed2.HomeLifeViewModel

@Route(path = "/life/fragment/list")
class LifeListFragment : BaseFeedListFragment<RefreshEmptyRecyclerBinding>() {
    private val viewModel by viewModels<HomeLifeViewModel>()

    /**
     * Throttles initData so that a second call within 1000 ms is ignored. For example, calls at
     * 5000 and 5600 differ by 600, which is not above 1000, so the second call does nothing.
     */
    private var lastRefreshTime = 0L

    private var recommendBinding: RefreshListBinding? = null

    private var recommendAdapter: RecommendUserAdapter? = null

    /**
     * The adapter receives viewModel.feeds itself, so the view model's edits to that list reach
     * the adapter only through the notify calls made below.
     */
    private val feedAdapter by lazy(LazyThreadSafetyMode.NONE) {
        FeedAdapter(
            viewModel.isRecommendTipVisible(),
            viewModel.feeds
        ).apply {
            setOnItemClick {
                viewModel.toggleLike(it)
            }
            setOnDeleteCallback {
                viewModel.deleteFeed(it)
            }
            // Despite the callback's name, this sends one heart to the feed author for this feed
            // id, attached to the activity's content view. It does nothing when the fragment is
            // detached or the item has no feed.
            setOnCommentClick {
                activity?.let { activity ->
                    val group = activity.findViewById<ViewGroup>(android.R.id.content)
                    items[it].feed?.apply {
                        UserManager.instance.sendHeart(activity, group, uid, 1, id, BuyDiamondViewFrontPage.DYNAMIC_GO.frontPage)
                    }
                }
            }
            // Opens the comment input. Any earlier dialog is dismissed first, so only one is held.
            // Tips show only when the feed exists and isShowTips is 1.
            setOnShareClick { position ->
                activity?.let { activity ->
                    commentDialog?.dismiss()
                    // 发送评论
                    val feed = items[position].feed
                    val needCheck = feed?.isShowTips == 1
                    commentDialog = CommentInputDialog.create(activity, showTips = feed != null && needCheck) { content ->
                        viewModel.commentFeed(position, content)
                    }
                    commentDialog?.show()
                }
            }
            setCallback {
                showCommentTipOnce()
            }
        }
    }

    /**
     * Kept so that onFeedCommented can close the dialog once the comment event for that feed
     * arrives.
     */
    private var commentDialog: CommentInputDialog? = null

    /**
     * Set when an autoplay is scheduled and cleared only inside autoPlayVideo. This lets onResume
     * repost a runnable that onPause removed before it ran.
     */
    private var pendingScroll = false

    private val autoPlayRunnable = Runnable { autoPlayVideo(binding.recyclerView.content.list, 0) }

    /**
     * Despite the field name, onFeedsLoaded inserts this adapter at index 0, so topics appear
     * above the feeds.
     */
    private val footerAdapter by lazy {
        FeedTopicAdapter(this, viewModel.topics)
    }

    private val wrapperAdapter by lazy {
        ConcatAdapter(feedAdapter)
    }

    private var emptyHelper: EmptyHelper? = null

    val titleTab by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getParcelable<TitleTab>("table")
    }

    /**
     * Null when the fragment has no arguments, and -1 when the key is absent.
     */
    val feedTopicId by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getInt("feedTopicId", -1)
    }

    override fun initData() {
        if (System.currentTimeMillis() - lastRefreshTime > 1000L) {
            lastRefreshTime = System.currentTimeMillis()
            refreshFeeds()
        }
    }

    override fun initView() {
        viewModel.setCurrentTab(titleTab)
        // This test passes for null and for every value except -1, so setPageSize can receive
        // null.
        if (feedTopicId == null || feedTopicId != -1){
            viewModel.setPageSize(feedTopicId)
        }
        binding.recyclerView.content.list.apply {
            adapter = wrapperAdapter
            // Together with clipToPadding false, the 90dp bottom padding lets the last cards
            // scroll clear of the bottom edge.
            setPadding(dp2px(9.5), dp2px(11.5), dp2px(9.5), dp2px(90))
            clipToPadding = false
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            // Avoids stacking a second spacing decoration if this runs again on the same list.
            if (itemDecorationCount == 0) {
                addItemDecoration(SpaceItemDecoration(dp2px(2.5)))
            }
        }

        binding.recyclerView.setOnReload {
            refreshFeeds()
        }

        binding.recyclerView.setOnLoadMore {
            viewModel.loadLifeFeed(false, filter)
        }
        val needRecommend = titleTab?.needRecommend
        // Only the exact value 1 enables the recommend empty layout; null or any other value falls
        // back to the plain empty layout.
        var needShowRecommend = needRecommend != null && needRecommend == 1

        if (needShowRecommend) {
            // recommendBinding stays null on other tabs, so the recommendResult handler then
            // touches no views.
            recommendBinding = RefreshListBinding.bind(binding.recyclerView.setEmptyLayout(R.layout.layout_recommend_empty))
            recommendBinding?.refreshLayout?.setOnRefreshListener {
                refreshFeeds()
            }
        } else {
            binding.recyclerView.setEmptyLayout(R.layout.layout_list_empty)
        }
    }

    /**
     * Reloads the first page with the current filter. On the Recommend tab it also reloads the
     * recommended users.
     */
    private fun refreshFeeds() {
        viewModel.loadLifeFeed(true, filter)
        if (viewModel.currentTab?.type == HomeLifeViewModel.FeedTabType.Recommend.type2) {
            viewModel.loadRecommend()
        }
    }

    override fun observeData() {
        binding.recyclerView.bindList(this, viewModel.feedResult, viewModel.feeds) {
            feedAdapter.selectedPosition = viewModel.feedPosition
            feedAdapter.notifyDataSetChanged()
            if (viewModel.feeds.isNotEmpty() && isVisible) {
                binding.recyclerView.content.list.apply {
                    // The one-second delay gives the grid time to lay out before visible players
                    // are measured.
                    postDelayed(autoPlayRunnable, 1000)
                    pendingScroll = true
                }
            }
            // On the attention tab the feed list is hidden while empty and shown again once feeds
            // exist.
            if (viewModel.currentTab?.type == HomeLifeViewModel.FeedTabType.ATTENTION.type2){
                binding.recyclerView.content.refreshLayout.visibility = if (viewModel.feeds.isEmpty()) View.GONE else View.VISIBLE
            }
        }

        // Emits the index of a feed that was removed; the handler drops it from the adapter.
        viewModel.removedIndexLiveData.observe(this) {
            onUnreadCountChanged(it)
        }

        viewModel.topicsLiveData.observe(this) {
            onFeedsLoaded(it)
        }

        LiveEventBus.get<FeedManager.FeedPraiseEvent>("FEED_PRAISE").observe(this) {
            onFeedPraised(it)
        }

        LiveEventBus.get<FeedManager.CommentEvent>("FEED_COMMENT").observe(this) {
            onFeedCommented(it)
        }

        LiveEventBus.get<LoveBlessData>("FEED_LOVE_BLESS").observe(this) {
            onLoveBless(it)
        }

        LiveEventBus.get<HotBlessData>("FEED_HOT_BLESS").observe(this) {
            onHotBless(it)
        }

        // The first success creates the user adapter and a vertical layout; later successes only
        // notify it. Pull-to-refresh is ended on both success and failure. The feed list is hidden
        // whenever recommended users exist.
        viewModel.recommendResult.observeState(this) {
            onSuccess {
                if (recommendAdapter == null) {
                    recommendAdapter = RecommendUserAdapter(viewModel.recommendUsers)
                    recommendBinding?.apply {
                        recyclerView.adapter = recommendAdapter
                        recyclerView.layoutManager = LinearLayoutManager(
                            context,
                            RecyclerView.VERTICAL,
                            false
                        )
                    }
                } else {
                    recommendAdapter?.notifyDataSetChanged()
                }
                recommendBinding?.refreshLayout?.finishRefresh()
                if (viewModel.recommendUsers.isNotEmpty()) {
                    binding.recyclerView.content.refreshLayout.visibility = View.GONE
                }
            }
            onFailed { _, _ ->
                recommendBinding?.refreshLayout?.finishRefresh()
            }
        }
        LiveEventBus.get<FollowStatusChangeBean>("USER_DETAIL_PAGE_FOLLOW_CHANGED").observe(this) {
            onFollowChanged(it)
        }
        LiveEventBus.get<String>("USER_HEART").observe(this) {
            onUserHeartSent(it)
        }
        LiveEventBus.get<LifeMoment>("FEED_PRIVATE").observe(this) {
            onFeedPrivated(it)
        }
        // The city filter is subscribed only for the nearby tab.
        if (titleTab?.type == HomeLifeViewModel.FeedTabType.NEARBY.type2){
            LiveEventBus.get<HomeFilterBean>("HOME_LIFE_CITY_FILTER_REFRESH").observe(this) {
                onCityFilterChanged(it)
            }
        }
    }

    /**
     * Shared by every loadLifeFeed call; onCityFilterChanged changes only its nowCityId.
     */
    var filter: HomeFilterBean = HomeFilterBean()

    /**
     * Removing before re-adding keeps at most one topic adapter, always at index 0. An empty topic
     * list leaves it removed.
     */
    private fun onFeedsLoaded(list: List<*>) {
        emptyHelper?.setEmptyCheck {
            list.isEmpty()
        }
        wrapperAdapter.removeAdapter(footerAdapter)
        if (list.isNotEmpty()) {
            wrapperAdapter.addAdapter(0, footerAdapter)
        }
        footerAdapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
        // playerJob comes from the base class and is cancelled after the player is released.
        playerJob?.cancel()
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
        viewModel.resetLoadStartTime()
        // Only the runnable is removed; pendingScroll keeps its value, so onResume can schedule
        // autoplay again.
        binding.recyclerView.content.list.removeCallbacks(autoPlayRunnable)
    }

    override fun onResume() {
        super.onResume()
        val layoutManager = binding.recyclerView.content.list.layoutManager
        if (layoutManager is StaggeredGridLayoutManager) {
            // Makes the staggered grid reassign item spans when the page returns.
            layoutManager.invalidateSpanAssignments()
        }
        // Only the first matching branch runs, in this order: reload when the recommend list is
        // showing and there are no feeds, reload on slowStart, repost a pending autoplay, and
        // otherwise resume a player that is ready.
        if (recommendAdapter != null && viewModel.feeds.isEmpty()) {
            viewModel.loadLifeFeed(true, filter)
        } else if (viewModel.slowStart) {
            viewModel.loadLifeFeed(true, filter)
        } else if (pendingScroll) {
            binding.recyclerView.content.list.apply {
                postDelayed(autoPlayRunnable, 1000)
            }
        } else if (player?.playbackState == Player.STATE_READY) {
            player?.play()
        }
    }

    /**
     * Finds the feed by id and updates its praise fields in place. The Praise payload then rebinds
     * only that part; feeds not in this list give -1 and are ignored.
     */
    private fun onFeedPraised(event: FeedManager.FeedPraiseEvent) {
        val targetIndex = viewModel.feeds.indexOfFirst {
            it.feed?.id == event.feedId
        }
        if (targetIndex != -1) {
            viewModel.feeds[targetIndex].feed?.let {
                it.praiseState = event.praiseState
                it.praiseCount = event.praiseCount
            }
            feedAdapter.notifyItemChanged(targetIndex, FeedRefresh.Praise)
        }
    }

    private fun onFeedCommented(event: FeedManager.CommentEvent) {
        val targetIndex = viewModel.feeds.indexOfFirst {
            it.feed?.id == event.feedId
        }
        if (targetIndex != -1) {
            viewModel.feeds[targetIndex].feed?.let {
                it.commentNum = event.commentNum
            }
            // The dialog is closed only when the commented feed is present in this tab's list.
            commentDialog?.dismiss()
            feedAdapter.notifyItemChanged(targetIndex, FeedRefresh.Comment)
        }
    }

    private fun onLoveBless(data: LoveBlessData) {
        // updateLove returns the changed index, or -1 when the feed is not present.
        val targetIndex = viewModel.updateLove(data)
        if (targetIndex != -1) {
            feedAdapter.notifyItemChanged(targetIndex, FeedRefresh.Love)
        }
    }

    private fun onHotBless(data: HotBlessData) {
        val targetIndex = viewModel.updateHot(data)
        if (targetIndex != -1) {
            feedAdapter.notifyItemChanged(targetIndex, FeedRefresh.Hot)
        }
    }


    /**
     * Only matters while the recommend list stands in for an empty feed. The matching user row is
     * rebound with payload 1.
     */
    private fun onFollowChanged(bean: FollowStatusChangeBean) {
        if (recommendAdapter != null) {
            if (viewModel.feeds.isEmpty()) {
                //无关注内容
                val index = viewModel.recommendUsers.indexOfFirst {
                    it.userId == bean.uid
                }
                if (index != -1) {
                    recommendAdapter?.notifyItemChanged(index, 1)
                }
            }
        }
    }

    private fun onUserHeartSent(userId: String) {
        // Every feed by that user is marked as greeted, and each one is notified separately,
        // because one user can have several moments in the list.
        viewModel.feeds.forEachIndexed { index, feedNewBean ->
            feedNewBean.feed?.apply {
                if (this.uid == userId) {
                    isGreet = 1
                    feedAdapter.notifyItemChanged(index, FeedRefresh.Heart)
                }
            }
        }
    }

    private fun onFeedPrivated(moment: LifeMoment) {
        val targetFeedIndex = viewModel.updateMomentVisibility(moment)
        if (targetFeedIndex != -1) {
            feedAdapter.notifyItemChanged(targetFeedIndex, FeedRefresh.Private)
        }
    }

    /**
     * Copies only the city id into the shared filter, then reloads from the first page.
     */
    private fun onCityFilterChanged(bean: HomeFilterBean){
        filter.nowCityId = bean.nowCityId
        viewModel.loadLifeFeed(true, filter)
    }

    private fun showCommentTipOnce() {
        try {
            // Runs only while the adapter is selectable. It turns the tip off, rebinds the item at
            // feedPosition, disables selection and stores the current time under commentTipDay, so
            // it fires once per enable. Any exception is printed and swallowed.
            if (feedAdapter.isSelectable) {
                viewModel.setShowCommentTip(false)
                feedAdapter.setShowCommentTip(false)
                feedAdapter.notifyItemChanged(viewModel.feedPosition, FeedRefresh.Tips)
                feedAdapter.setSelectable(false)
                MmkvUtil.putLong("commentTipDay", System.currentTimeMillis())
            }
        } catch (e:Exception) {
            e.printStackTrace()
        }
    }

    private fun onUnreadCountChanged(integer: Int) {
        feedAdapter.removeItemAt(integer)
        // When the last feed is removed, the first page is reloaded.
        if (viewModel.feeds.isEmpty()){
            viewModel.loadLifeFeed(true, filter)
        }
    }

    /**
     * Scans the attached children in layout order, finding each holder through the view tag. It
     * skips rows without a position, feed or video, plays the first suitable video and returns;
     * runCatching swallows any error raised during the scan.
     */
    override fun autoPlayVideo(recyclerView: RecyclerView, timeMills: Int) {
        pendingScroll = false
        runCatching {
            val childCount = recyclerView.childCount
            val rect = Rect()
            for (i in 0 until childCount) {
                val view = recyclerView[i]
                if (view.tag is FeedAdapter.MomentHolder) {
                    val holder = view.tag as FeedAdapter.MomentHolder
                    LogUtil.d("test", "mPosition_${holder.bindingAdapterPosition}")
                    val position = holder.bindingAdapterPosition
                    if (position == RecyclerView.NO_POSITION) continue
                    // bindingAdapterPosition is local to feedAdapter, so it indexes feeds directly
                    // even when the topic adapter sits before it.
                    val feedBean = viewModel.feeds[position].feed ?: continue
                    val video = feedBean.video ?: continue
                    holder.binding.layoutVideo.playerView.getLocalVisibleRect(rect)
                    // Requires the player to be fully on screen. For example, a card scrolled
                    // halfway off gives a top above 0 or a bottom below 300dp, and is skipped.
                    val targetRect = rect.top == 0 && rect.bottom == dp2px(300)
                    if (!targetRect) {
                        LogUtil.d("test", "${rect.top}_${rect.bottom}")
                        continue
                    }

                    val isCurrentView =
                        currentPlayerView() == holder.binding.layoutVideo.playerView && holder.binding.layoutVideo.playerView.player?.isPlaying == true
                    // The visible video is already playing, keep looking
                    if (isCurrentView) continue
                    // Starts from timeMills; the autoplay runnable always passes 0.
                    playVideo(holder.binding.layoutVideo, video, timeMills)
                    return
                }
            }
        }
    }

    override fun findPlayerView(view: View): StyledPlayerView? {
        return view.findViewById(R.id.player_view)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RefreshEmptyRecyclerBinding {
        // Passes false so that the fragment machinery attaches the inflated view to the container.
        return RefreshEmptyRecyclerBinding.inflate(inflater, container, false)
    }
}
