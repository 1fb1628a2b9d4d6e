/*
 * Shows a paged list whose type and parent type come from the arguments bundle filled by
 * newInstance. The parent type picks the layout, a two-column grid for home and a single column
 * otherwise, and picks which event-bus filter channels are observed. Filter events, reload
 * requests and staleness checks on showing all go through viewModel.loadHomeList with the current
 * type and filter, while both load-more paths call fetchHomeList from viewModel.lastId. Results
 * come back through the bindData callback, which hands them to viewModel.bindHomeList and stamps
 * lastRefreshTime for the timed reload checks.
 */
package com.garrovia.chat.home.ui.commend

import app.home.adapter.CyvaNiaAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseFragment
import com.garrovia.chat.common.net.entity.BannerResponse
import com.garrovia.chat.common.net.entity.HomeFilterBean
import cyvania.CyvaNiaViewModel
import databinding.FragmentCommendListBinding
import listener.LoadMoreScrollListener
import res.R
import app.ui.dp2px

class CyvaNiaFragment : BaseFragment<FragmentCommendListBinding>() {

    /**
     * Without arguments both values fall back to 0, so parentType 0 matches neither parent
     * constant and the fragment takes the non-nearby path: home filter channel and linear layout.
     */
    val type: Int by lazy { arguments?.getInt(TYPE_KEY_ARG) ?: 0 }
    val parentType: Int by lazy { arguments?.getInt(PARENT_TYPE_KEY_ARG) ?: 0 }
    var filter = HomeFilterBean()
    var adapter: CyvaNiaAdapter? = null
    /**
     * Stays 0 until the first bindData callback, so the first staleness check always passes, e.g.
     * now minus 0 exceeds 900000.
     */
    var lastRefreshTime = 0L

    val viewModel by viewModels<CyvaNiaViewModel>()
    /**
     * Lazy, so parentType is read once when initView sets the layout manager: 1 gives a two-span
     * grid, 2 or 0 a linear list.
     */
    val layoutManager by lazy {
        when (parentType) {
            PARENT_TYPE_HOME -> GridLayoutManager(activity, 2)
            else -> LinearLayoutManager(activity)
        }
    }

    private val responseObserver = Observer<BannerResponse> { }

