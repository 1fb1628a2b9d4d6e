package app.push

import android.text.TextUtils
import app.log.LogUtil
import app.util.MmkvUtil

/**
 * Holds the vendor push token (Honor, Huawei, OPPO, vivo) and keeps it for the offline push setup.
 */
class PushTokenManager private constructor() {

    private var token: String? = null

    fun setToken(token: String?) {
        this.token = token
    }

    /** Stores the current token under PUSH_TOKEN; an empty token is not stored. */
    fun uploadToken() {
        val current = token
        if (TextUtils.isEmpty(current)) return
        MmkvUtil.putString("PUSH_TOKEN", current)
        LogUtil.i("push", "push token saved")
    }

    companion object {
        private val sharedInstance by lazy { PushTokenManager() }

        fun getInstance(): PushTokenManager = sharedInstance
    }
}
