package util

import android.content.Context
import app.util.PermissionSettings

/** Opens the system settings pages behind the message-permission items. */
object PermissionNavigator {

    fun openNotificationSettings(context: Context) = PermissionSettings.openNotificationSettings(context)

    fun openFloatWindowSettings(context: Context) = PermissionSettings.openFloatWindowSettings(context)

    /** The remaining items (auto-start, background, lock screen) are set on the app's details page. */
    fun openOtherPermissionSettings(context: Context) = PermissionSettings.openAppSettings(context)
}
