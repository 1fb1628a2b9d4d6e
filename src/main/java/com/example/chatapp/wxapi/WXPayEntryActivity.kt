package com.example.chatapp.wxapi

import app.event.EventNames
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelbase.BaseResp

/**
 * The page the WeChat app calls back after a payment (<package>.wxapi.WXPayEntryActivity): as
 * [WXEntryActivity], but posts each pay response on [EventNames.WECHAT_PAY_RESULT], true when
 * WeChat answers paid (ERR_OK), false when cancelled or failed.
 */
class WXPayEntryActivity : WXEntryActivity() {

    override fun onResp(resp: BaseResp) {
        LiveEventBus.get<Boolean>(EventNames.WECHAT_PAY_RESULT).post(resp.errCode == BaseResp.ErrCode.ERR_OK)
    }
}
