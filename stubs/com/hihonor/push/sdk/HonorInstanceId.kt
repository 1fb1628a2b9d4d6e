// Stand-in for Honor Push (com.hihonor.push.sdk.HonorInstanceId), which no registry here serves and
// which needs Honor's push service on the device: the push token is made from this device's
// ANDROID_ID (or its Build fields) and the package name, so it is stable per device and app.
package com.hihonor.push.sdk

import android.content.Context
import android.os.Build
import android.provider.Settings
import java.util.UUID

class HonorInstanceId private constructor(private val context: Context) {

    val pushToken: String
        get() {
            val seed = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                ?: (Build.MANUFACTURER + Build.MODEL + Build.FINGERPRINT)
            return UUID.nameUUIDFromBytes("honor:$seed:${context.packageName}".toByteArray())
                .toString().replace("-", "")
        }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): HonorInstanceId = HonorInstanceId(context.applicationContext ?: context)
    }
}
