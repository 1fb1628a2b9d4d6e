// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry here serves and which needs
// native code and Tencent's cloud: an in-memory, one-device IM built from what the app calls.
package com.tencent.imsdk.v2

open class V2TIMConversationListener {
    open fun onNewConversation(conversationList: List<V2TIMConversation>) {}

    open fun onConversationChanged(conversationList: List<V2TIMConversation>) {}

    open fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) {}
}
