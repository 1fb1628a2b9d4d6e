package com.garrovia.chat.message.view

import android.content.Context
import app.binding2.BlTextBinding
import app.domain.H5Routes
import app.user.WebNavigator
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.message.R

/**
 * Centred popup about order insertion. The caller decides what confirming and cancelling do.
 */
class InsertOrderDialog(
    context: Context,
    val onConfirm: () -> Unit,
    val onCancel: () -> Unit
) : CenterPopupView(context) {
    private lateinit var binding: BlTextBinding


    override fun D() {
        super.D()
        binding = BlTextBinding.bind(popupImplView)

        // Opens the order-inserting page and leaves the dialog as it is.
        binding.superTextView.x1 {
            WebNavigator.openWebPage(H5Routes.getOrderInsertingUrl())
        }

        // blTextView is the cancel action and titleTextView the confirm action, whatever their
        // names suggest.
        binding.blTextView.setOnClickListener {
            o()
            onCancel()
        }

        binding.titleTextView.setOnClickListener {
            o()
            onConfirm()
        }
    }


    override fun getImplLayoutId(): Int = R.layout.dialog_insert_order

    companion object {
        fun show7(context: Context, onConfirm: () -> Unit, onCancel: () -> Unit): BasePopupView {
            return ok.c_2.b_2(context)
                .L(false)
                .M(false)
                .r(InsertOrderDialog(context, onConfirm, onCancel))
                .J()
        }
    }
}
