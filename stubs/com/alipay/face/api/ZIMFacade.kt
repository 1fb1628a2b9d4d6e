// Stand-in for Alipay face verification (com.alipay.face.api.ZIMFacade), which no registry here
// serves and which needs native code, the camera and Alipay's servers: verification is not
// available here, so verify answers the callback with responseCode (1001, not 1000 = passed) unless
// a test sets another code first.
package com.alipay.face.api

import android.content.Context

class ZIMFacade internal constructor(private val context: Context) {

    fun verify(certifyId: String?, useMsgBox: Boolean, extParams: HashMap<String, String>?, callback: ZIMCallback) {
        val response = if (certifyId.isNullOrEmpty()) {
            ZIMResponse(1001, "no certifyId")
        } else {
            ZIMResponse(responseCode, if (responseCode == 1000) "passed" else "face verification is not available")
        }
        callback.response(response)
    }

    companion object {
        @JvmField var responseCode: Int = 1001

        @JvmStatic
        fun install(context: Context) {
        }
    }
}
