// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry here serves and which needs
// native code and Tencent's cloud: an in-memory, one-device IM built from what the app calls.
package com.tencent.imsdk.v2

import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/** Keeps every logged-in user's one-to-one chats; callbacks and listeners run on the caller's thread. */
class V2TIMMessageManager internal constructor() {
    private val listeners = CopyOnWriteArrayList<V2TIMAdvancedMsgListener>()

    // login user -> other user -> messages, oldest first
    private val chats = HashMap<String, HashMap<String, MutableList<V2TIMMessage>>>()

    // login user -> other user -> unread count
    private val unread = HashMap<String, HashMap<String, Int>>()
    private var nextSeq = 0L

    fun addAdvancedMsgListener(listener: V2TIMAdvancedMsgListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeAdvancedMsgListener(listener: V2TIMAdvancedMsgListener) {
        listeners.remove(listener)
    }

    fun createTextMessage(text: String): V2TIMMessage =
        V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, V2TIMTextElem(text), null)

    @JvmOverloads
    fun createCustomMessage(data: ByteArray, description: String = ""): V2TIMMessage =
        V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, null, V2TIMCustomElem(data, description))

    fun getHistoryMessageList(option: V2TIMMessageListGetOption, callback: V2TIMValueCallback<List<V2TIMMessage>>?) {
        val owner = V2TIMManager.getInstance().getLoginUser()
        val peer = option.userID
        if (owner == null) {
            callback?.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in")
            return
        }
        if (peer.isNullOrEmpty()) {
            callback?.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "userID is required")
            return
        }
        val count = option.count.coerceAtLeast(0)
        // Both the cloud and the local get types read the same in-memory chat, unlike the Tencent
        // IM SDK, whose cloud types fetch the history from Tencent's server.
        val newer = option.getType == V2TIMMessageListGetOption.V2TIM_GET_CLOUD_NEWER_MSG ||
            option.getType == V2TIMMessageListGetOption.V2TIM_GET_LOCAL_NEWER_MSG
        val page = synchronized(this) {
            val all = chats[owner]?.get(peer).orEmpty()
            val last = option.lastMsg
            val anchor = if (last == null) -1 else all.indexOfFirst { it.msgID == last.msgID }
            when {
                last != null && anchor < 0 -> emptyList()
                newer -> all.drop(anchor + 1).take(count)
                else -> all.take(if (last == null) all.size else anchor).takeLast(count).reversed()
            }
        }
        callback?.onSuccess(page)
    }

    fun markC2CMessageAsRead(userID: String, callback: V2TIMCallback?) {
        val owner = V2TIMManager.getInstance().getLoginUser()
        if (owner == null) {
            callback?.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in")
            return
        }
        val changed = synchronized(this) { (unread[owner]?.put(userID, 0) ?: 0) > 0 }
        if (changed) {
            V2TIMManager.getConversationManager().notifyChanged(conversation(owner, userID), false, totalUnread(owner))
        }
        callback?.onSuccess()
    }

    internal fun send(message: V2TIMMessage, receiver: String, callback: V2TIMValueCallback<V2TIMMessage>?): String? {
        val owner = V2TIMManager.getInstance().getLoginUser()
        if (owner == null) {
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL
            callback?.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in")
            return null
        }
        if (receiver.isBlank()) {
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL
            callback?.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "receiver is required")
            return null
        }
        message.isSelf = true
        // Storing with tell left on passes the sent message to every listener's onRecvNewMessage,
        // unlike the Tencent IM SDK, which does not report a message back to the device that sent
        // it; the chat page draws its own sent messages only from that call.
        store(owner, receiver, message)
        callback?.onSuccess(message)
        return message.msgID
    }

    internal fun receive(fromUserID: String, message: V2TIMMessage, nickName: String?, faceUrl: String?): Boolean {
        val owner = V2TIMManager.getInstance().getLoginUser() ?: return false
        message.isSelf = false
        message.nickName = nickName
        message.faceUrl = faceUrl
        store(owner, fromUserID, message)
        return true
    }

    /**
     * The IM server's own send (what a backend asks of it): [text] from [fromUserID] to [toUserID],
     * under the sender's [nickName] and [faceUrl] and with the offline push's [pushExt], lands in both
     * users' chats; the logged-in user's listeners hear of their side.
     */
    fun deliver(fromUserID: String, toUserID: String, text: String, nickName: String?, pushExt: ByteArray = ByteArray(0), faceUrl: String? = null) {
        val me = V2TIMManager.getInstance().getLoginUser()
        for ((owner, peer) in listOf(fromUserID to toUserID, toUserID to fromUserID)) {
            val message = createTextMessage(text)
            message.isSelf = owner == fromUserID
            message.nickName = nickName
            message.faceUrl = faceUrl
            message.getOfflinePushInfo().setExt(pushExt)
            store(owner, peer, message, owner == me)
        }
    }

    /** Stores [message] in the chat of [owner] with [peer], then tells conversation and message listeners ([tell]). */
    private fun store(owner: String, peer: String, message: V2TIMMessage, tell: Boolean = true) {
        val isNew: Boolean
        val countsUnread = !message.isSelf && !message.isExcludedFromUnreadCount
        synchronized(this) {
            message.msgID = UUID.randomUUID().toString()
            message.setTimestamp(System.currentTimeMillis() / 1000)
            message.seq = ++nextSeq
            message.userID = peer
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC
            val chat = chats.getOrPut(owner) { HashMap() }
            isNew = !chat.containsKey(peer)
            chat.getOrPut(peer) { mutableListOf() }.add(message)
            if (countsUnread) {
                val counts = unread.getOrPut(owner) { HashMap() }
                counts[peer] = (counts[peer] ?: 0) + 1
            }
        }
        if (!tell) return
        V2TIMManager.getConversationManager()
            .notifyChanged(conversation(owner, peer), isNew, if (countsUnread) totalUnread(owner) else null)
        for (listener in listeners) {
            listener.onRecvNewMessage(message)
        }
    }

    @Synchronized
    internal fun conversation(owner: String, peer: String): V2TIMConversation {
        val chat = chats[owner]?.get(peer).orEmpty()
        val last = chat.lastOrNull { !it.isExcludedFromLastMessage }
        val peerMessage = chat.lastOrNull { !it.isSelf && !it.nickName.isNullOrEmpty() }
        val account = V2TIMManager.getInstance().account(peer)
        return V2TIMConversation(peer, last, unread[owner]?.get(peer) ?: 0, peerMessage?.nickName ?: account?.first ?: peer, peerMessage?.faceUrl ?: account?.second)
    }

    /** The conversations of [owner], latest message first. */
    @Synchronized
    internal fun conversations(owner: String): List<V2TIMConversation> =
        chats[owner].orEmpty().keys.map { conversation(owner, it) }
            .sortedByDescending { it.lastMessage?.seq ?: 0 }

    @Synchronized
    internal fun totalUnread(owner: String): Long = unread[owner].orEmpty().values.sum().toLong()
}
