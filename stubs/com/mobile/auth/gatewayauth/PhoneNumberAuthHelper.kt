// Stand-in for Aliyun one-click login (com.mobile.auth.gatewayauth.PhoneNumberAuthHelper), which no
// registry here serves and which needs the carrier's network and Aliyun's servers: the environment
// is reported not available and every token request fails with code "600024", posted to the main
// thread, unless a run gives this device a token for a phone (giveToken) or sets tokenSuccessJson
// first (then getLoginToken reports that JSON as success). phoneOf answers the phone a token was
// given for, as the carrier's server answers the app's backend. The auth page is never shown.
package com.mobile.auth.gatewayauth

import android.content.Context
import android.os.Handler
import android.os.Looper

class PhoneNumberAuthHelper private constructor(private var listener: TokenResultListener?) {

    private val handler = Handler(Looper.getMainLooper())
    private var sdkInfo: String? = null
    private var uiConfig: AuthUIConfig? = null
    private var uiClickListener: AuthUIControlClickListener? = null
    private var useDayLight = false
    private val registerViews = LinkedHashMap<String, AuthRegisterViewConfig>()

    fun setAuthListener(listener: TokenResultListener?) {
        this.listener = listener
    }

    fun setAuthSDKInfo(info: String) {
        sdkInfo = info
    }

    fun setAuthUIConfig(config: AuthUIConfig) {
        uiConfig = config
    }

    fun setUIClickListener(listener: AuthUIControlClickListener?) {
        uiClickListener = listener
    }

    fun setAuthPageUseDayLight(use: Boolean) {
        useDayLight = use
    }

    fun addAuthRegistViewConfig(name: String, config: AuthRegisterViewConfig) {
        registerViews[name] = config
    }

    fun removeAuthRegisterViewConfig() {
        registerViews.clear()
    }

    fun removeAuthRegisterXmlConfig() {
    }

    fun checkEnvAvailable(type: Int) {
        postFailure("one-click login environment is not available")
    }

    fun getLoginToken(context: Context, timeout: Int) {
        val success = tokenSuccessJson
        if (success != null) {
            handler.post { listener?.onTokenSuccess(success) }
        } else {
            postFailure("one-click login is not available")
        }
    }

    fun quitLoginPage() {
    }

    private fun postFailure(msg: String) {
        val json = "{\"code\":\"600024\",\"msg\":\"$msg\"}"
        handler.post { listener?.onTokenFailed(json) }
    }

    companion object {
        const val SERVICE_TYPE_AUTH = 1
        const val SERVICE_TYPE_LOGIN = 2

        @JvmField var tokenSuccessJson: String? = null

        private val phones = java.util.concurrent.ConcurrentHashMap<String, String>()

        /** A run's call: the carrier gives this device a one-click token for phone, which getLoginToken then reports. */
        @JvmStatic
        fun giveToken(phone: String, vendorName: String = "CMCC"): String {
            val token = java.util.UUID.randomUUID().toString().replace("-", "")
            phones[token] = phone
            tokenSuccessJson = "{\"code\":\"600000\",\"token\":\"$token\",\"vendorName\":\"$vendorName\"}"
            return token
        }

        /** The phone that token was given for, or null for a token never given. */
        @JvmStatic
        fun phoneOf(token: String): String? = phones[token]

        private var instance: PhoneNumberAuthHelper? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context, listener: TokenResultListener?): PhoneNumberAuthHelper =
            (instance ?: PhoneNumberAuthHelper(listener).also { instance = it }).also { it.setAuthListener(listener) }
    }
}
