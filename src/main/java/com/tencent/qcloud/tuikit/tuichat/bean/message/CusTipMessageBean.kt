/*
 * Wraps an ImMessageInfo as a tip chat message whose shown text is the custom bean's title.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message

import com.garrovia.chat.common.net.entity.ImMessageInfo
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean

data class CusTipMessageBean(
    val imMessageInfo: ImMessageInfo
) : TUIMessageBean() {


    var text: String
    init {
        // The text falls back to an empty string when there is no customBean or title, so the
        // display string is never null.
        text = imMessageInfo.customBean?.title ?: ""
    }
    override fun onGetDisplayString(): String {
        return text
    }

    override fun onProcessMessage(message: V2TIMMessage?) {

    }


}
