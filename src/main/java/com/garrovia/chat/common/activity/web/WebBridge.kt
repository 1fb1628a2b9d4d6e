package com.garrovia.chat.common.activity.web

import android.webkit.JavascriptInterface
import app.event.EventNames
import com.garrovia.chat.common.net.entity.H5Bean
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * What the web pages call in the app (window.android): each call posts its event with what the
 * page sends, for the web page and the dialogs that observe it.
 */
class WebBridge {

    /** The page buys VIP goods with a pay method (1 WeChat, 2 Alipay). */
    @JavascriptInterface
    fun h5VipCharge(goodsId: Int, payMethod: Int) = LiveEventBus.get<H5Bean>(EventNames.H5_VIP_CHARGE).post(H5Bean(goodsId, payMethod))

    /** The page asks the app to close it. */
    @JavascriptInterface
    fun onH5BackPressed() = LiveEventBus.get<Boolean>(EventNames.ON_H5_BACK_PRESSED).post(true)

    /** The page asks the app to bind Alipay. */
    @JavascriptInterface
    fun webNotifyBindAli() = LiveEventBus.get<Boolean>(EventNames.WEB_NOTIFY_BIND_ALI).post(true)

    /** The page's top-up has been paid. */
    @JavascriptInterface
    fun chargePaySuccess() = LiveEventBus.get<Boolean>(EventNames.CHARGE_PAY_SUCCESS).post(true)

    companion object {
        /** The name the pages reach the bridge under. */
        const val NAME = "android"
    }
}
