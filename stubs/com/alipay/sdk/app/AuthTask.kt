// Stand-in for the Alipay SDK (com.alipay.sdk.app.AuthTask), which no registry here serves and
// which needs the Alipay app and Alipay's servers: authorization is not available here, so authV2
// answers resultStatus "4000" with no auth code, unless a test sets another answer in
// resultStatus/result first.
package com.alipay.sdk.app

import android.app.Activity

class AuthTask(private val activity: Activity) {

    fun authV2(authInfo: String, isShowLoading: Boolean): Map<String, String> =
        mapOf("resultStatus" to resultStatus, "result" to result, "memo" to memo)

    companion object {
        @JvmField var resultStatus: String = "4000"
        @JvmField var result: String = ""
        @JvmField var memo: String = "Alipay authorization is not available"
    }
}
