// Stand-in for Xiaomi Push (com.xiaomi.mipush.sdk.MiPushClient), which no registry here serves and
// which needs Xiaomi's push service: registering makes a regId from this device's ANDROID_ID (or its
// Build fields) and the app id; clearing removes the app's shown notifications.
package com.xiaomi.mipush.sdk

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.provider.Settings
import java.util.UUID

object MiPushClient {

    private var regId: String? = null

    @JvmStatic
    fun registerPush(context: Context, appId: String, appKey: String) {
        val seed = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            ?: (Build.MANUFACTURER + Build.MODEL + Build.FINGERPRINT)
        regId = UUID.nameUUIDFromBytes("mi:$appId:$seed".toByteArray()).toString().replace("-", "")
    }

    @JvmStatic
    fun clearNotification(context: Context) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
    }
}
