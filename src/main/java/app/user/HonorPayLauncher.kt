package app.user

import android.app.Activity
import com.garrovia.chat.common.net.entity.PayInfoBean
import com.garrovia.chat.common.util.AppToast

/**
 * Pays an order with Honor's in-app payment. That needs Honor's IAP SDK and an Honor device,
 * which this build does not have: the payment is refused, the user is told, and the order stays
 * unpaid (nothing here reports it paid).
 */
class HonorPayLauncher {

    fun pay(activity: Activity, bean: PayInfoBean) {
        AppToast.show("荣耀支付不可用")
    }
}
