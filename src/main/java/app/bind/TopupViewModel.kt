/*
 * Runs a top-up purchase from order request to confirmed payment. createOrder checks that the
 * chosen payment app is installed, blocks repeat taps with the paying flag, fetches pay info, then
 * either hands off to a payment SDK through startPay or opens a web page. When an SDK reports
 * success, checkPayState queries the order once and, if it is not yet paid, starts a PayStateTimer
 * that keeps polling for pollSeconds. orderSn is the shared key: a result counts only while
 * orderSn still equals the order it was checked for, and it is cleared on confirmed success or
 * when polling ends.
 */
package app.bind

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import app.domain.R
import app.topup.TopupRepo
import app.log.EventTracker
import app.log.EventType
import app.user.ActivityStackManager
import app.user.AlipayLauncher
import app.user.HonorPayLauncher
import app.user.UserInfoViewModel
import app.user.WebNavigator
import app.user.WechatPayManager
import app.util.AppInstallChecker
import app.util.JsonMapper
import com.lxj.xpopup.core.BasePopupView
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.dialog.LoadingDialog
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.CouponBean
import com.garrovia.chat.common.net.entity.GoodsBean
import com.garrovia.chat.common.net.entity.GoodsResponse
import com.garrovia.chat.common.net.entity.PayInfoBean
import com.garrovia.chat.common.net.entity.Platform
import com.garrovia.chat.common.util.AppToast
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import unnamed.ResultLiveData

class TopupViewModel : BaseViewModel() {

    /**
     * Used here only to refresh user info after a payment is confirmed.
     */
    val orderRepo by lazy {
        UserInfoViewModel()
    }

    val wechatPayHelper by lazy {
        WechatPayManager()
    }

    val payManager by lazy {
        AlipayLauncher()
    }

    val honorPay by lazy {
        HonorPayLauncher()
    }

    val topupApi by lazy {
        TopupRepo()
    }

    /**
     * 充值
     */
    val goodsList: ResultLiveData<GoodsResponse> = ResultLiveData()

    /**
     * 支付结果监听
     */
    val paySuccess: MutableLiveData<Boolean> = MutableLiveData()

    // 是否正在支付的标记
    var paying: Boolean = false

    // 当前订单号
    var orderSn: String? = null

    /**
     * Tells whether the order request itself succeeded, separately from paySuccess, which signals
     * confirmed payment; a grab order with non-zero grabStatus also posts true.
     */
    val payResult: MutableLiveData<Boolean> = MutableLiveData()

    // 支付方式
    var payPlatform: String? = ""

    // 支付信息
    val payInfo: ResultLiveData<PayInfoBean> = ResultLiveData()

    var goods: GoodsBean? = null

    // 倒计时定时器
    var timer: CountDownTimer? = null

    /**
     * When non-null, passed to loadGoodsList after each confirmed payment; null skips the reload.
     */
    var amount: Int? = null

    // 支付状态轮询总时长（秒）
    val pollSeconds = 8

    /**
     * Set while getPayInfoByPayType runs, then dismissed and cleared in its callback; onCleared
     * only drops the reference.
     */
    @SuppressLint("StaticFieldLeak")
    var loadingPopup: BasePopupView? = null


