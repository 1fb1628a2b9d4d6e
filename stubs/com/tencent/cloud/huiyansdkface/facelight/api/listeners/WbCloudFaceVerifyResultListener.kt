// Stand-in for Tencent Cloud face verification
// (com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener), which no
// registry here serves: told the face check's result.
package com.tencent.cloud.huiyansdkface.facelight.api.listeners

import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult

fun interface WbCloudFaceVerifyResultListener {
    fun onFinish(result: WbFaceVerifyResult)
}
