package app.user

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.garrovia.chat.common.net.entity.PayInfoBean

/**
 * Pays an order through the Alipay SDK. payV2 waits for the user in Alipay, so it runs on its own
 * thread; onResult gets true on the UI thread only when Alipay answers resultStatus "9000" (paid).
 */
class AlipayLauncher {

    fun pay(activity: Activity, bean: PayInfoBean, onResult: (Boolean) -> Unit) {
        Thread {
            val result = PayTask(activity).payV2(bean.order, true)
            val paid = result["resultStatus"] == "9000"
            activity.runOnUiThread { onResult(paid) }
        }.start()
    }
}
