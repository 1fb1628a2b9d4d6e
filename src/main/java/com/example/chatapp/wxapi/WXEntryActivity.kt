package com.example.chatapp.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.event.EventNames
import app.util.AppConfig
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * The page the WeChat app calls back (<package>.wxapi.WXEntryActivity): hands its intent to the
 * WeChat SDK and posts each response (an auth's SendAuth.Resp) on [EventNames.EVENT_WX_LOGIN].
 */
open class WXEntryActivity : Activity(), IWXAPIEventHandler {

    private val api by lazy { WXAPIFactory.createWXAPI(this, AppConfig.wechatAppId, true) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api.handleIntent(intent, this)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        api.handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        LiveEventBus.get<BaseResp>(EventNames.EVENT_WX_LOGIN).post(resp)
    }
}
