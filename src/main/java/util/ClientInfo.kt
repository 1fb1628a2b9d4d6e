package util

import android.content.Context
import app.domain.DomainConfig
import app.util.MmkvUtil
import com.tencent.smtt.sdk.CookieManager

/**
 * Tells the app's H5 pages who is using them: the login token and the app version go into the H5
 * domain's cookies before a page loads.
 */
object ClientInfo {

    fun setup(context: Context) {
        val token = MmkvUtil.getString("LOGIN_TOKEN", "") ?: ""
        val version = runCatching {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        }.getOrNull() ?: ""
        runCatching {
            val cookies = CookieManager.getInstance()
            cookies.setAcceptCookie(true)
            cookies.setCookie(DomainConfig.getH5Url(), "token=$token")
            cookies.setCookie(DomainConfig.getH5Url(), "version=$version")
            cookies.flush()
        }
    }
}
