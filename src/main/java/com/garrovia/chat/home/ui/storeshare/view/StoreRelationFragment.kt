/*
 * Shows a paged list of contacts fetched through FriendsFollowFansViewModel and lets the user pick
 * one as the recipient of the activity's StoreSendBean. initData requests the first page, and each
 * load-more pull requests the next. The view model's live data pushes each page into the shared
 * contacts list that backs the adapter, then the empty view is toggled. Tapping a contact opens
 * StoreSendDialog, and a completed send posts an event and closes the host activity.
 */
package com.garrovia.chat.home.ui.storeshare.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import databinding.VideoLayoutBinding
import app.friends.FriendsFollowFansViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseFragment
import com.garrovia.chat.common.dialog.StoreSendDialog
import com.garrovia.chat.common.net.entity.FriendsFollowFansBean
import com.garrovia.chat.common.net.entity.StoreSendBean
import com.garrovia.chat.common.view.SafeLinearLayoutManager
import adapter.ContactAdapter

class StoreRelationFragment : BaseFragment<VideoLayoutBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(type: Int) = StoreRelationFragment()
            .apply {
                // The value is stored under "type", the key the lazy type property reads back.
                arguments = bundleOf("type" to type)
            }
    }

    private var adapter: ContactAdapter? = null

    /**
     * Page type from the arguments; selects which relation list is loaded.
     */
    private val type: Int by lazy(LazyThreadSafetyMode.NONE) {
        // Missing arguments fall back to 0, which loadPage maps to list kind 3.
        arguments?.getInt("type") ?: 0
    }

    /**
     * Comes from the host activity's intent, so it is null when there is no activity or no extra;
     * the tap handler then sets nothing and passes null to the dialog.
     */
    private val sendBean: StoreSendBean? by lazy {
        activity?.intent?.getParcelableExtra("INFO_KEY")
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VideoLayoutBinding {
        return VideoLayoutBinding.inflate(layoutInflater)
    }

    private val viewModel: FriendsFollowFansViewModel by viewModels()
    /**
     * The same list instance is given to ContactAdapter, so onSuccess mutates it in place and then
     * notifies.
     */
    private val contacts = mutableListOf<FriendsFollowFansBean>()

    @SuppressLint("NotifyDataSetChanged")
    override fun initListener() {
        binding.refreshLayout.setOnRefreshListener { loadPage(true) }
        binding.refreshLayout.setOnLoadMoreListener { loadPage(false) }

        viewModel.followFansLiveData.observeState(this) {

            onSuccess { pageData ->
                if (viewModel.isRefreshing) contacts.clear()
                contacts.addAll(pageData.list)
                adapter?.notifyDataSetChanged()
                updateEmptyState()
            }

            onComplete {
                // When the view model reports the first page, load-more is closed with no more
                // data; otherwise it is ended normally.
                if (viewModel.isFirstPage) binding.refreshLayout.finishLoadMoreWithNoMoreData() else binding.refreshLayout.finishLoadMore()
                binding.refreshLayout.finishRefresh()
            }

            // Failures keep whatever contacts are already loaded and only update visibility.
            onFailed { _, _ ->
                updateEmptyState()
            }

            onError {
                updateEmptyState()
            }
        }
    }


    override fun initView() {
        with(binding.refreshLayout) {
            // With pull-to-refresh off, only initData issues a refresh load.
            setEnableRefresh(false)
            setEnableLoadMore(true)
        }

        binding.rvContact.apply {
            layoutManager = SafeLinearLayoutManager(context)
            adapter = ContactAdapter(context, contacts) {
                sendBean?.toUserId = it.uid
                sendBean?.toUserName = it.nickname
                sendBean?.toUserAvatar = it.avatar
                // After a successful send, listeners are told and the host activity is closed.
                StoreSendDialog.show(context, sendBean) { _ ->
                    LiveEventBus.get<Boolean>("STORE_SEND_SUCCESS").post(true)
                    activity?.finish()
                }

            }.also {
                // Kept so the live-data observer can notify the adapter.
                this@StoreRelationFragment.adapter = it
            }
        }
    }

    private fun updateEmptyState() {
        if (contacts.isEmpty()) {
            binding.tvEmpty.visibility = View.VISIBLE
            binding.rvContact.visibility = View.GONE
        } else {
            binding.tvEmpty.visibility = View.GONE
            binding.rvContact.visibility = View.VISIBLE
        }
    }

    private fun loadPage(isRefresh: Boolean) {
        // Type 0 loads kind 3, type 1 loads kind 1, and type 2 loads kind 2; any other type loads
        // nothing.
        when (type) {
            0 -> viewModel.loadFriendFollowFans(isRefresh, 3)
            1 -> viewModel.loadFriendFollowFans(isRefresh, 1)
            2 -> viewModel.loadFriendFollowFans(isRefresh, 2)
        }

    }

    override fun initData() {
        loadPage(true)
    }

}
