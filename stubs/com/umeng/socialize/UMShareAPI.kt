// Stand-in for Umeng share (com.umeng.socialize.UMShareAPI), which no registry here serves: a
// platform counts as installed when the package manager knows its app.
package com.umeng.socialize

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import com.umeng.socialize.bean.SHARE_MEDIA

class UMShareAPI private constructor(private val context: Context) {

    fun isInstall(activity: Activity, platform: SHARE_MEDIA): Boolean {
        return try {
            activity.packageManager.getPackageInfo(platform.appPackage, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    companion object {
        @JvmStatic
        fun get(context: Context): UMShareAPI = UMShareAPI(context.applicationContext ?: context)
    }
}
