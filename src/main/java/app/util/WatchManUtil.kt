/*
 * Supplies device identifiers for anti-fraud use. getOaid caches the OAID, plus an md5-derived
 * device id, in AppPrefs. The token getters delegate to AntiFraudInit. setImYidunToken copies that
 * token into outgoing cloud custom data only when the fetched app config enables it.
 */
package app.util

import android.app.Application
import app.domain.AppPrefs
import app.user.CommonConfigManager
import com.github.gzuliyujiang.oaid.DeviceID
import com.github.gzuliyujiang.oaid.IGetter
import com.netease.mobsec.WatchMan
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.net.entity.CloudCustomData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object WatchManUtil {

    fun init(context: Application) {
    }

    suspend fun getOaid(): String {
        // Resumes at once with the cached OAID. Otherwise it asks DeviceID and resumes with the
        // result, or with an empty string on error. The empty result is not cached, so the next
        // call asks again.
        return suspendCoroutine { continuation ->
            val result = AppPrefs.getOaid()
            if (result.isNullOrEmpty()) {
                DeviceID.getOAID(
                    BaseApplication.instance, object : IGetter {
                        override fun onOAIDGetComplete(result: String) {
                            AppPrefs.setDeviceId(HashUtils.md5(result))
                            AppPrefs.setOaid(result)
                            continuation.resume(result)
                        }

                        override fun onOAIDGetError(error: Exception) {
                            continuation.resume("")
                        }
                    }
                )
            } else {
                continuation.resume(result)
            }
        }
    }

    suspend fun getWatchManToken(): String? {
        return AntiFraudInit.getDeviceId()
    }

    /**
     * runBlocking blocks the calling thread until the token is available.
     */
    fun getWatchManTokenByAwait(): String? = runBlocking { getWatchManToken() }

    fun setSeniorCollectStatus(status: Boolean) {
        WatchMan.setSeniorCollectStatus(status)
    }

    suspend fun setImYidunToken(appScope: CoroutineScope, cloudCustomData : CloudCustomData): Unit {
        // run makes appScope the receiver, so the this passed to fetchAppConfig is that scope. A
        // null config, or any IMIsYiDun value other than 1, leaves yidun_token unchanged.
        appScope.run {
            val config = CommonConfigManager.fetchAppConfig(this)
            if (config?.IMIsYiDun == 1) {
                cloudCustomData.yidun_token = getWatchManToken()
            }
        }
    }
}
