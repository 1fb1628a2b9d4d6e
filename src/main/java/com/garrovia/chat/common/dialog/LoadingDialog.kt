/*
 * Shows a centred loading popup. With no msg it shows only the top view; with a msg it shows the
 * text instead, with a report icon above it when reportFlag is set. show returns the popup so the
 * caller can dismiss it. Because the popup is destroyed on dismiss, onDestroy runs and clears the
 * binding.
 */
package com.garrovia.chat.common.dialog

import android.content.Context
import android.view.View
import databinding.LoadingDialogBinding
import res.R
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.XPopup

class LoadingDialog(context: Context, val msg: String? = null, private val reportFlag: Boolean = false) : CenterPopupView(context) {
    private var _binding: LoadingDialogBinding? = null

    /**
     * Throws if read before onCreate or after onDestroy.
     */
    val binding: LoadingDialogBinding
        get() = _binding!!

    companion object {
        fun show(context: Context, msg: String? = null, isReport: Boolean = false): BasePopupView {
            // No dimmed background, taps outside are ignored, and the back key closes the popup.
            return XPopup.Builder(context)
                .hasShadowBg(false)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(true)
                .asCustom(LoadingDialog(context, msg, isReport))
                .show()
        }
    }

    override fun onCreate() {
        super.onCreate()
        _binding = LoadingDialogBinding.bind(popupImplView)
        if (null == msg) {
            binding.viewTop.visibility = View.VISIBLE
            binding.tvMsg.visibility = View.GONE
        } else {
            binding.viewTop.visibility = View.GONE
            binding.tvMsg.visibility = View.VISIBLE
            binding.tvMsg.text = msg
            if (reportFlag) {
                // The icon goes in the top slot; 0 means no drawable on the other sides.
                binding.tvMsg.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_report, 0, 0)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the view binding. isDestroyOnDismiss makes this run whenever the popup is
        // dismissed.
        this._binding = null
    }

    fun isReport(): Boolean = this.reportFlag

    override fun getImplLayoutId(): Int {
        return R.layout.loading_dialog
    }
}
