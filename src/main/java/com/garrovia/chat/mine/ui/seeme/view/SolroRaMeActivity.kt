/*
 * Shows a paged list of visitors that grows through load-more and opens a user's detail page when
 * an item is tapped. The first page is requested in initData. Results arrive through the visitors
 * state: a page replaces the list while the view model reports refreshing and is appended
 * otherwise. The view model also drives which refresh-layout animation is finished. The empty view
 * appears only after an error with nothing loaded.
 */
package com.garrovia.chat.mine.ui.seeme.view

import android.annotation.SuppressLint
import android.view.View
import androidx.activity.viewModels
import adapter.WhoSeeMeAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.net.entity.SolroRaMeBean
import com.garrovia.chat.common.view.SafeLinearLayoutManager
import app.user.UserManager
import app.user.WebNavigator
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.route.Router
import app.ui.setClickListener
import viewbinding.WhoSeeMeBinding
import app.solrora.SolroRaMeViewModel

@Route(path = "/see/me")
class SolroRaMeActivity : BaseActivity<WhoSeeMeBinding>() {

    private val viewModel: SolroRaMeViewModel by viewModels()
    /**
     * The adapter holds this same list, so the list is changed in place and then the adapter is
     * notified.
     */
    private val seeMeList = mutableListOf<SolroRaMeBean>()

    private var initialized = false
    private var adapter: WhoSeeMeAdapter? = null

    override fun createBinding(): WhoSeeMeBinding = WhoSeeMeBinding.inflate(layoutInflater)

    override fun initData() {
        viewModel.loadVisitors(true)
    }

    override fun initView() {
        // The pull gesture is off, so a full reload comes from initData or the empty view's
        // button.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(true)
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = SafeLinearLayoutManager(recyclerView.context)
        adapter = WhoSeeMeAdapter(recyclerView.context, seeMeList) { item ->
            Router.navigateWithString("/home/userDetail", item.userId)
        }
        recyclerView.adapter = adapter
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun observeData() {
        binding.emptyView.refreshButton.setClickListener { view -> onEmptyRefresh(view) }
        binding.customerServiceView.setClickListener { view -> openCustomerService(view) }
        binding.refreshLayout.setOnRefreshListener { layout -> onRefresh(layout) }
        binding.refreshLayout.setOnLoadMoreListener { layout -> onLoadMore(layout) }
        viewModel.visitors.observeState(this) {
            onSuccess { data ->
                if (viewModel.refreshing) {
                    seeMeList.clear()
                }
                seeMeList.addAll(data.list)
                adapter?.notifyDataSetChanged()
                // The visitor response also carries the VIP flag, which is copied into the cached
                // user info if there is any.
                UserManager.getInstance().userInfo?.vip = data.vip
                updateEmptyView()
            }
            onComplete {
                // The first page closes the refresh animation and later pages close the load-more
                // animation.
                if (viewModel.isFirstPage()) {
                    binding.refreshLayout.finishRefresh()
                } else {
                    binding.refreshLayout.finishLoadMore()
                }
                binding.refreshLayout.finishLoad()
            }
            onFailed { _, _ ->
                updateEmptyView()
            }
            onError {
                updateEmptyView(true)
            }
        }
    }

    /**
     * Empty list with visible true shows the view, empty with false leaves it as it is, and any
     * rows hide it, so after an error with no rows it shows, while with three loaded rows it stays
     * hidden.
     */
    private fun updateEmptyView(visible: Boolean = false) {
        if (seeMeList.isEmpty()) {
            if (visible) {
                binding.emptyView.root.visibility = View.VISIBLE
            }
        } else {
            binding.emptyView.root.visibility = View.GONE
        }
    }

    private fun onEmptyRefresh(view: View) {
        viewModel.loadVisitors(true)
    }

    private fun openCustomerService(view: View) {
        WebNavigator.openCustomerService()
    }

    private fun onRefresh(layout: RefreshLayout) {
        viewModel.loadVisitors(true)
    }

    private fun onLoadMore(layout: RefreshLayout) {
        // False asks for the next page, whose rows are appended unless the view model reports
        // refreshing.
        viewModel.loadVisitors(false)
    }
}
