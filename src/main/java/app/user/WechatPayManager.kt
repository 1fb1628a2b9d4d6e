package app.user

import androidx.lifecycle.Observer
import app.domain.R
import app.event.EventNames
import app.util.AppConfig
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.net.entity.PayInfoBean
import com.garrovia.chat.common.util.AppToast
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Pays an order through the WeChat open SDK. WeChat answers the payment to the app's pay entry,
 * which posts the outcome on [EventNames.WECHAT_PAY_RESULT]; onResult gets that answer once.
 * Without WeChat installed, or when the request cannot be sent, it says so and reports not paid.
 */
class WechatPayManager {

    private val api: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(BaseApplication.instance, AppConfig.wechatAppId, true)
    }

    fun startPay(bean: PayInfoBean, onResult: (Boolean) -> Unit = {}) {
        if (!api.isWXAppInstalled) {
            AppToast.show(BaseApplication.instance.getString(R.string.wechat_not_installed))
            onResult(false)
            return
        }
        api.registerApp(bean.appid)
        val req = PayReq().apply {
            appId = bean.appid
            partnerId = bean.partnerid
            prepayId = bean.prepayid
            nonceStr = bean.noncestr
            timeStamp = bean.timestamp
            packageValue = bean.wxpackage
            sign = bean.sign
        }
        if (!api.sendReq(req)) {
            onResult(false)
            return
        }
        val result = LiveEventBus.get<Boolean>(EventNames.WECHAT_PAY_RESULT)
        result.observeForever(object : Observer<Boolean> {
            override fun onChanged(paid: Boolean) {
                result.removeObserver(this)
                onResult(paid)
            }
        })
    }
}
