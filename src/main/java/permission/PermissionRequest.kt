package permission

import app.ui.PermissionRequester
import com.hjq.permissions.XXPermissions

/**
 * Requests the permissions set on this builder; callback gets (granted permissions, true) once all
 * are granted, or (denied permissions, false).
 */
fun XXPermissions.requestPermission(callback: (List<String>, Boolean) -> Unit) =
    PermissionRequester.request(this, callback)
