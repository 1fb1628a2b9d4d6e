/*
 * Loading popup shown over the current top activity that neither back presses nor outside taps
 * dismiss, so the companion dismiss() is how it gets closed. show() keeps the newest dialog in a
 * weak reference, and dismiss() acts only on that one; it does nothing if none was shown or the
 * dialog has been collected.
 */
package com.garrovia.chat.common.dialog

import android.content.Context
import databinding.EffectsLoadingBinding
import app.domain.R
import app.user.ActivityStackManager
import com.lxj.xpopup.core.CenterPopupView
import java.lang.ref.WeakReference
import com.lxj.xpopup.XPopup

class EffectsLoadingDialog(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_effects_loading

    override fun onCreate() {
        super.onCreate()
        EffectsLoadingBinding.bind(popupImplView)
    }

    companion object {
        var instance: WeakReference<EffectsLoadingDialog>? = null

        fun show() {
            // With no current activity, nothing is shown and instance keeps its earlier value.
            ActivityStackManager.getInstance().currentActivity?.let { context ->
                val dialog = EffectsLoadingDialog(context)
                XPopup.Builder(context)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(dialog)
                    .show()
                instance = WeakReference(dialog)
            }
        }

        fun dismiss() {
            instance?.get()?.dismiss()
        }
    }
}
