// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry here serves and which needs
// native code and Tencent's cloud: an in-memory, one-device IM built from what the app calls.
// Conversations follow from the messages the message manager stores.
package com.tencent.imsdk.v2

import java.util.concurrent.CopyOnWriteArrayList

class V2TIMConversationManager internal constructor() {
    private val listeners = CopyOnWriteArrayList<V2TIMConversationListener>()

    fun addConversationListener(listener: V2TIMConversationListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeConversationListener(listener: V2TIMConversationListener) {
        listeners.remove(listener)
    }

    /** Pages through the conversations, latest first; [nextSeq] is where the page starts (0 for the first). */
    fun getConversationList(nextSeq: Long, count: Int, callback: V2TIMValueCallback<V2TIMConversationResult>?) {
        val owner = V2TIMManager.getInstance().getLoginUser()
        if (owner == null) {
            callback?.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in")
            return
        }
        val all = V2TIMManager.getMessageManager().conversations(owner)
        val from = nextSeq.coerceIn(0L, all.size.toLong()).toInt()
        val page = all.drop(from).take(count.coerceAtLeast(0))
        val next = from + page.size
        callback?.onSuccess(V2TIMConversationResult(page, next.toLong(), next >= all.size))
    }

    fun getTotalUnreadMessageCount(callback: V2TIMValueCallback<Long>?) {
        val owner = V2TIMManager.getInstance().getLoginUser()
        if (owner == null) {
            callback?.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in")
            return
        }
        callback?.onSuccess(V2TIMManager.getMessageManager().totalUnread(owner))
    }

    /** [totalUnread] is null when the total did not change. */
    internal fun notifyChanged(conversation: V2TIMConversation, isNew: Boolean, totalUnread: Long?) {
        for (listener in listeners) {
            if (isNew) {
                listener.onNewConversation(listOf(conversation))
            } else {
                listener.onConversationChanged(listOf(conversation))
            }
            if (totalUnread != null) {
                listener.onTotalUnreadMessageCountChanged(totalUnread)
            }
        }
    }
}
