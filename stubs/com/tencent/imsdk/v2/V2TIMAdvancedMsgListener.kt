// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry here serves and which needs
// native code and Tencent's cloud: an in-memory, one-device IM built from what the app calls.
package com.tencent.imsdk.v2

open class V2TIMAdvancedMsgListener {
    open fun onRecvNewMessage(msg: V2TIMMessage) {}

    open fun onRecvMessageRevoked(msgId: String) {}

    open fun onRecvC2CReadReceipt(receiptList: List<V2TIMMessageReceipt>) {}

    open fun onRecvMessageModified(msg: V2TIMMessage) {}
}
