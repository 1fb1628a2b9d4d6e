package com.garrovia.chat.mine.ui.black.view

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.getStringRes
import blacklist.BlackAdapter
import blacklist.BlackViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseListActivity
import com.garrovia.chat.common.extension.setTopDrawable
import databinding.ActivityBlackBinding
import wp.R

@Route(path = "/mine/black")
class BlackActivity : BaseListActivity<ActivityBlackBinding>() {

    val viewModel by viewModels<BlackViewModel>()

    override fun initData() {
        binding.titleBar.setTitle(getStringRes(R.string.i7))
        binding.tataList.d.emptyTv.setTopDrawable(R.mipmap.W2)
        // Text is blanked so the empty state shows only the drawable.
        binding.tataList.d.emptyTv.text = ""
        binding.tataList.d.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.tataList.onReload = {
            viewModel.loadBlackList()
        }
        binding.tataList.d.refreshLayout.S(false)
    }
    
    override fun onResume() {
        super.onResume()
        // Reloading on every resume keeps the list current after returning from other screens.
        viewModel.loadBlackList()
    }

    override fun observeData() {
        viewModel.blackListState.observeState(this) {
            onSuccess {
                // A fresh adapter gets its own mutable copy, so removals inside it leave the
                // loaded list untouched.
                binding.tataList.d.recyclerView.adapter = BlackAdapter(binding, it.toMutableList())
            }
            onResponse {
                binding.tataList.d.refreshLayout.finishLoadMore()
                binding.tataList.d.refreshLayout.finishRefresh()
                // The adapter may still be null if no load has succeeded yet.
                binding.tataList.updateState(binding.tataList.d.recyclerView.adapter)
            }
        }
    }
}
