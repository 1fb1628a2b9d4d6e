/*
 * Shows a paged, refreshable list of praise records: type 0 lists the user's own praise and any
 * other type lists praise received. The type travels through the fragment arguments and is read
 * lazily. initView wires the list and its load-more and reload callbacks to loadPage. initListener
 * redraws the adapter whenever the view model publishes a page. onResume triggers a fresh
 * first-page load each time.
 */
package com.garrovia.chat.feed.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.route.LifeRoutes
import app.ui.databinding.RefreshEmptyListBinding
import app.ui.dp2px
import com.garrovia.chat.common.base.BaseFragment
import com.garrovia.chat.common.net.entity.PageBean
import com.garrovia.chat.common.net.entity.PraiseLog
import feed.PraiseAdapter
import feed2.PraiseLogVM
import res.R

/**
 * 我的点赞&被点赞
 *
 */
class PraiseLogFragment : BaseFragment<RefreshEmptyListBinding>() {
    companion object {
        @JvmStatic
        fun newInstance(type: Int) = PraiseLogFragment().apply {
            // Stored under the "type" key; the lazy type property reads it back and falls back to
            // 0 when there are no arguments.
            arguments = bundleOf("type" to type)
        }
    }

    private val viewModel by viewModels<PraiseLogVM>()
    /**
     * The adapter holds the view model's praiseLogs list itself, so notifyDataSetChanged shows
     * whatever the view model has put into it.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { PraiseAdapter(viewModel.praiseLogs, type) }
    private val type by lazy(LazyThreadSafetyMode.NONE) { arguments?.getInt("type") ?: 0 }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RefreshEmptyListBinding {
        return RefreshEmptyListBinding.inflate(layoutInflater, container, false)
    }

    override fun initView() {
        viewModel.pageNumber = type
        binding.recyclerView.apply {
            this.contentBinding.rvList.run {
                adapter = this@PraiseLogFragment.adapter
                updatePadding(bottom = 16.dp2px())
                clipToPadding = false
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            }
            setOnLoadMore { loadPage(false) }
            setOnReload { loadPage(true) }
            // The empty view's action opens the feed-post route.
            emptyView?.findViewById<TextView>(R.id.emptyAction)?.setOnClickListener { onEmptyViewClicked() }
        }
    }

    override fun initListener() {
        binding.recyclerView.observe(
            this,
            viewModel.praiseLogsResult,
            viewModel.praiseLogs
        ) { _: PageBean<PraiseLog>? -> adapter.notifyDataSetChanged() }
    }

    override fun initData() = Unit

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the fragment reloads from the first page.
        loadPage(true)
    }

    fun praiseLogViewModel(): PraiseLogVM = viewModel

    fun onEmptyViewClicked() {
        LifeRoutes.showFeedPost(childFragmentManager)
    }

    fun loadPage(isRefresh: Boolean) {
        viewModel.run {
            // Type 0 loads the user's own praise; any other value, such as 1, loads praise
            // received.
            if (this@PraiseLogFragment.type == 0) {
                getMyPraiseLog(isRefresh)
            } else {
                getBePraiseLog(isRefresh)
            }
        }
    }

    private var targetFragment: Fragment? = null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When targetFragment is set, activity results are passed on to it; while it is null,
        // nothing more happens.
        targetFragment?.onActivityResult(requestCode, resultCode, data)
    }

}
