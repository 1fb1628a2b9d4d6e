/*
 * A centered XPopup with three tap targets. The right text of superTextView opens a web page from
 * H5Routes. blTextView dismisses the popup and calls onCancel, and titleTextView dismisses it and
 * calls onConfirm.
 */
package com.garrovia.chat.message.view

import android.content.Context
import app.binding2.BlTextBinding
import app.domain.H5Routes
import app.user.WebNavigator
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.message.R

class InsertOrderDialog(
    context: Context,
    val onConfirm: () -> Unit,
    val onCancel: () -> Unit
) : CenterPopupView(context) {
    private lateinit var binding: BlTextBinding


    override fun onCreate() {
        super.onCreate()
        binding = BlTextBinding.bind(popupImplView)

        binding.superTextView.setRightTvClickListener {
            WebNavigator.openWebPage(H5Routes.getOrderInsertingUrl())
        }

        // The popup is dismissed before the callback runs, so a callback that opens another dialog
        // does not stack under this one.
        binding.blTextView.setOnClickListener {
            dismiss()
            onCancel()
        }

        binding.titleTextView.setOnClickListener {
            dismiss()
            onConfirm()
        }
    }


    override fun getImplLayoutId(): Int = R.layout.dialog_insert_order

    companion object {
        /**
         * Back press and outside taps are both disabled, so the popup closes only through one of
         * its two buttons.
         */
        fun show7(context: Context, onConfirm: () -> Unit, onCancel: () -> Unit): BasePopupView {
            return com.lxj.xpopup.XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(InsertOrderDialog(context, onConfirm, onCancel))
                .show()
        }
    }
}
