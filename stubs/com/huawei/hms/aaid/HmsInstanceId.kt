// Stand-in for Huawei HMS Push (com.huawei.hms.aaid.HmsInstanceId), which no registry here serves
// and which needs HMS Core on the device: the token is made from this device's ANDROID_ID (or its
// Build fields), the app id and the scope, so it is stable per device and app.
package com.huawei.hms.aaid

import android.content.Context
import android.os.Build
import android.provider.Settings
import java.util.UUID

class HmsInstanceId private constructor(private val context: Context) {

    fun getToken(appId: String, scope: String): String {
        val seed = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            ?: (Build.MANUFACTURER + Build.MODEL + Build.FINGERPRINT)
        return UUID.nameUUIDFromBytes("hms:$appId:$scope:$seed:${context.packageName}".toByteArray())
            .toString().replace("-", "")
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): HmsInstanceId = HmsInstanceId(context.applicationContext ?: context)
    }
}
