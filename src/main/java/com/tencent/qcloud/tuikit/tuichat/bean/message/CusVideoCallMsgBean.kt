/*
 * Wraps an ImMessageInfo as a video-call chat message. At construction it takes the title as
 * display text and the message type, and it attaches the SDK message when one is present.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message

import com.garrovia.chat.common.net.entity.ImMessageInfo
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean

data class CusVideoCallMsgBean(
    val imMessageInfo: ImMessageInfo
) : TUIMessageBean() {


    var text: String
    var cusMsgType: Int

    init {
        text = imMessageInfo.customBean?.title ?: ""
        cusMsgType = imMessageInfo.msgType
        // The inherited v2TIMMessage is assigned only when timMessage is non-null.
        imMessageInfo.timMessage?.let { v2TIMMessage = it }
    }

    /**
     * Returns true only when the SDK message is excluded from both the last-message preview and
     * the unread count.
     */
    fun isExcludedMsg(): Boolean{
        return v2TIMMessage.isExcludedFromLastMessage && v2TIMMessage.isExcludedFromUnreadCount
    }
    override fun onGetDisplayString(): String {
        return text
    }

    override fun onProcessMessage(message: V2TIMMessage?) {

    }


}
