/*
 * Shows the diamond top-up screen. initData asks the view model for the goods list, and the
 * observer in initListeners fills the balance, goods grid and payment platforms from the result,
 * or shows a retry layout when loading fails. Tapping a goods item stores it in the view model,
 * and the pay button creates an order for it. The view model's goods, payPlatform, orderSn and
 * paying fields are shared by the click handlers, the observer and onResume, which together decide
 * when payment status is re-checked.
 */
package com.garrovia.chat.wallet.ui.topup

import chat.media.GoodsAdapter
import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.extension.setClickableSpans
import com.garrovia.chat.common.net.entity.BuyDiamondViewFrontPage
import com.garrovia.chat.common.net.entity.GoodsResponse
import com.garrovia.chat.common.net.entity.Platform
import databinding.TopupNewBinding
import app.user.UserManager
import app.user.WebNavigator
import app.chat.ui.PlatformAdapter
import app.route.Router
import app.span.ServiceClickableSpan
import app.log.AnalyticsTracker
import app.log.EventTracker
import app.log.EventType
import app.ui.ClickSpan
import app.ui.dp2px
import app.ui.getColorCompat
import app.ui.setClickListener
import app.util.MmkvUtil
import app.util.ScreenUtil
import app.bind.TopupViewModel
import wallet.R
import app.domain.H5Routes

/**
 * 充值页面
 */
@Route(path = "/wallet/topup")
class TopupNewActivity : BaseActivity<TopupNewBinding>() {

    val viewModel: TopupViewModel by viewModels()
    private lateinit var goodsAdapter: GoodsAdapter

    /**
     * Stays null until the first successful load, which lets onResume skip the Alipay order check
     * before any goods have arrived.
     */
    private var goodsResponse: GoodsResponse? = null

