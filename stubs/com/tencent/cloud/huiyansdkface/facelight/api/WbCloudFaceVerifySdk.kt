// Stand-in for Tencent Cloud face verification
// (com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk), which no registry here serves
// and which needs native code, the camera and Tencent's servers: initSdk fails with domain
// "WBFaceErrorDomainParams" when the "inputData" is missing or has no faceId, and otherwise reports
// the service not available; a test may set loginAllowed/verifyPasses to get another answer.
package com.tencent.cloud.huiyansdkface.facelight.api

import android.content.Context
import android.os.Bundle
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus
import java.io.Serializable

class WbCloudFaceVerifySdk private constructor() {

    class InputData(
        val faceId: String?,
        val agreementNo: String?,
        val openApiAppId: String?,
        val openApiAppVersion: String?,
        val openApiNonce: String?,
        val openApiUserId: String?,
        val openApiSign: String?,
        val verifyMode: FaceVerifyStatus.Mode?,
        val keyLicence: String?,
    ) : Serializable

    private var loggedIn = false

    fun initSdk(context: Context, data: Bundle, listener: WbCloudFaceVerifyLoginListener) {
        @Suppress("DEPRECATION")
        val input = data.getSerializable("inputData") as? InputData
        when {
            input == null || input.faceId.isNullOrEmpty() ->
                listener.onLoginFailed(WbFaceError("WBFaceErrorDomainParams", "11000", "inputData has no faceId", null))
            !loginAllowed ->
                listener.onLoginFailed(WbFaceError("WBFaceErrorDomainNotAvailable", "21000", "face verification is not available", null))
            else -> {
                loggedIn = true
                listener.onLoginSuccess()
            }
        }
    }

    fun startWbFaceVerifySdk(context: Context, listener: WbCloudFaceVerifyResultListener) {
        val result = if (loggedIn && verifyPasses) {
            WbFaceVerifyResult(true, null)
        } else {
            WbFaceVerifyResult(false, WbFaceError("WBFaceErrorDomainNotAvailable", "21000", "face verification refused", null))
        }
        listener.onFinish(result)
    }

    fun release() {
        loggedIn = false
    }

    companion object {
        @JvmField var loginAllowed = false
        @JvmField var verifyPasses = false

        private val instance = WbCloudFaceVerifySdk()

        @JvmStatic
        fun getInstance(): WbCloudFaceVerifySdk = instance
    }
}
