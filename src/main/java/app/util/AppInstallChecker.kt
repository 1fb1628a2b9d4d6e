/*
 * Gives the app's hard-coded version values and checks through PackageManager whether other apps
 * are installed. Each install check returns false when its lookup fails. The version name and code
 * are separate literals, "1.7.8" and 1007008, so each must be edited by hand.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

object AppInstallChecker {
    fun getVersionName(): String {
        return "1.7.8"
    }

    fun getVersionCode(): Int {
        return 1007008
    }

    fun isAlipayInstalled(context: Context): Boolean {
        return try {
            // The intent is only resolved, never started. A null result means no installed
            // activity handles this URI scheme.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"))
            intent.resolveActivity(context.packageManager) != null
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    public fun isPackageInstalled(context: Context, packageName: String): Boolean {
        return try {
            // Only whether this call throws matters, since the returned info is discarded. Only
            // NameNotFoundException is caught, so any other exception propagates.
            context.packageManager.getPackageInfo(
                packageName,
                PackageManager.GET_SIGNING_CERTIFICATES
            )
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun canShowLoginPage(context: Context, loginPage: Boolean = false): Boolean {
        return false
    }
}
