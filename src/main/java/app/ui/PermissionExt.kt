/*
 * Wraps an XXPermissions request so that one callback receives a list and a flag. The flag is true
 * with the granted list when all were granted, and false with the denied list.
 */
package app.ui

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/**
 * 发起权限申请，结果只回调一次：全部授权时为 (已授权的权限, true)，有被拒绝时为 (被拒绝的权限, false)
 */
object PermissionRequester {
    fun request(permissions: XXPermissions, callback: (List<String>, Boolean) -> Unit) {
        permissions.request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                // A partial grant does not reach the callback from here; only onDenied reports it,
                // with false.
                if (allGranted) callback(permissions, true)
            }

            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                callback(permissions, false)
            }
        })
    }
}

fun XXPermissions.requestPermissions(callback: (List<String>, Boolean) -> Unit) {
    PermissionRequester.request(this, callback)
}
