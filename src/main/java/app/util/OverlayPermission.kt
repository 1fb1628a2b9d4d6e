package app.util

import android.content.Context

/**
 * The floating-window (overlay) permission the call pages need before they minimise: both calls
 * open the system's overlay setting page for this app, where the user grants it.
 */
object OverlayPermission {

    fun requestPermission(context: Context) = PermissionSettings.openFloatWindowSettings(context)

    fun openOverlaySettings(context: Context) = requestPermission(context)
}
