// Stand-in for Tencent Cloud face verification
// (com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener), which no
// registry here serves: told whether the SDK login went through.
package com.tencent.cloud.huiyansdkface.facelight.api.listeners

import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError

interface WbCloudFaceVerifyLoginListener {
    fun onLoginSuccess()
    fun onLoginFailed(err: WbFaceError?)
}
