// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry here serves and which needs
// native code and Tencent's cloud: an in-memory, one-device IM built from what the app calls.
package com.tencent.imsdk.v2

import android.content.Context

class V2TIMManager private constructor() {
    internal var initialized = false
        private set
    private var loginUser: String? = null
    private var status = V2TIM_STATUS_LOGOUT
    private var sdkListener: V2TIMSDKListener? = null

    val loginStatus: Int
        get() = status

    /** Seconds since the epoch (the device clock stands in for the server's). */
    @get:JvmName("serverTimeValue")
    val serverTime: Long
        get() = System.currentTimeMillis() / 1000

    fun getServerTime(): Long = serverTime

    fun initSDK(context: Context, sdkAppID: Int, config: V2TIMSDKConfig?, listener: V2TIMSDKListener?): Boolean {
        if (sdkAppID <= 0) return false
        initialized = true
        sdkListener = listener
        // The store is local, so connecting always succeeds at once.
        listener?.onConnecting()
        listener?.onConnectSuccess()
        return true
    }

    fun login(userID: String, userSig: String, callback: V2TIMCallback?) {
        if (userID.isBlank() || userSig.isBlank()) {
            callback?.onError(ERR_INVALID_PARAMETERS, "userID and userSig are required")
            return
        }
        loginUser = userID
        status = V2TIM_STATUS_LOGINED
        callback?.onSuccess()
    }

    fun logout(callback: V2TIMCallback?) {
        loginUser = null
        status = V2TIM_STATUS_LOGOUT
        callback?.onSuccess()
    }

    fun getLoginUser(): String? = loginUser

    // user -> (name, picture), as the app's server imports its accounts into the IM
    private val accounts = java.util.concurrent.ConcurrentHashMap<String, Pair<String, String>>()

    /** The server's account import (and profile update): the IM's name and picture of [userID]. */
    fun importAccount(userID: String, nickName: String, faceUrl: String) {
        accounts[userID] = nickName to faceUrl
    }

    /** The imported name and picture of [userID], or null when the server imported none. */
    internal fun account(userID: String): Pair<String, String>? = accounts[userID]

    /** Sends [text] to [userID]; returns the new message's id, or null when it could not be sent. */
    fun sendC2CTextMessage(text: String, userID: String, callback: V2TIMValueCallback<V2TIMMessage>?): String? =
        getMessageManager().send(getMessageManager().createTextMessage(text), userID, callback)

    /**
     * Delivers [message] (made with the message manager's create methods) to the logged-in user as sent
     * by [fromUserID]: the way a test plays another user. Returns false when nobody is logged in.
     */
    @JvmOverloads
    fun receiveC2CMessage(fromUserID: String, message: V2TIMMessage, nickName: String? = null, faceUrl: String? = null): Boolean =
        getMessageManager().receive(fromUserID, message, nickName, faceUrl)

    /** Logs the user out as the server does when the same account logs in elsewhere (the way a test plays it). */
    fun kickOffline() {
        logout(null)
        sdkListener?.onKickedOffline()
    }

    /** Logs the user out as the server does when the user's sig expires (the way a test plays it). */
    fun expireUserSig() {
        logout(null)
        sdkListener?.onUserSigExpired()
    }

    companion object {
        const val V2TIM_STATUS_LOGINED = 1
        const val V2TIM_STATUS_LOGINING = 2
        const val V2TIM_STATUS_LOGOUT = 3

        internal const val ERR_SDK_NOT_LOGGED_IN = 6014
        internal const val ERR_INVALID_PARAMETERS = 6017

        private val instance = V2TIMManager()
        private val messageManager = V2TIMMessageManager()
        private val conversationManager = V2TIMConversationManager()
        private val offlinePushManager = V2TIMOfflinePushManager()

        @JvmStatic
        fun getInstance(): V2TIMManager = instance

        @JvmStatic
        fun getMessageManager(): V2TIMMessageManager = messageManager

        @JvmStatic
        fun getConversationManager(): V2TIMConversationManager = conversationManager

        @JvmStatic
        fun getOfflinePushManager(): V2TIMOfflinePushManager = offlinePushManager
    }
}
