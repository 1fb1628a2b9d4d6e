package app.user

import android.app.Activity
import app.route.Router
import com.garrovia.chat.common.base.BaseDialog

/**
 * Tells the user the diamonds are not enough and, on confirm, opens the top-up page with fromPage
 * (a BuyDiamondViewFrontPage code) as the page it was opened from.
 */
object RechargeDialogHelper {

    fun show(activity: Activity, fromPage: String) {
        BaseDialog.showDialog(
            context = activity,
            contentTxt = "钻石不足，请充值",
            confirmTxt = "去充值",
            onConfirm = { Router.navigateWithString("/wallet/topup", fromPage) }
        )
    }
}
