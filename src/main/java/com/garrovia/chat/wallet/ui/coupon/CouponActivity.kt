/*
 * Asks CouponViewModel for the coupon list once at start. On each successful state it rebuilds the
 * whole adapter from the response. The RecyclerView is created in code and added to the base
 * page's root view. Rows ignore taps, because the adapter keeps its empty default click.
 */
package com.garrovia.chat.wallet.ui.coupon

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseListActivity
import com.garrovia.chat.wallet.ui.TwoLineAdapter
import wallet.coupon.CouponViewModel

/**
 * 优惠券：the coupons in the user's backpack, with what they give, their condition and expiry.
 */
@Route(path = "/wallet/coupon")
class CouponActivity : BaseListActivity() {

    private val viewModel by viewModels<CouponViewModel>()
    private val adapter = TwoLineAdapter()

    override fun initView() {
        binding.root.addView(RecyclerView(this).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        })
    }

    override fun initData() {
        viewModel.loadCouponList()
    }

    override fun initListeners() {
        viewModel.couponListData.observeState(this) {
            // The title line is the title followed by the diamond text. The detail line joins the
            // condition and the expiry with two spaces and skips nulls; for example, a null
            // condition on an expired coupon leaves just 已过期.
            onSuccess { response ->
                adapter.submit(response.list.map { coupon ->
                    val expiry = if (coupon.isExpired()) "已过期" else coupon.expireTime
                    "${coupon.title.orEmpty()} ${coupon.diamondText.orEmpty()}" to
                        listOfNotNull(coupon.useCondition, expiry).joinToString("  ")
                })
            }
        }
    }
}
