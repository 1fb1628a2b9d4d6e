// Stand-in for Meizu Push (com.meizu.cloud.pushsdk.PushManager), which no registry here serves and
// which needs Meizu's push service: registering makes a pushId from this device's ANDROID_ID (or its
// Build fields) and the app id; clearing removes the app's shown notifications.
package com.meizu.cloud.pushsdk

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.provider.Settings
import java.util.UUID

object PushManager {

    private var pushId: String? = null

    @JvmStatic
    fun register(context: Context, appId: String, appKey: String) {
        val seed = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            ?: (Build.MANUFACTURER + Build.MODEL + Build.FINGERPRINT)
        pushId = UUID.nameUUIDFromBytes("meizu:$appId:$seed".toByteArray()).toString().replace("-", "")
    }

    @JvmStatic
    fun clearNotification(context: Context) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
    }
}
