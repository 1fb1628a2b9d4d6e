/*
 * Shows one user's life-moment feed in a RecyclerView, with a cover row built from the user's
 * details at the top. On resume, on reload and on some bus events it asks the view model for user
 * details. A successful reply resets both feed lists, inserts the cover and requests the first
 * page. The paging callback then redraws the adapter and posts a delayed scroll runnable. Praise,
 * comment and privacy events patch the matching item in lifeMoments and redraw only that row with
 * a payload, while video playback follows pause and resume.
 */
package com.garrovia.chat.feed.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chatinput.CommentInputDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.FeedRefresh
import com.garrovia.chat.common.net.entity.LifeMoment
import com.garrovia.chat.common.net.entity.LifeMomentType
import com.garrovia.chat.common.net.entity.LifeMomentWrap
import com.garrovia.chat.common.net.entity.UserDetailBean
import app.ui.databinding.ConstraintRecyclerBinding
import feed.LifeMomentAdapter
import res.R
import app.feed.FeedManager
import app.route.LifeRoutes
import feed2.UserLifeViewModel

@Route(path = "/life/fragment/user")
class UserLifeFragment : BaseFeedListFragment<ConstraintRecyclerBinding>() {

    private val viewModel by viewModels<UserLifeViewModel>()
    /**
     * Built on first access without locking, so it is only touched from the main thread. It shows
     * the view model's wrapFeeds list, so changes to that list appear only after a notify call.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        LifeMomentAdapter(viewModel.wrapFeeds) {
            LifeRoutes.showFeedPost(parentFragmentManager)
        }
    }
    var dialog: CommentInputDialog?=null
    /**
     * Kept as a single instance so that removeCallbacks in onPause matches the runnable posted
     * after each page load.
     */
    private val scrollToTopRunnable = Runnable {
        scrollToTop(binding.recyclerView.viewBinding.recyclerView, 0)
    }
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ConstraintRecyclerBinding {
        return ConstraintRecyclerBinding.inflate(inflater,container,false)
    }

    override fun observeData() {
        viewModel.userDetailState
            .observe(this) {
                onUserInfoLoaded(it)
            }
        binding.recyclerView.bindPaging(
            this,
            viewModel.feedPageState,
            viewModel.lifeMoments,
        ) {
            // Every page load redraws the whole list and posts one more copy of the runnable 1000
            // ms later. All pending copies are cleared in onPause.
            adapter.notifyDataSetChanged()
            val recyclerView = binding.recyclerView.viewBinding.recyclerView
            recyclerView.postDelayed(scrollToTopRunnable, 1000)
        }

        viewModel.deletedPosition.observe(this) {
            onFeedCountChanged(it)
        }

        LiveEventBus.get<LifeMoment>("FEED_PRIVATE").observe(this) {
            onPrivateChanged(it)
        }
        LiveEventBus.get<Boolean>("post_feed_success").observe(this) {
            onPostFeedSuccess(it)
        }
        LiveEventBus.get<FeedManager.FeedPraiseEvent>("FEED_PRAISE")
            .observe(this) {
            onPraiseUpdated(it)
        }
        LiveEventBus.get<FeedManager.CommentEvent>("FEED_COMMENT")
            .observe(this) {
            onCommentUpdated(it)
        }
        LiveEventBus.get<Any>("FEED_DELETE").observe(this) {
            // The channel is typed Any, so a payload that is not an Int reaches the handler as
            // null. For example, the true posted by notifyFeedDeleted arrives here as null.
            onFeedDeleted(it as? Int)
        }
        LiveEventBus.get<String>("USER_HEART").observe(this) {
            onUserGreeted(it)
        }

        LiveEventBus.get<Boolean>("REFRESH_FEED_INFO_MSG").observe(this) {
            onRefreshFeedInfo(it)
        }
    }

    override fun initData() {
    }

    override fun initView() {
        // Stays null when the "uid" argument is missing.
        viewModel.targetUserId = arguments?.getString("uid")
        arguments?.getBoolean("hasBottom")
        binding.recyclerView.viewBinding.recyclerView.apply {
            adapter = this@UserLifeFragment.adapter
            setClipToPadding(false)
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            initRecyclerListener(this)
        }
        binding.recyclerView.setOnReload {
            // Stops the current clip before the lists are cleared and rebuilt by the detail
            // reload.
            playerView?.player?.stop()
            refreshFeed()
        }
        binding.recyclerView.setOnLoadMore {
            // Passing false asks for the next page, while onUserInfoLoaded passes true to start
            // over.
            viewModel.getMyLifeFeed(false)
        }
    }

