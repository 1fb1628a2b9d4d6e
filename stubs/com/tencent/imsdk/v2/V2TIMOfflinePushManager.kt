// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry here serves and which needs
// native code and Tencent's cloud: an in-memory, one-device IM built from what the app calls.
// There is no push server: this only records what the app reported.
package com.tencent.imsdk.v2

class V2TIMOfflinePushManager internal constructor() {
    var isInBackground = false
        private set
    var backgroundUnreadCount = 0
        private set

    fun doBackground(unreadCount: Int, callback: V2TIMCallback?) {
        isInBackground = true
        backgroundUnreadCount = unreadCount
        callback?.onSuccess()
    }

    fun doForeground(callback: V2TIMCallback?) {
        isInBackground = false
        callback?.onSuccess()
    }
}