    override fun createBinding(): TopupNewBinding {
        return TopupNewBinding.inflate(layoutInflater)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0f)
            .init()
    }

    override fun initData() {
        trackPageEntry()
        viewModel.amount = 0 // a paid order reloads the goods page (type 0) with its balance
        viewModel.loadGoodsList(0)
        // Paired with reportPaying(0) in onDestroy, so the flag covers the whole life of this
        // screen.
        UserManager.getInstance().reportPaying(1)
    }

    override fun initView() {
        // Top padding equal to the status bar height keeps the title bar's content below the
        // status bar.
        binding.titleBar.setPadding(0, ScreenUtil.getStatusBarHeight(this), 0, 0)
        setupServiceText()
        setupGoodsList()
        setupProtocol()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initListeners() {
        binding.payBtn.setClickListener { onPayClick(it) }
        binding.titleBar.setIvBackClick {
            finish()
        }
        binding.titleBar.setRightMoreClick {
            WebNavigator.openWebPage(H5Routes.getRechargeUrl())
        }

        viewModel.goodsList.observeState(this) {
            onSuccess {
                showNoNetwork(false)
                goodsResponse = it
                binding.diamondTv.text = it.diamond
                // A pay mode saved under PAY_MODE_KEY takes precedence; the server's defaultPay is
                // used only when nothing is stored.
                viewModel.payPlatform = MmkvUtil.getString("PAY_MODE_KEY", it.defaultPay)
                goodsAdapter.updateGoods(it.products)
                PlatformAdapter.bindPlatforms(binding.paymentRecyclerView, it.platforms, it.defaultPay) { payType ->
                    viewModel.payPlatform = payType
                }
                // Guards against a stale selection: with four products and a selectedPosition of 5
                // or -1, viewModel.goods keeps its previous value instead of indexing out of
                // range.
                if (goodsAdapter.selectedPosition in 0..<it.products.size) {
                    val goods = it.products[goodsAdapter.selectedPosition]
                    viewModel.goods = goods
                }
            }
            onFailure { _, _ -> showNoNetwork(true) }
            onException { showNoNetwork(true) }
        }
        // The event's Boolean is ignored, so any post to CHARGE_PAY_SUCCESS triggers a status
        // check.
        LiveEventBus.get<Boolean>("CHARGE_PAY_SUCCESS").observe(this) {
            onPaySuccess(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        UserManager.getInstance().reportPaying(0)
    }

    override fun onResume() {
        // On the first resume goodsResponse is still null, so only the paying flag can trigger a
        // check; after a load, an Alipay order with an order number also triggers one.
        super.onResume()
        // 检查支付状态
        if (
            (goodsResponse != null &&
                    viewModel.payPlatform == Platform.ALI_PAY &&
                    viewModel.orderSn != null) ||
            viewModel.paying
        ) {
            viewModel.checkPayState()
        }
    }

    private fun onPaySuccess(success: Boolean?) {
        viewModel.checkPayState()
    }

    private fun onServiceClick(v: View) {
        WebNavigator.openWebPage(H5Routes.getRechargeUrl())
    }

    /** 兑换 */
    private fun onExchangeClick(v: View) {
        Router.navigate("/wallet/exchange")
    }

    /** 支付 */
    private fun onPayClick(v: View) {
        // Without a selected goods item the tap does nothing: no order and no tracking.
        val it = viewModel.goods ?: return
        val goodsId = it.id
        viewModel.createOrder(this, goodsId)
        trackRecharge(it.price)
        EventTracker.track(EventType.recharge, "Recharge Topup-->payBtn>Goods:${it.num}钻石+送${it.awardDiamond}钻石")
    }

    private fun onRetryClick(v: View) {
        viewModel.loadGoodsList(0)
    }

    private fun setupServiceText() {
        val serviceText = "如充值未到账，请联系在线客服"
        // The span runs from the keyword to the end of the text: the keyword starts at index 10 of
        // a 14-character string, so 10..14 is clickable. If the keyword were missing, indexOf
        // would return -1 and setSpan would throw.
        val serviceStartIndex = serviceText.indexOf("在线客服")
        val serviceEndIndex = serviceText.length
        val builder = SpannableStringBuilder(serviceText)
        builder.setSpan(
            ServiceClickableSpan("tata://kefu", R.color.service_link), serviceStartIndex,
            serviceEndIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Clickable spans in a TextView only respond to taps when a LinkMovementMethod is set.
        binding.serviceTv.movementMethod = LinkMovementMethod.getInstance()
        binding.serviceTv.text = builder
    }

    private fun setupProtocol() {
        val context = binding.root.context
        binding.protocolTv.setClickableSpans(
            "我已阅读并同意《用户充值协议》", false, ClickSpan(
                context.getColorCompat(R.color.protocol_link),
                "《用户充值协议》"
            ) {
                WebNavigator.openAbout()
            }
        )
    }

    private fun setupGoodsList() {
        binding.titleBar.setRightTvClick {
            WebNavigator.openWebPage(H5Routes.getWalletDetailUrl())
        }
        binding.rechargeHelpBtn.setOnClickListener(::onServiceClick)
        binding.bltvExchange.visibility =
            if (UserManager.getInstance().isNormalUser) View.VISIBLE else View.GONE
        binding.bltvExchange.setOnClickListener(::onExchangeClick)
        // A zero change duration makes rebound items switch state without the default cross-fade.
        binding.goodsRecyclerView.itemAnimator?.changeDuration = 0L
        binding.paymentRecyclerView.itemAnimator?.changeDuration = 0L

        // The adapter's item callback writes the tapped product into viewModel.goods, which is
        // what onPayClick reads.
        goodsAdapter = GoodsAdapter(this, mutableListOf(), {
            viewModel.goods = it
        })
        val gridLayoutManager = GridLayoutManager(this, 2)
        binding.goodsRecyclerView.apply {
            layoutManager = gridLayoutManager
            // The decoration's span count of 2 must match the GridLayoutManager's column count;
            // false leaves out spacing on the outer edges.
            addItemDecoration(
                GridSpacingItemDecoration(
                    2, 10.dp2px(),
                    false
                )
            )
            adapter = goodsAdapter
        }
    }

    private fun showNoNetwork(show: Boolean) {
        binding.nsv.visibility = if (show) View.GONE else View.VISIBLE
        binding.noNetworkLayout.root.visibility = if (show) View.VISIBLE else View.GONE
        // The retry listener is set again on every call, whether the layout is being shown or
        // hidden.
        binding.noNetworkLayout.retryBtn.setClickListener { onRetryClick(it) }
    }

    private fun trackRecharge(price: String) {
        // Alipay is reported as "1" and WeChat Pay as "2"; any other platform is reported as an
        // empty string.
        val payType = when (viewModel.payPlatform) {
            Platform.ALI_PAY -> "1"
            Platform.WECHAT_PAY -> "2"
            else -> ""
        }
        AnalyticsTracker.trackEvent(
            57, payType, price
        )
    }

    private fun trackPageEntry() {
        val fromPage = intent.getStringExtra("INFO_KEY").let { pageName ->
            if (pageName.isNullOrEmpty()) {
                BuyDiamondViewFrontPage.UNKNOWN_GO.frontPage
            } else {
                pageName
            }
        }
        AnalyticsTracker.trackPage(56, fromPage)
    }

}
