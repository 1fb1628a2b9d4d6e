package com.garrovia.chat.common.net.entity

import com.tencent.imsdk.v2.V2TIMMessage

/**
 * A received or sent IM message with its decoded custom parts. customInt is a local mark, 1 once
 * the message was tapped.
 */
class ImMessageInfo {
    var timMessage: V2TIMMessage? = null
    var isSelf = false
    var userId: String? = ""
    var fromUser: String? = ""
    var msgType = 0
    var msgTime: Long = 0
    var extra: Any? = null
    var customInt = 0
    var customBean: CustomBean? = null
    var cloudCustomBean: CloudCustomBean? = null
}
