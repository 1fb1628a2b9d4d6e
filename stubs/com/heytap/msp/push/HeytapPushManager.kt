// Stand-in for OPPO/HeyTap Push (com.heytap.msp.push.HeytapPushManager), which no registry here
// serves and which needs OPPO's push service: registering makes a registerID from this device's
// ANDROID_ID (or its Build fields) and the app key and hands it to the callback; clearing removes
// the app's shown notifications.
package com.heytap.msp.push

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.provider.Settings
import com.heytap.msp.push.callback.ICallBackResultService
import java.util.UUID

object HeytapPushManager {

    private var appContext: Context? = null

    @JvmStatic
    fun init(context: Context, needLog: Boolean) {
        appContext = context.applicationContext ?: context
    }

    @JvmStatic
    fun register(context: Context, appKey: String, appSecret: String, callback: ICallBackResultService) {
        val seed = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            ?: (Build.MANUFACTURER + Build.MODEL + Build.FINGERPRINT)
        callback.onRegister(0, UUID.nameUUIDFromBytes("oppo:$appKey:$seed".toByteArray()).toString().replace("-", ""))
    }

    @JvmStatic
    fun clearNotifications() {
        (appContext?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.cancelAll()
    }
}
