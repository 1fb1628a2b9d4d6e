/*
 * Handles a recharge choice by opening either the in-app diamond purchase dialog or the recharge
 * web page.
 */
package com.garrovia.chat.im.view

import com.garrovia.chat.common.dialog.BuyDiamondListDialog
import com.garrovia.chat.common.net.entity.BuyDiamondDialogFrontPage
import com.garrovia.chat.common.net.entity.BuyDiamondDialogType
import com.garrovia.chat.common.net.entity.RechargeType
import app.user.WebNavigator
import app.domain.H5Routes

object RechargeClickHandler : (RechargeType) -> Unit {
    override fun invoke(it: RechargeType) {
        handleRecharge(it)
    }

    private fun handleRecharge(it: RechargeType) {
        // A nativePay value of exactly 1 selects the native dialog, which opens with the
        // video-chat front page and the video dialog type. Any other value, including 0, opens the
        // H5 recharge URL in the web navigator.
        if (it.nativePay == 1) {
            BuyDiamondListDialog.show(
                2, BuyDiamondDialogFrontPage.VIDEO_CHAT_GO.frontPage,
                BuyDiamondDialogType.VIDEO.type
            )
        } else {
            WebNavigator.openWebPage(H5Routes.getRechargeUrl());
        }
    }
}
