/*
 * The first page is requested with loadWalletHistory(true). Later pages are requested with false
 * whenever the list settles at its bottom. Each success redraws the whole adapter from
 * viewModel.records rather than from the state's payload. The RecyclerView is built in code and
 * added to the base page's root view.
 */
package com.garrovia.chat.wallet.ui.wallet

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.wallet.WalletRecordViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseListActivity
import com.garrovia.chat.wallet.ui.TwoLineAdapter

/**
 * 钱包明细：the asset log, a page at a time; scrolling to the end loads the next page.
 */
@Route(path = "/wallet/record")
class WalletRecordActivity : BaseListActivity() {

    private val viewModel by viewModels<WalletRecordViewModel>()
    private val adapter = TwoLineAdapter()

    override fun initView() {
        binding.root.addView(RecyclerView(this).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Triggers only after scrolling stops and the list cannot move further down.
                    // Each such stop at the bottom calls loadWalletHistory(false) again.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                        viewModel.loadWalletHistory(false)
                    }
                }
            })
        })
    }

    override fun initData() {
        viewModel.loadWalletHistory(true)
    }

    override fun initListeners() {
        viewModel.walletRecordData.observeState(this) {
            onSuccess {
                // Each row puts the title, amount and account-type name on the first line. The
                // second line holds the time and withdraw status, joined by two spaces with nulls
                // skipped.
                adapter.submit(viewModel.records.map { log ->
                    "${log.title} ${log.amount}${log.getAccountTypeName()}" to
                        listOfNotNull(log.time, log.withdrawStatusContent).joinToString("  ")
                })
            }
        }
    }
}
