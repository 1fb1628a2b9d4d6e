// Stand-in for Umeng common SDK (com.umeng.commonsdk.UMConfigure), which no registry here serves and
// whose analytics need Umeng's cloud: the UMID is made from this device's ANDROID_ID (or its Build
// fields) and the package name, so it is stable per device and app.
package com.umeng.commonsdk

import android.content.Context
import android.os.Build
import android.provider.Settings
import java.util.UUID

object UMConfigure {
    const val DEVICE_TYPE_PHONE = 1

    /** The channel given at init; nothing is reported. */
    var channel: String? = null
        private set

    @JvmStatic
    fun init(context: Context, appKey: String?, channel: String?, deviceType: Int, pushSecret: String?) {
        this.channel = channel
    }

    @JvmStatic
    fun getUMIDString(context: Context): String {
        val seed = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            ?: (Build.MANUFACTURER + Build.MODEL + Build.FINGERPRINT)
        return UUID.nameUUIDFromBytes("umid:$seed:${context.packageName}".toByteArray())
            .toString().replace("-", "")
    }
}
