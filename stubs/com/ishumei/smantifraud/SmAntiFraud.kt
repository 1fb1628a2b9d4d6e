// Stand-in for Shumei anti-fraud (com.ishumei.smantifraud.SmAntiFraud), which no registry here
// serves and whose device fingerprint comes from native code and Shumei's servers: create() makes
// the device id from this device's ANDROID_ID (or its Build fields) and the organization, and posts
// it to the option's callback on the main thread; getDeviceId() is null until then.
package com.ishumei.smantifraud

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import java.util.UUID

object SmAntiFraud {

    class SmOption {
        var organization: String? = null
        var appId: String? = null
        var publicKey: String? = null
        var notCollect: Set<String>? = null
        var serverIdCallback: IServerSmidCallback? = null
    }

    interface IServerSmidCallback {
        fun onSuccess(deviceId: String?)
        fun onError(errCode: Int)
    }

    @Volatile
    private var deviceId: String? = null

    @JvmStatic
    fun create(context: Context, option: SmOption) {
        val seed = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            ?: (Build.MANUFACTURER + Build.MODEL + Build.FINGERPRINT)
        val id = UUID.nameUUIDFromBytes("sm:${option.organization}:$seed".toByteArray()).toString().replace("-", "")
        deviceId = id
        val callback = option.serverIdCallback ?: return
        Handler(Looper.getMainLooper()).post { callback.onSuccess(id) }
    }

    @JvmStatic
    fun getDeviceId(): String? = deviceId
}
