/*
 * Loads the exchange goods straight from WalletRepository, keeps them in goods, and shows them as
 * "num钻石" / price rows. A tap looks up the goods by row position and passes its id to
 * TopupViewModel.exchange. Each paySuccess emission reloads the list, so goods and the rows stay
 * in the same order.
 */
package com.garrovia.chat.wallet.ui.teller

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bind.TopupViewModel
import app.ui.launchRequest
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseListActivity
import com.garrovia.chat.common.net.entity.GoodsBean
import com.garrovia.chat.wallet.ui.TwoLineAdapter
import walletrepo.WalletRepository

/**
 * 兑换：exchanges earnings for diamonds. Tapping goods exchanges it; the list reloads after an
 * exchange the backend accepted.
 */
@Route(path = "/wallet/exchange")
class ExchangeActivity : BaseListActivity() {

    private val viewModel by viewModels<TopupViewModel>()
    private val repository = WalletRepository()
    /**
     * Must keep the same order as the adapter rows, because the click handler maps a row position
     * back to goods through this list.
     */
    private var goods: List<GoodsBean> = emptyList()
    private val adapter = TwoLineAdapter { position ->
        goods.getOrNull(position)?.let { viewModel.exchange(it.id) }
    }

    override fun initView() {
        binding.root.addView(RecyclerView(this).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        })
    }

    override fun initData() {
        loadProducts()
    }

    override fun initListeners() {
        viewModel.paySuccess.observe(this) { loadProducts() }
    }

    private fun loadProducts() {
        lifecycleScope.launchRequest({ repository.getExchangeProducts() }) {
            // A failed load keeps the previous goods and rows on screen.
            if (it.isSuccess) {
                goods = it.data?.products.orEmpty()
                adapter.submit(goods.map { g -> "${g.num}钻石" to g.price })
            }
        }
    }
}