    companion object {
        const val PARENT_TYPE_HOME = 1
        const val PARENT_TYPE_NEARBY = 2
        const val TYPE_KEY_ARG = "TYPE_KEY"
        const val PARENT_TYPE_KEY_ARG = "PARENT_TYPE_KEY"
        const val TYPE_DEFAULT = 0
        const val TYPE_HOME = 1
        const val TYPE_NEARBY = 2

        @JvmStatic
        fun newInstance(type: Int, parentType: Int): CyvaNiaFragment {
            val fragment = CyvaNiaFragment()
            val args = Bundle()
            args.putInt(TYPE_KEY_ARG, type)
            args.putInt(PARENT_TYPE_KEY_ARG, parentType)
            fragment.arguments = args
            return fragment
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentCommendListBinding.inflate(inflater)

    override fun initListener() {
        if (parentType == PARENT_TYPE_NEARBY) {
            LiveEventBus.get<HomeFilterBean>("NEARBY_FILTER_REFRESH").observe(this) { filterBean ->
                // keep the currently selected city when the other filters change
                filterBean.nowCityId = filter.nowCityId
                filter = filterBean
                reloadList()
            }
            // Only the city id is copied, so the other filter fields chosen earlier stay in place.
            LiveEventBus.get<HomeFilterBean>("NEARBY_CITY_FILTER_REFRESH").observe(this) { filterBean ->
                filter.nowCityId = filterBean.nowCityId
                reloadList()
            }
        } else {
            LiveEventBus.get<HomeFilterBean>("HOME_FILTER_REFRESH").observe(this) { filterBean ->
                filter = filterBean
                reloadList()
            }
        }
        binding.listLayout.setOnReload {
            viewModel.loadHomeList(this, type, filter)
        }
        binding.listLayout.setOnLoadMore {
            // On the first page no request is sent; finishLoadMore closes the pull-up state so the
            // footer does not stay pending.
            if (!viewModel.isFirstPage()) {
                viewModel.fetchHomeList(this, type, viewModel.lastId, filter)
            } else {
                binding.listLayout.contentBinding.refreshLayout.finishLoadMore()
            }
        }
        // A second route to the same paging call, triggered by scrolling rather than the pull-up
        // gesture; on the first page it does nothing.
        binding.listLayout.contentBinding.recyclerView.addOnScrollListener(LoadMoreScrollListener(onLoadMore = {
            if (!viewModel.isFirstPage()) {
                viewModel.fetchHomeList(this, type, viewModel.lastId, filter)
            }
        }))
        // The timestamp is updated even when the delivered list is null.
        binding.listLayout.bindData(this, viewModel.homeList, viewModel.homeItems) {
            if (it != null) {
                viewModel.bindHomeList(this, binding, it)
            }
            lastRefreshTime = System.currentTimeMillis()
        }
        // Only true triggers a reload; false is ignored.
        LiveEventBus.get<Boolean>("HOME_REFRESH_LIST_KEY").observe(this) { isClear ->
            if (isClear) {
                viewModel.loadHomeList(this, type, filter)
            }
        }
        // If no adapter is set, the greeting mark is dropped.
        LiveEventBus.get<String>("USER_HEART").observe(this) { adapter?.markGreeted(it) }
    }

    override fun onPostCreate() {
        val now = System.currentTimeMillis()
        // reload when the list is older than 15 minutes
        if (now - lastRefreshTime > 900_000L) {
            viewModel.loadHomeList(this, type, filter)
        }
    }

    override fun initData() {
        // With no adapter the first page is fetched from id 0; otherwise the kept adapter is
        // reattached instead of fetching again.
        if (adapter == null) {
            viewModel.fetchHomeList(this, type, 0, filter)
        } else {
            binding.listLayout.contentBinding.recyclerView.adapter = adapter
        }
    }

    override fun initView() {
        binding.listLayout.contentBinding.hintText.text = getString(R.string.commend_list_hint)
        binding.listLayout.contentBinding.recyclerView.layoutManager = layoutManager
        // A zero change duration stops item updates from cross-fading.
        binding.listLayout.contentBinding.recyclerView.itemAnimator?.changeDuration = 0L
        // Items draw into the padding, and the larger 90 bottom value leaves space below the last
        // item.
        binding.listLayout.contentBinding.recyclerView.clipToPadding = false
        binding.listLayout.contentBinding.recyclerView.setPadding(
            dp2px(9.5), dp2px(11.5), dp2px(9.5),
            dp2px(90)
        )
    }

    override fun onDestroyView() {
        // The view's handler is the whole window's, so its pending posts are dropped only when the
        // window goes with the activity.
        if (activity?.isFinishing == true) binding.root.handler?.removeCallbacksAndMessages(null)
        // Clearing it makes the next initData fetch the first page again.
        adapter = null
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The isAdded check keeps the reload from running while the fragment is detached.
        if (!hidden && isAdded) {
            val now = System.currentTimeMillis()
            // reload when the list is older than one minute
            if (now - lastRefreshTime > 60_000L) {
                viewModel.loadHomeList(this, type, filter)
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        val now = System.currentTimeMillis()
        // Same one-minute rule as onHiddenChanged: a list refreshed 45 seconds ago stays, one
        // refreshed 61 seconds ago reloads.
        if (isVisibleToUser && isAdded && now - lastRefreshTime > 60_000L) {
            viewModel.loadHomeList(this, type, filter)
        }
    }

    /**
     * Shared by the filter observers so each filter change reloads with the updated filter.
     */
    fun reloadList() {
        viewModel.loadHomeList(this, type, filter)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
