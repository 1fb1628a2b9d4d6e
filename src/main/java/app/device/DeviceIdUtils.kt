package app.device

import android.content.Context
import android.provider.Settings

/**
 * The device id the app reports. The IMEI itself needs a privileged permission, so this is the
 * device's ANDROID_ID, or "" where it has none.
 */
object DeviceIdUtils {
    fun getIMEI(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
