/*
 * Shows a web page in an activity with a title bar over it. The URL comes from the INFO_KEY intent
 * extra, is resolved by the web helper and loaded in initData. bindListeners wires event-bus
 * channels and view-model results to handlers. Pay requests flow from an H5_VIP_CHARGE event to
 * order creation, then to the WeChat, Alipay or launcher payment by method code. Each reported
 * success marks the cached user as VIP, posts BUY_VIP_SUCCESS and refreshes the page. The user
 * manager's isCallConnected flag is set in initData and cleared in onDestroy.
 */
package com.garrovia.chat.common.activity.web

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout
import app.binding.ActivityWebTranslucentBinding
import app.domain.R
import app.domain.H5Routes
import app.icon.ContextIconUtils
import app.ui.statusBarHeight
import app.ui.setClickListener
import app.user.HonorPayLauncher as PayHelper
import app.user.UserManager
import app.user.WebNavigator
import app.util.AppInstallChecker
import app.webview.WebViewUtils
import app.window.WindowHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.net.entity.H5Bean
import com.garrovia.chat.common.net.entity.PayInfoBean
import com.garrovia.chat.common.util.AppToast
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

@Route(path = "/common/webTranslucent")
class WebTranslucentActivity : BaseWebActivity<ActivityWebTranslucentBinding>() {

    /**
     * Lazy, so the launcher is built only when an order with method 7 reaches handlePay.
     */
    val payHelper: PayHelper by lazy { PayHelper() }
    /**
     * Null when the extra is absent; resolveUrl gets it as is, and onBackPressed checks for null
     * first.
     */
    val infoKey: String? by lazy { intent.getStringExtra("INFO_KEY")}
    /**
     * Defaults to true when the caller passes no isImmersive extra.
     */
    private val immersive: Boolean by lazy { intent.getBooleanExtra("isImmersive", true) }
    var titleFilterEnabled = false

    @get:JvmName("isImmersivePage")
    val isImmersive: Boolean get() = immersive

