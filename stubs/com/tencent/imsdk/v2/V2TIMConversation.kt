// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry here serves and which needs
// native code and Tencent's cloud: an in-memory, one-device IM built from what the app calls.
package com.tencent.imsdk.v2

/**
 * A one-to-one conversation as it stood when it was read from the store; the other user's shown name
 * and picture are those that the other user's latest message carried, else those that the server
 * imported for that user (the name falls back to the id).
 */
class V2TIMConversation internal constructor(
    val userID: String,
    val lastMessage: V2TIMMessage?,
    val unreadCount: Int,
    val showName: String,
    val faceUrl: String?
) {
    val conversationID: String = "c2c_$userID"
}
