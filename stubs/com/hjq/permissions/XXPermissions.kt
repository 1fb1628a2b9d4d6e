// Stand-in for XXPermissions (com.hjq.permissions), which no registry here serves: checks the
// requested permissions with checkSelfPermission, asks for the missing ones through the Android
// permission API (a headless fragment's requestPermissions), and reports the answer to the callback.
package com.hjq.permissions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Checks permissions and asks for the missing ones through a headless fragment, then reports the
 * result to the callback. Unlike the library, which opens system settings pages for special
 * permissions such as drawing over other apps or all-files access, this stub sends every
 * permission through checkSelfPermission and requestPermissions, the same as an ordinary runtime
 * permission.
 */
class XXPermissions private constructor(private val context: Context?, private val fragment: Fragment?) {

    private val permissions = mutableListOf<String>()

    fun permission(vararg permissions: String): XXPermissions {
        permissions.forEach { if (it !in this.permissions) this.permissions += it }
        return this
    }

    fun request(callback: OnPermissionCallback?) {
        val context = fragment?.context ?: context ?: return
        val requested = permissions.toList()
        if (requested.all { granted(context, it) }) {
            callback?.onGranted(requested.toMutableList(), true)
            return
        }
        val activity = fragment?.activity ?: findActivity(context)
        if (activity !is FragmentActivity || activity.isFinishing) {
            report(activity, context, requested, requested.filter { granted(context, it) }, callback)
            return
        }
        val host = PermissionFragment()
        host.permissions = requested.filterNot { granted(context, it) }.toTypedArray()
        host.onAnswered = { report(activity, context, requested, requested.filter { granted(context, it) }, callback) }
        activity.supportFragmentManager.beginTransaction().add(host, PermissionFragment.TAG).commitAllowingStateLoss()
    }

    private fun report(
        activity: Activity?,
        context: Context,
        requested: List<String>,
        grantedList: List<String>,
        callback: OnPermissionCallback?
    ) {
        val deniedList = requested.filterNot { granted(context, it) }
        if (grantedList.isNotEmpty()) callback?.onGranted(grantedList.toMutableList(), deniedList.isEmpty())
        if (deniedList.isNotEmpty()) {
            val never = activity != null &&
                deniedList.any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
            callback?.onDenied(deniedList.toMutableList(), never)
        }
    }

    /** Asks for its permissions once it is added, then reports and removes itself. */
    class PermissionFragment : Fragment() {
        internal var permissions: Array<String> = emptyArray()
        internal var onAnswered: (() -> Unit)? = null

        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            if (onAnswered == null) {
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                return
            }
            @Suppress("DEPRECATION")
            requestPermissions(permissions, REQUEST_CODE)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            if (requestCode != REQUEST_CODE) return
            val answered = onAnswered
            onAnswered = null
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            answered?.invoke()
        }

        internal companion object {
            const val TAG = "XXPermissions"
            const val REQUEST_CODE = 1025
        }
    }

    companion object {
        @JvmStatic
        fun with(context: Context): XXPermissions = XXPermissions(context, null)

        @JvmStatic
        fun with(fragment: Fragment): XXPermissions = XXPermissions(null, fragment)

        private fun granted(context: Context, permission: String) =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

        private fun findActivity(context: Context): Activity? {
            var current: Context? = context
            while (current != null) {
                if (current is Activity) return current
                current = (current as? ContextWrapper)?.baseContext
            }
            return null
        }
    }
}
