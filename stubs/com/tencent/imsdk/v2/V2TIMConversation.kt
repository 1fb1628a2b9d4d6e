// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry here serves and which needs
// native code and Tencent's cloud: an in-memory, one-device IM built from what the app calls.
package com.tencent.imsdk.v2

/** A one-to-one conversation as it stood when it was read from the store. */
class V2TIMConversation internal constructor(
    val userID: String,
    val lastMessage: V2TIMMessage?,
    val unreadCount: Int
) {
    val conversationID: String = "c2c_$userID"
}