    /**
     * 内部类：支付状态检查计时器
     * 每秒执行一次，检查订单支付状态
     */
    inner class PayStateTimer(private val sn: String, private val isManual: Boolean, millisInFuture: Long) :
        CountDownTimer(millisInFuture, 1000) {
        /**
         * 每秒触发，检查支付状态。
         */
        override fun onTick(millisUntilFinished: Long) {
            // Every tick launches its own request, so several checks can be in flight; the orderSn
            // == sn test below lets only the first success for the current order act.
            launch({
                topupApi.checkPayState(sn)
            }, {
                if (it.isSuccess) {
                    if (it.data?.isPaySuccess == true && orderSn == sn) {
                        paying = false
                        paySuccess.value = true
                        orderRepo.refreshUserInfo()
                        amount?.let { amount -> loadGoodsList(amount) }

                        // 显示支付成功消息，区分手动补刷和自动支付成功
                        ActivityStackManager.instance.currentActivity?.let {
                            // Manual checks show fixed text; automatic ones use the topup_success
                            // resource.
                            val message = if (isManual) "支付成功" else it.getString(R.string.topup_success)
                            AppToast.show(message)
                        }
                        // Stops the remaining ticks once payment is confirmed. Checks already
                        // launched are ignored once orderSn no longer matches this order.
                        timer?.cancel()
                        orderSn = null
                    }
                }
            })
        }

        /**
         * 轮询结束时置空订单号。
         */
        override fun onFinish() {
            // Clears only if no newer order has replaced sn, so a stale timer finishing late can't
            // wipe a new order number.
            if (orderSn == sn) orderSn = null
        }
    }

    /**
     * 校验支付状态，isManual 为 true 时使用补刷接口
     */
    fun checkPayState(isManual: Boolean = false) {
        // Cancels any earlier poller so that only one timer runs; an old check still in flight is
        // dropped by the orderSn test in the callback.
        timer?.cancel()
        // With no order number set, nothing is checked.
        orderSn?.let { currentOrderSn ->
            launch({
                if (isManual) {
                    // 手动补刷：使用补刷接口
                    topupApi.checkGrabPayState(currentOrderSn)
                } else {
                    // 自动轮询：使用检查接口
                    topupApi.checkPayState(currentOrderSn)
                }
            }, {
                // Ignores the response if orderSn changed while the request ran, because a new
                // order started or payment was already confirmed.
                if (orderSn != currentOrderSn) return@launch
                if (it.isSuccess && it.data?.isPaySuccess == true) {
                    paying = false
                    paySuccess.value = true
                    orderRepo.refreshUserInfo()
                    amount?.let { amount -> loadGoodsList(amount) }

                    // 显示支付成功消息，区分手动补刷和自动支付成功
                    ActivityStackManager.instance.currentActivity?.let {
                        val message = if (isManual) "支付成功" else it.getString(R.string.topup_success)
                        AppToast.show(message)
                    }
                    orderSn = null
                } else {
                    // Reached when the request failed or the order is not yet paid. The timer
                    // keeps isManual only for its message, because its ticks always call
                    // checkPayState, never checkGrabPayState.
                    timer = PayStateTimer(currentOrderSn, isManual, pollSeconds * 1000L)
                    timer?.start()
                }
            })
        }
    }

    /**
     * 开始支付，支付回调成功后校验支付状态
     *
     * @param bean 支付信息
     */
    fun startPay(activity: Activity, bean: PayInfoBean, isManual: Boolean = false) {
        // Only WeChat and Alipay get a callback that starts checkPayState; HONOR_PAY passes none,
        // and unknown platforms do nothing.
        when (payPlatform) {
            Platform.WECHAT_PAY -> wechatPayHelper.startPay(bean) {
                if (it) checkPayState(isManual)
            }
            // Alipay uses the top activity instead of the activity argument; if there is none, no
            // payment starts.
            Platform.ALI_PAY -> ActivityStackManager.instance.topActivity?.let { act ->
                payManager.pay(act, bean) {
                    if (it) checkPayState(isManual)
                }
            }
            Platform.HONOR_PAY -> honorPay.pay(activity, bean)
        }
    }

    /**
     * 创建订单
     *
     */
    fun createOrder(activity: Activity, count: Int, coupon: CouponBean? = null) {
        // 新的请求，先清空订单号
        orderSn = null

        // 检查支付方式是否已安装
        when (payPlatform) {
            Platform.WECHAT_PAY -> {
                // The install checks run before paying is set, so a missing app returns without
                // locking later attempts.
                val isInstalled = UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)
                if (!isInstalled) {
                    EventTracker.track(
                        EventType.recharge,
                        "Recharge TopupDialogViewModel-->not install alipay"
                    )
                    AppToast.show(activity.getString(R.string.wechat_not_installed))
                    return
                }
            }

            Platform.ALI_PAY -> {
                val isInstalled = AppInstallChecker.isAlipayInstalled(activity)
                if (!isInstalled) {
                    EventTracker.track(
                        EventType.recharge,
                        "Recharge TopupDialogViewModel-->not install alipay"
                    )
                    AppToast.show(activity.getString(R.string.alipay_not_installed))
                    return
                }
            }
        }

