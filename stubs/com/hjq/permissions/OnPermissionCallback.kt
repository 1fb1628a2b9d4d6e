// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions), which no registry here
// serves: told which of the requested permissions were granted and which denied.
package com.hjq.permissions

fun interface OnPermissionCallback {
    /** Some or all were granted; allGranted is true when none was denied. */
    fun onGranted(permissions: MutableList<String>, allGranted: Boolean)

    /** Some or all were denied; doNotAskAgain is true when the system will no longer ask for one of them. */
    fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {}
}
