package app.user

import androidx.fragment.app.FragmentActivity
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.dialog.BuyDiamondListDialog

/**
 * Dialogs of the call flow.
 */
object CallDialogs {

    /**
     * The balance covers only part of a call: title is the server's message, content the hint.
     * Recharging opens the diamond list for page and type; continuing runs onContinue.
     */
    fun showRechargeDialog(
        activity: FragmentActivity,
        title: String,
        content: String,
        page: String,
        type: String,
        onContinue: () -> Unit
    ) {
        BaseDialog.showDialog(
            context = activity,
            titleTxt = title,
            contentTxt = content,
            cancelTxt = "继续通话",
            confirmTxt = "去充值",
            onCancel = onContinue,
            onConfirm = { BuyDiamondListDialog.show(2, page, type) }
        )
    }
}
