/*
 * Centered popup that fills two text views from an optional score response and, when its button is
 * tapped, closes itself and then runs the supplied callback.
 */
package com.garrovia.chat.message.view

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.common.net.entity.ScoreResponse
import app.binding2.ButtonImageBinding
import res.R

class FeedbackSuccessDialog(
    context: Context,
    val scoreResponse: ScoreResponse?,
    val onConfirm: () -> Unit,
) :
    CenterPopupView(context) {
    private var binding: ButtonImageBinding? = null
    override fun onCreate() {
        super.onCreate()
        // popupImplView is inflated from the layout given by getImplLayoutId, so the binding
        // exists only from onCreate on.
        binding = ButtonImageBinding.bind(popupImplView)
        binding?.run {
            // With a null response, toString() turns the missing number into the text "null".
            firstSuperText.centerTextView.setText(scoreResponse?.no.toString())
            secondSuperText.centerTextView.setText(scoreResponse?.aim)
            button.setOnClickListener {
                dismiss()
                // The callback runs after dismiss(), from the button click only.
                onConfirm()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_feedback_success
    }
}
