// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask), which no registry here serves and which
// needs the Alipay app and Alipay's servers: nothing is paid here, so payV2 answers resultStatus
// "4000", unless a test sets another answer in resultStatus/result first.
package com.alipay.sdk.app

import android.app.Activity

class PayTask(private val activity: Activity) {

    fun payV2(orderInfo: String, isShowPayLoading: Boolean): Map<String, String> =
        mapOf("resultStatus" to resultStatus, "result" to result, "memo" to memo)

    companion object {
        @JvmField var resultStatus: String = "4000"
        @JvmField var result: String = ""
        @JvmField var memo: String = "Alipay payment is not available"
    }
}
