/*
 * Shows a list of blacklist entries loaded by BlackViewModel and rebuilt on each successful load.
 * Loading starts from onResume and from the list's reload hook. observeData turns each result into
 * a fresh BlackAdapter and then updates the refresh controls and the list container's state.
 */
package com.garrovia.chat.mine.ui.black.view

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.getStringRes
import blacklist.BlackAdapter
import blacklist.BlackViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseListActivity
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.extension.setDrawableTop as setTopDrawable
import databinding.ActivityBlackBinding
import wp.R

@Route(path = "/mine/black")
class BlackActivity : BaseActivity<ActivityBlackBinding>() {

    /**
     * viewModels scopes BlackViewModel to this activity, so it outlives configuration changes.
     */
    val viewModel by viewModels<BlackViewModel>()

    override fun createBinding() = ActivityBlackBinding.inflate(layoutInflater)

    override fun initView() {
    }

    override fun initData() {
        binding.titleBar.setTitle(getStringRes(R.string.i7))
        binding.tataList.contentBinding.emptyTv.setTopDrawable(R.mipmap.W2)
        binding.tataList.contentBinding.emptyTv.text = ""
        binding.tataList.contentBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The reload hook repeats the same load that onResume triggers.
        binding.tataList.onReload = {
            viewModel.loadBlackList()
        }
        // With pull-to-refresh off, a reload only comes from onResume or onReload.
        binding.tataList.contentBinding.refreshLayout.setEnableRefresh(false)
    }
    
    override fun onResume() {
        super.onResume()
        // Loading here rather than in initData fetches the list again each time the activity
        // returns to the foreground.
        viewModel.loadBlackList()
    }

    override fun observeData() {
        viewModel.blackListState.observeState(this) {
            onSuccess {
                // Each success replaces the adapter with a new one over a mutable copy of the
                // result, and also passes it the binding.
                binding.tataList.contentBinding.recyclerView.adapter = BlackAdapter(binding, it.toMutableList())
            }
            // Stops any running refresh or load-more animation, then gives updateState the current
            // adapter, which is null if no success has set one yet.
            onResponse {
                binding.tataList.contentBinding.refreshLayout.finishLoadMore()
                binding.tataList.contentBinding.refreshLayout.finishRefresh()
                binding.tataList.updateState(binding.tataList.contentBinding.recyclerView.adapter)
            }
        }
    }
}
