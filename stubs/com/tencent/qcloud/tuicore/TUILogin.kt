// Stand-in for TUIKit (Tencent's chat UI kit, com.tencent.qcloud), which no registry here serves and which
// runs on the Tencent IM SDK (itself a stand-in here, com.tencent.imsdk.v2).
package com.tencent.qcloud.tuicore

import android.content.Context
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.qcloud.tuicore.interfaces.TUICallback

object TUILogin {
    /** Starts the IM SDK if nothing started it yet, then logs [userId] in and reports to [callback]. */
    @JvmStatic
    fun login(context: Context, sdkAppId: Int, userId: String, userSig: String, callback: TUICallback?) {
        val manager = V2TIMManager.getInstance()
        if (!manager.initialized && !manager.initSDK(context, sdkAppId, V2TIMSDKConfig(), null)) {
            callback?.onError(-1, "IM SDK init failed for app id $sdkAppId")
            return
        }
        manager.login(userId, userSig, object : V2TIMCallback {
            override fun onSuccess() {
                callback?.onSuccess()
            }

            override fun onError(code: Int, desc: String?) {
                callback?.onError(code, desc)
            }
        })
    }

    @JvmStatic
    fun getLoginUser(): String? = V2TIMManager.getInstance().getLoginUser()
}