    override fun createBinding(): ActivityWebTranslucentBinding =
        ActivityWebTranslucentBinding.inflate(layoutInflater)

    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0f).init()
    }

    override fun initView() {
        super.initView()
        // Top padding equal to the status bar height keeps the title bar's contents below the
        // system status bar.
        binding.titleBar.setPadding(0, statusBarHeight(), 0, 0)
        if (!isImmersive) {
            // post defers the margin change until the title bar is laid out, so its height is no
            // longer 0. This only happens on non-immersive pages, which must start below the bar.
            runCatching { binding.titleBar.post { adjustWebViewMargin() } }
        }
    }

    override fun bindListeners() {
        webBindViewModel().authCodeResult.observe(this) { syncWebData(it) }
        LiveEventBus.get<Boolean>("WEB_NOTIFY_BIND_ALI").observe(this) { onBindAliResult(it) }
        LiveEventBus.get<String>("WEB_PAY_VIP_SUCCESS").observe(this) { onVipPaySuccess(it) }
        binding.titleBar.setIvBackClick { onBackPressed() }
        LiveEventBus.get<Boolean>("ON_H5_BACK_PRESSED").observe(this) { onH5BackPressed(it) }
        LiveEventBus.get<Boolean>("WECHAT_PAY_RESULT").observe(this) { onWechatPayResult(it) }
        LiveEventBus.get<H5Bean>("H5_VIP_CHARGE").observe(this) { handleVipCharge(it) }
        LiveEventBus.get<Boolean>("STORE_SEND_SUCCESS").observe(this) { onStoreSendSuccess(it) }
        binding.titleBar.setRightMoreClick { }
        binding.errorContainer.retryView.setClickListener {
            binding.webView.reload()
            binding.errorContainer.errorLayout.visibility = View.GONE
        }
        // Any scrollY above 1 switches to the scrolled colours; 0 or 1 restores the top colours.
        // The icon tint changes only while titleFilterEnabled is true.
        binding.webView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            binding.titleBar.setBackgroundColor(ContextIconUtils.getColor(this, if (scrollY > 1) R.color.titleBarScrolled else R.color.titleBarTop))
            if (titleFilterEnabled) {
                binding.titleBar.setFilterColor(if (scrollY > 1) R.color.titleIconScrolled else R.color.titleBarScrolled)
            }
        }
        // A successful order lookup hands the pay info to handlePay, using this activity for SDKs
        // that need one.
        payViewModel().payInfoResult.observeState(this) {
            onSuccess { handlePayInfo(this@WebTranslucentActivity, it) }
        }
        webHelper().immersiveState().observe(this) { applyImmersiveBar(it) }
        // A report success replaces the current page with the report-record page, not the page
        // from INFO_KEY.
        LiveEventBus.get<Boolean>("REPORT_SUCCESS").observe(this) { loadWebUrl() }
        LiveEventBus.get<Boolean>("CHARGE_PAY_SUCCESS").observe(this) { onChargeSuccess(it) }
        LiveEventBus.get<BaseResp>("EVENT_WX_LOGIN").observe(this) { onWxLoginResult(it) }
        bindAccountViewModel().detailResult.observeState(this) {
            onSuccess { AppToast.show("绑定成功") }
        }
    }

    private fun applyImmersiveBar(isLight: Boolean) {
        WindowHelper.create(window, binding.root).setLightMode(isLight)
    }

    override fun initData() {
        super.initData()
        // The flag is true only when the page is the new VIP recharge URL; onDestroy resets it to
        // false.
        UserManager.getInstance().isCallConnected = infoKey == H5Routes.getNewVipRechargeUrl()
        val url = webHelper().resolveUrl(infoKey)
        // setup runs before loadUrl so the title, error and progress views follow the first load;
        // the callback is attached after loading starts.
        webHelper().setup(this, binding.webView, binding.titleBar, binding.errorContainer.errorLayout, binding.progressBar, isImmersive)
        webHelper().loadUrl(binding.webView, url)
        webHelper().setCallback(webCallback())
    }

    private fun loadWebUrl() {
        val url = webHelper().resolveUrl(H5Routes.getReportRecordUrl())
        webHelper().loadUrl(binding.webView, url)
    }

    private fun handlePayInfo(activity: Activity, bean: PayInfoBean) {
        handlePay(activity, bean)
    }

    private fun onChargeSuccess(success: Boolean) {
        onBuyVipResult(true)
    }

    private fun adjustWebViewMargin() {
        val layoutParams = binding.webView.layoutParams as RelativeLayout.LayoutParams
        // A title bar 150 px tall gives the web view a 150 px top margin.
        layoutParams.topMargin = binding.titleBar.height
        binding.webView.layoutParams = layoutParams
    }

    private fun onWxLoginResult(baseResp: BaseResp) {
        bindAccountViewModel().onWechatAuthResp(baseResp)
    }

    private fun handlePay(activity: Activity, bean: PayInfoBean) {
        // Method 1 needs WeChat installed and method 2 needs Alipay installed; otherwise a toast
        // is shown and nothing is paid.
        val method = payViewModel().currentMethod()
        if (method == 1 && !UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
            AppToast.show(BaseApplication.instance.getString(R.string.wechatNotInstalled))
            return
        }
        if (method == 2 && !AppInstallChecker.isAlipayInstalled(this)) {
            AppToast.show(BaseApplication.instance.getString(R.string.alipayNotInstalled))
            return
        }
        // For channel 1, codes 1, 2 and 7 pick WeChat, Alipay or the launcher, and other codes do
        // nothing. Any other channel opens payUrl as a web page, or "" when it is null.
        if (bean.payChannel == 1) {
            when (payViewModel().currentMethod()) {
                1 -> wechatPayManager().startPay(bean)
                // Alipay reports through this callback, while the WeChat outcome arrives later on
                // the WECHAT_PAY_RESULT channel.
                2 -> aliPayManager().pay(activity, bean) { onBuyVipResult(it) }
                7 -> payHelper.pay(activity, bean)
            }
        } else {
            WebNavigator.openWebPage(bean.payUrl ?: "")
        }
    }

    /**
     * Several events funnel here. A false result is ignored; a true one updates userInfo only if
     * it is non-null, then broadcasts, toasts and reloads the page.
     */
    fun onBuyVipResult(success: Boolean) {
        if (!success) return
        UserManager.getInstance().userInfo?.vip = true
        LiveEventBus.get<Boolean>("BUY_VIP_SUCCESS").post(true)
        AppToast.show("购买成功")
        WebViewUtils.refresh(binding.webView)
    }

    override fun onBackPressed() {
        // Pages whose INFO_KEY contains the mall URL close at once instead of walking back through
        // web history.
        if(infoKey!=null&&infoKey!!.contains(H5Routes.getMallUrl())){
            finish()
        }else {
            // Other pages go back in history first; the isFinishing check avoids finishing twice.
            if (binding.webView.canGoBack()) binding.webView.goBack()
            else if (!isFinishing) super.onBackPressed()
        }
    }

    private fun syncWebData(json: String) {
        WebViewUtils.syncData(binding.webView, json)
    }

    private fun onBindAliResult(success: Boolean) {
        webBindViewModel().webAlipayBind(this)
    }

    private fun onVipPaySuccess(type: String) {
        onBuyVipResult(true)
    }

    private fun onH5BackPressed(back: Boolean) {
        finish()
    }

    private fun onWechatPayResult(success: Boolean) {
        onBuyVipResult(success)
    }

    private fun handleVipCharge(bean: H5Bean) {
        payViewModel().selectPayMethod(bean.payMethod)
        payViewModel().createOrder(bean.goodsId, bean.payMethod)
    }

    private fun onStoreSendSuccess(type: Boolean) {
        WebViewUtils.refresh(binding.webView)
    }

    override fun onDestroy() {
        // The web view is released while the binding is still usable, before the base class tears
        // down.
        webHelper().release(binding.webView)
        UserManager.getInstance().isCallConnected = false
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // isLoaded comes from the base class. The page is refreshed on resume unless isLoaded is
        // set, then it is reset so the next resume refreshes again.
        if (!isLoaded) {
            WebViewUtils.refresh(binding.webView)
        }
        isLoaded = false
    }
}
