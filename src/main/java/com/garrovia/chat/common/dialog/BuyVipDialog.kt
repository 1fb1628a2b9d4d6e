package com.garrovia.chat.common.dialog

import android.app.Activity
import app.domain.H5Routes
import app.user.WebNavigator
import com.garrovia.chat.common.base.BaseDialog

/**
 * Offers VIP when a VIP-only setting was refused. Buying goes to the VIP page, where the price is
 * chosen and paid (pay SDK or diamond/gold exchange); VIP counts only once the backend says so.
 */
object BuyVipDialog {

    /** shown gets true when the dialog shows and false when it closes. */
    fun show(activity: Activity, shown: (Boolean) -> Unit) {
        BaseDialog.show(
            context = activity,
            title = "开通会员",
            content = "该设置为会员专属，开通会员后即可使用",
            confirm = "开通会员",
            onConfirm = { WebNavigator.openWebPage(H5Routes.getNewVipRechargeUrl()) },
            onShow = { shown(true) },
            onDismiss = { shown(false) }
        )
    }
}
