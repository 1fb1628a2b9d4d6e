/*
 * Handles a recharge choice with the same branching as the click handler, except that the web-page
 * path shows a toast first.
 */
package com.garrovia.chat.im.view

import com.garrovia.chat.common.dialog.BuyDiamondListDialog
import com.garrovia.chat.common.net.entity.BuyDiamondDialogFrontPage
import com.garrovia.chat.common.net.entity.BuyDiamondDialogType
import com.garrovia.chat.common.net.entity.RechargeType
import com.garrovia.chat.common.util.AppToast
import app.user.WebNavigator
import app.domain.H5Routes

object RechargeToastHandler : (RechargeType) -> Unit {
    override fun invoke(it: RechargeType) {
        handleRechargeWithToast(it)
    }

    private fun handleRechargeWithToast(it: RechargeType) {
        if (it.nativePay == 1) {
            BuyDiamondListDialog.show(
                2, BuyDiamondDialogFrontPage.VIDEO_CHAT_GO.frontPage,
                BuyDiamondDialogType.VIDEO.type
            )
        } else {
            // The toast only appears on the non-native path, just before the recharge page opens.
            // When nativePay is 1, the diamond dialog opens without any toast.
            AppToast.show("钻石不足，请充值")
            WebNavigator.openWebPage(H5Routes.getRechargeUrl())
        }
    }
}
