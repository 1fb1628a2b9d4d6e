/*
 * Shows a centred popup with explanatory content that closes when its button is tapped. Touching
 * outside does not dismiss it.
 */
package com.garrovia.chat.common.dialog

import android.content.Context
import databinding.IntimacyExplainDialogBinding
import res.R
import app.ui.setClickListener
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.XPopup

class IntimacyExplainDialog(context: Context) : CenterPopupView(context) {
    /**
     * Assigned in onCreate, so reading it any earlier throws.
     */
    private lateinit var binding: IntimacyExplainDialogBinding

    override fun onCreate() {
        super.onCreate()
        binding = IntimacyExplainDialogBinding.bind(popupImplView)

        binding.btnKnow.setClickListener {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.intimacy_explain_dialog
    }

    companion object {
        fun show(context: Context) {
            // Each call builds a fresh dialog instance.
            val dialog = IntimacyExplainDialog(context)
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(dialog)
                .show()
        }
    }
}
