// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry here serves and which needs
// native code and Tencent's cloud: an in-memory, one-device IM built from what the app calls.
package com.tencent.imsdk.v2

class V2TIMMessageListGetOption {
    /** Older messages (before [lastMsg], newest first) or newer ones (after it, oldest first). */
    var getType: Int = V2TIM_GET_CLOUD_OLDER_MSG
    var count: Int = 0
    var userID: String? = null
    var lastMsg: V2TIMMessage? = null

    companion object {
        const val V2TIM_GET_CLOUD_OLDER_MSG = 1
        const val V2TIM_GET_CLOUD_NEWER_MSG = 2
        const val V2TIM_GET_LOCAL_OLDER_MSG = 3
        const val V2TIM_GET_LOCAL_NEWER_MSG = 4
    }
}
