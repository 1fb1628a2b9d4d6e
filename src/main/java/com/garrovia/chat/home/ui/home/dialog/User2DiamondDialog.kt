/*
 * Shows a centered popup filled from a SocketDataBean's tip, icon, title, explanation and validity
 * text. Taps outside and the back key do not close it, so its two buttons are the only way out.
 * Recharge asks CommonConfigManager for the recharge type, then opens either the native diamond
 * list or the recharge web page.
 */
package com.garrovia.chat.home.ui.home.dialog

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.common.dialog.BuyDiamondListDialog
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.net.entity.BuyDiamondDialogFrontPage
import com.garrovia.chat.common.net.entity.BuyDiamondDialogType
import com.garrovia.chat.common.net.entity.SocketDataBean
import databinding.DialogUser2DiamondBinding
import app.domain.H5Routes
import com.lxj.xpopup.XPopup
import res.R
import app.ui.setClickListener
import app.user.CommonConfigManager
import app.user.WebNavigator

class User2DiamondDialog(context: Context, val bean: SocketDataBean) : CenterPopupView(context) {

	companion object Launcher {
		fun show(context: Context, bean: SocketDataBean) {
			XPopup.Builder(context).dismissOnTouchOutside(false).dismissOnBackPressed(false)
				.asCustom(User2DiamondDialog(context, bean)).show()
		}
	}

	private lateinit var binding: DialogUser2DiamondBinding
	override fun getImplLayoutId(): Int = R.layout.dialog_user2_diamond
	override fun onCreate() {
		super.onCreate()
		binding = DialogUser2DiamondBinding.bind(popupImplView)
		binding.tvTip.text = bean.tip
		binding.ivIcon.loadImage(bean.icon)
		binding.tvTitle.text = bean.title
		binding.tvExplain.text = bean.explain
		binding.tvValidity.text = bean.validityText
		binding.btnRecharge.setClickListener { v -> onRechargeClick(v) }
		binding.btnCancel.setOnClickListener { v -> onCancelClick(v) }
	}

	// 根据充值方式打开原生充值弹窗或充值网页
	private fun onRechargeClick(v: View) {
		CommonConfigManager.fetchRechargeType {
			// Only nativePay equal to 1 picks the native dialog. Any other value, including 0,
			// opens the web page.
			if (it.nativePay == 1) {
				BuyDiamondListDialog.show(page = BuyDiamondDialogFrontPage.UNKNOWN_GO.frontPage,
				type = BuyDiamondDialogType.UNKNOWN.type)
			} else {
				WebNavigator.openWebPage(H5Routes.getXtyRechargeUrl())
			}
		}
		// dismiss comes after the fetch call, not inside its callback, so the popup closes without
		// waiting for the chosen page to open.
		dismiss()
	}

	private fun onCancelClick(v: View) {
		dismiss()
	}
}