        // 防止重复发起支付
        if (paying) return
        // Set before the request and cleared first thing in its callback, so a second tap while
        // the request is pending returns at the check above.
        paying = true
        // Only the three known platforms send a request; for anything else the flag is reset at
        // once.
        if (payPlatform == Platform.WECHAT_PAY || payPlatform == Platform.ALI_PAY || payPlatform == Platform.HONOR_PAY) {
            loadingPopup =
                LoadingDialog.show(
                    activity,
                    activity.getString(R.string.pay_loading)
                )

            // A null payPlatform is sent as an empty string.
            launch({ topupApi.getPayInfoByPayType(count, payPlatform ?: "", "") }, {
                paying = false
                if (it.isSuccess) {
                    orderSn = it.data?.sn ?: ""
                    payResult.value = true
                    it.data?.let { payInfo ->
                        // 支付渠道：1 为三方渠道
                        if (payInfo.payChannel == 1) {
                            startPay(activity, payInfo)
                        } else if (!payInfo.payUrl.isNullOrEmpty()) {
                            WebNavigator.openWebPage(payInfo.payUrl ?: "")
                        } else {
                            startPay(activity, payInfo)
                        }
                    }
                } else {
                    payResult.value = false
                }
                // 在result回调时记录日志
                EventTracker.track(EventType.recharge, "Recharge Topup-->payBtn>result:" + JsonMapper.plainGson.toJson(it.data))
                // Dismissed only after routing, so the dialog stays up until the SDK or web page
                // is launched.
                loadingPopup?.dismiss()
                loadingPopup = null
            })
        } else {
            paying = false
        }
    }

    /**
     * 创建抢单订单
     *
     * @param baseRequest 抢单请求
     */
    fun createGrabOrder(baseRequest: BaseRequest) {
        launch({
            topupApi.createGrabOrder(baseRequest)
        }, {
            if (it.isSuccess) {
                // Non-zero grabStatus reports payResult true and returns without setting orderSn
                // or starting payment.
                if (it.data?.grabStatus != 0){
                    payResult.value = true
                    return@launch
                }
                orderSn = it.data?.sn ?: ""
                it.data?.let { payInfo ->
                    // 支付渠道：1 为三方渠道
                    if (payInfo.payChannel == 1 || payInfo.payUrl.isNullOrEmpty()) {
                        // Needs a top activity; !! throws when the stack is empty.
                        startPay(ActivityStackManager.instance.topActivity!!, payInfo, isManual = true)
                    } else {
                        WebNavigator.openWebPage(payInfo.payUrl ?: "")
                    }
                }

            } else {
                payResult.value = false
            }
        })
    }

    /**
     * 兑换
     */
    fun exchange(goodsId: Int) {
        launch({ topupApi.exchange(goodsId) }, {
            // Success posts paySuccess and a toast but doesn't refresh user info or reload goods
            // as confirmed payments do.
            paying = false
            if (it.isSuccess) {
                paySuccess.value = true
                AppToast.show(BaseApplication.instance.getString(R.string.topup_success))
            }
        })
    }

    /**
     * 获取充值用的金额列表
     * @param type 充值类型
     */
    fun loadGoodsList(type: Int) {
        launch({
            topupApi.getGoodsList(type)
        }, {
            // Posts the whole result, failures included, so observers get errors as well as data.
            goodsList.value = it
        })
    }

    override fun onCleared() {
        // Stops ticks from launching further checks once the view model is gone.
        timer?.cancel()
        loadingPopup = null
        super.onCleared()
    }
}