    override fun onPause() {
        super.onPause()
        videoPlayer?.pause()
        // This removes the delayed scrollToTop posted after a page load, so it never fires while
        // paused.
        binding.recyclerView.viewBinding.recyclerView.removeCallbacks(scrollToTopRunnable)
    }

    override fun onResume() {
        super.onResume()
        // Resume playback only when the player is already prepared
        if (videoPlayer?.playbackState == Player.STATE_READY) {
            videoPlayer?.play()
        }
        // Each resume reloads the user details, which clears and refills both lists.
        refreshFeed()
    }

    private fun onUserInfoLoaded(response: ApiResponse<UserDetailBean>) {
        if (response.isSuccess()) {
            // A failed response leaves the current lists untouched. On success, a placeholder
            // fills index 0 of lifeMoments while the cover fills index 0 of wrapFeeds. Indexes
            // found in lifeMoments are passed straight to notifyItemChanged on the adapter.
            viewModel.lifeMoments.clear()
            viewModel.wrapFeeds.clear()
            viewModel.lifeMoments.add(LifeRoutes.parseMockLifeMoment())
            // The user's cover is always shown as the first item
            viewModel.wrapFeeds.add(0, LifeMomentWrap(null, LifeMomentType.TopCover, userDetailBean = response.data))
            viewModel.getMyLifeFeed(true)
        }
    }

    private fun onCommentUpdated(event: FeedManager.CommentEvent) {
        val index = viewModel.lifeMoments.indexOfFirst {
            it.id == event.feedId
        }
        // An index of -1 means the feed is not in this user's list, so the event is ignored and
        // the comment dialog stays open.
        if (index != -1) {
            viewModel.lifeMoments[index].commentNum = event.commentNum
            dialog?.dismiss()
            adapter.notifyItemChanged(index, FeedRefresh.Comment)
        }
    }

    private fun onUserGreeted(s: String) {
        // Only the flag is changed, with no notify call, so rows show the new value the next time
        // they are bound.
        viewModel.lifeMoments.forEach {
            if (it.uid == s)
                it.isGreet = 1
        }
    }

    private fun onRefreshFeedInfo(b: Boolean?) {
        // A refresh happens only in states other than CREATED and STARTED, for example while
        // RESUMED. A paused fragment skips it because onResume refreshes anyway.
        if (lifecycle.currentState != Lifecycle.State.CREATED && lifecycle.currentState != Lifecycle.State.STARTED) {
            refreshFeed()
        }
    }

    private fun onPrivateChanged(moment: LifeMoment) {
        // The view model returns the updated item's index, or -1 when no item matches.
        val index = viewModel.updateAllowOtherSee(moment)
        if (index != -1) {
            adapter.notifyItemChanged(index, FeedRefresh.Private)
        }
    }

    private fun onPraiseUpdated(event: FeedManager.FeedPraiseEvent) {
        val index = viewModel.lifeMoments.indexOfFirst {
            it.id == event.feedId
        }
        if (index != -1) {
            viewModel.lifeMoments[index].run {
                praiseState = event.praiseState
                praiseCount = event.praiseCount
            }
            adapter.notifyItemChanged(index, FeedRefresh.Praise)
        }
    }


    private fun notifyFeedDeleted(index: Int) {
        // Posts true on FEED_DELETE, which this fragment's own observer casts to a null position.
        LiveEventBus.get<Boolean>("FEED_DELETE").post(true)
    }

    private fun refreshFeed() {
        viewModel.loadUserDetail()
    }


    private fun onFeedDeleted(position: Int?) {

    }

    private fun onFeedCountChanged(adapterPosition: Int?) {

    }

    private fun onPostFeedSuccess(success: Boolean?) {

    }

    override fun getPlayerView(itemView: View): StyledPlayerView? {
        // Finds the row's player view by id, or returns null for rows without one.
        return itemView.findViewById(R.id.playerView)
    }

    override fun scrollToTop(recyclerView: RecyclerView, position: Int) {

    }
}
