// Stand-in for vivo Push (com.vivo.push.PushClient), which no registry here serves and which needs
// vivo's push service: turning push on answers 0 once initialize() ran (1 before), and the regId is
// then made from this device's ANDROID_ID (or its Build fields) and the package name.
package com.vivo.push

import android.content.Context
import android.os.Build
import android.provider.Settings
import java.util.UUID

class PushClient private constructor(private val context: Context) {

    private var initialized = false

    var regId: String? = null
        private set

    fun initialize() {
        initialized = true
    }

    fun turnOnPush(listener: IPushActionListener) {
        if (!initialized) {
            listener.onStateChanged(1)
            return
        }
        val seed = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            ?: (Build.MANUFACTURER + Build.MODEL + Build.FINGERPRINT)
        regId = UUID.nameUUIDFromBytes("vivo:$seed:${context.packageName}".toByteArray())
            .toString().replace("-", "")
        listener.onStateChanged(0)
    }

    companion object {
        private var instance: PushClient? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): PushClient =
            instance ?: PushClient(context.applicationContext ?: context).also { instance = it }
    }
}
