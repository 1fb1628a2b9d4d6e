/*
 * Shows a centred popup with two avatar images after a successful pairing, plus send and close
 * buttons. The binding lives between onCreate and onDestroy and is cleared afterwards. The
 * companion show turns off outside-tap and back-press dismissal, so the dialog closes itself only
 * through its buttons. It also runs the caller's onDismiss whenever the popup is dismissed.
 */
package com.garrovia.chat.home.ui.detail

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.common.extension.loadImage
import databinding.PairSuccessBinding
import com.lxj.xpopup.XPopup
import res.R
import com.lxj.xpopup.interfaces.SimpleCallback
import app.ui.setClickListener

@SuppressLint("ViewConstructor")
open class PairSuccessDialog(
    context: Context,
    val leftHead: String,
    val rightHead: String,
    val onSendAction: () -> Unit
) : CenterPopupView(context) {

    private var _binding: PairSuccessBinding? = null

    /**
     * Throws if read before onCreate binds the view or after onDestroy clears it.
     */
    val binding: PairSuccessBinding
        get() = _binding!!

    override fun getImplLayoutId() = R.layout.dialog_pair_success

    override fun onCreate() {
        super.onCreate()
        _binding = PairSuccessBinding.bind(popupImplView)
        binding.ivLeftHead.loadImage(leftHead)
        binding.ivRightHead.loadImage(rightHead)
        // onSendAction runs before dismiss().
        binding.btnSend.setClickListener {
            onSendAction()
            dismiss()
        }
        // Closes without calling onSendAction, but onDismiss from show still runs.
        binding.btnClose.setOnClickListener { dismiss() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the view binding so it is not held after the popup is destroyed.
        _binding = null
    }

    companion object {
        fun show(
            context: Context,
            leftHead: String,
            rightHead: String,
            onSendAction: () -> Unit,
            onDismiss: () -> Unit
        ) {
            // Outside taps and the back key are both ignored, so btnSend or btnClose must be used
            // to leave the dialog.
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onDismiss(popupView: BasePopupView?) {
                        // Runs after either button dismisses the popup, so callers get one hook
                        // for both exit paths.
                        onDismiss.invoke()
                    }
                }).asCustom(PairSuccessDialog(context, leftHead, rightHead, onSendAction)).show()
        }
    }
}
