/*
 * Shows a centered confirm dialog through XPopup, with optional title and content, a cancel button
 * and a confirm button. Each companion overload forwards to the full showDialog, which builds the
 * view and passes it to XPopup.Builder, and returns the instance. When XPopup creates the view,
 * onCreate runs onShow, sizes the dialog, fills the texts and wires the buttons. Each button can
 * dismiss first and then run its action. The show and dismiss overrides do nothing when the
 * context is a finishing Activity. Even then, dismiss still calls onDismissDialog.
 */
package com.garrovia.chat.common.base

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import app.domain.R
import app.ui.setClickListener as clickWithDebounce
import app.util.ScreenUtil

/**
 * onCancel and onConfirm are the button actions. clickDismiss decides whether a click dismisses
 * the dialog before its action runs. If it does, onDismissDialog fires before the action.
 */
class BaseDialog(context: Context,
    val titleTxt: String = "",
    val contentTxt: String = "",
    val cancelTxt: String = "",
    val confirmTxt: String = "",
    val dismissOutside: Boolean = false,
    val showCancel: Boolean = true,
    val onCancel: () -> Unit,
    val onConfirm: () -> Unit,
    val onShow: () -> Unit = {},
    val onDismissDialog: () -> Unit = {},
    val clickDismiss: Boolean = true): CenterPopupView(context) {

    /**
     * Left and right buttons (the left one hidden when singleButton); clickCancel runs when the
     * dialog goes away. This layout has no close button, so clickClose is never called.
     */
    constructor(context: Context, title: String, content: String, leftText: String, rightText: String,
        popDismiss: Boolean, singleButton: Boolean, clickLeft: () -> Unit, clickRight: () -> Unit,
        clickClose: () -> Unit, clickCancel: () -> Unit) : this(context, title, content, leftText, rightText,
        popDismiss, !singleButton, clickLeft, clickRight, onDismissDialog = clickCancel)

    companion object {
        // dismissOutside goes to XPopup's dismissOnTouchOutside. Showing goes through the show
        // override, so a finishing Activity gets the instance back unshown.
        fun showDialog(
            context: Context,
            titleTxt: String = "",
            contentTxt: String = "",
            cancelTxt: String = "",
            confirmTxt: String = "",
            dismissOutside: Boolean = false,
            showCancel: Boolean = true,
            onCancel: () -> Unit = {},
            onConfirm: () -> Unit = {},
            onShow: () -> Unit = {},
            onDismiss: () -> Unit = {},
            clickDismiss: Boolean = true
        ): BaseDialog {
            val dialog = BaseDialog(context, titleTxt, contentTxt, cancelTxt, confirmTxt,
                dismissOutside, showCancel, onCancel, onConfirm,
                onShow, onDismiss, clickDismiss)
            XPopup.Builder(context)
                .dismissOnTouchOutside(dismissOutside)
                .asCustom(dialog)
                .show()
            return dialog
        }

        // The same as showDialog with shorter parameter names, in the same order.
        fun show(
            context: Context,
            title: String = "",
            content: String = "",
            cancel: String = "",
            confirm: String = "",
            dismissOutside: Boolean = false,
            showCancel: Boolean = true,
            onCancel: () -> Unit = {},
            onConfirm: () -> Unit = {},
            onShow: () -> Unit = {},
            onDismiss: () -> Unit = {},
            clickDismiss: Boolean = true
        ): BaseDialog = showDialog(context, title, content, cancel, confirm, dismissOutside,
            showCancel, onCancel, onConfirm, onShow, onDismiss, clickDismiss)

        /**
         * cancelOnTouchOutside lets an outside touch close it, canCancel shows the cancel button;
         * onClose runs when it goes away.
         */
        fun show(
            context: Context,
            title: String = "",
            content: String = "",
            confirm: String = "",
            cancelOnTouchOutside: Boolean,
            canCancel: Boolean,
            onConfirm: () -> Unit = {},
            onClose: () -> Unit = {}
        ): BaseDialog = showDialog(context, title, content, confirmTxt = confirm, dismissOutside = cancelOnTouchOutside,
            showCancel = canCancel, onConfirm = onConfirm, onDismiss = onClose)

        /** Cancel and confirm texts in order; confirm runs when confirmed. */
        fun show(
            context: Context,
            title: String,
            content: String,
            cancel: String,
            confirmText: String,
            confirm: () -> Unit
        ): BaseDialog = showDialog(context, title, content, cancel, confirmText, onConfirm = confirm)

        /** Shows content with cancel and a confirm button labelled rightText that runs rightListener. */
        fun show(activity: Activity, content: String, rightText: String, rightListener: () -> Unit): BaseDialog =
            showDialog(activity, contentTxt = content, confirmTxt = rightText, onConfirm = rightListener)

        /** A confirm dialog; cancelable false keeps it open on an outside touch. */
        fun showConfirmDialog(
            context: Context,
            title: String,
            content: String,
            cancelable: Boolean = true,
            onConfirm: () -> Unit = {}
        ): BaseDialog = showDialog(context, title, content, dismissOutside = cancelable, onConfirm = onConfirm)

        /** A dialog with cancel and confirm; onConfirm runs on confirm. */
        fun showTwoOption(context: Context, title: String, content: String, onConfirm: () -> Unit = {}): BaseDialog =
            showDialog(context, title, content, onConfirm = onConfirm)

        // Both texts and both actions can be set. dismissOutside stays false, so an outside touch
        // does not close the dialog.
        fun showConfirm(
            context: Context,
            title: String = "",
            content: String = "",
            cancel: String = "",
            confirm: String = "",
            onCancel: () -> Unit = {},
            onConfirm: () -> Unit = {}
        ): BaseDialog = showDialog(context, title, content, cancel, confirm,
            onCancel = onCancel, onConfirm = onConfirm)

        /** A dialog without title, with both texts and actions given. */
        fun show(context: Context, content: String, cancelText: String, confirmText: String,
            onCancel: () -> Unit, onConfirm: () -> Unit): BaseDialog =
            showDialog(context, contentTxt = content, cancelTxt = cancelText, confirmTxt = confirmText,
                onCancel = onCancel, onConfirm = onConfirm)

        /** A confirm dialog without title; onConfirm runs when confirmed. */
        fun showDialog(context: Context, content: String, cancelText: String = "", confirmText: String,
            onConfirm: () -> Unit): BaseDialog =
            showDialog(context, contentTxt = content, cancelTxt = cancelText, confirmTxt = confirmText, onConfirm = onConfirm)

        /** The same dialog, with the confirm action named onHide. */
        fun showConfirm(context: Context, content: String, cancelText: String = "", confirmText: String,
            onHide: () -> Unit): BaseDialog =
            showDialog(context, contentTxt = content, cancelTxt = cancelText, confirmTxt = confirmText, onConfirm = onHide)
    }

    override fun onCreate() {
        super.onCreate()
        // onShow runs before any view is filled in or given a listener.
        onShow()

        // Default handlers, set whatever the texts are. With clickDismiss, dismiss runs first, so
        // onDismissDialog fires before onCancel or onConfirm.
        findViewById<View>(R.id.cancel_tv).clickWithDebounce {
            if (clickDismiss) { dismiss() }
            onCancel()
        }
        findViewById<View>(R.id.confirm_tv).clickWithDebounce {
            if (clickDismiss) { dismiss() }
            onConfirm()
        }

        // The dialog is 78% of the screen width, truncated. For example, a 1080 px screen gives
        // 842.4, so 842 px.
        findViewById<View>(R.id.dialog_layout).layoutParams.width =
            (ScreenUtil.getScreenWidth(context) * 0.78f).toInt()
        // Title and content are changed only when their text is non-empty. Otherwise they keep
        // whatever the layout gives them.
        if (titleTxt.isNotEmpty())
            findViewById<TextView>(R.id.title_tv).apply {
                    text = titleTxt
                    visibility = View.VISIBLE
            }
        if (contentTxt.isNotEmpty())
            findViewById<TextView>(R.id.content_tv).apply {
                    text = contentTxt
                    visibility = View.VISIBLE
                }
        findViewById<TextView>(R.id.cancel_tv).apply {
                // Visibility follows showCancel alone, whatever cancelTxt holds.
                visibility = if (showCancel) View.VISIBLE else View.GONE
                // With an empty cancelTxt, the label keeps its layout text and the handler set
                // above.
                if (cancelTxt.isNotEmpty()) {
                    text = cancelTxt
                    clickWithDebounce {
                        if (clickDismiss) { dismiss() }
                        onCancel()
                    }
                }
            }
        // With an empty confirmTxt, the button keeps its layout text and the handler set above.
        if (confirmTxt.isNotEmpty())
            findViewById<TextView>(R.id.confirm_tv).apply {
                    text = confirmTxt
                    clickWithDebounce {
                        if (clickDismiss) { dismiss() }
                        onConfirm()
                    }
                }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.base_dialog
    }

    override fun show(): BasePopupView {
        // Returns this without showing when there is no context or the Activity is finishing, so
        // callers still receive an instance.
        if (context == null)
            return this
        if (context is Activity
            && (context as Activity).isFinishing
        )
            return this
        return super.show()
    }

    override fun dismiss() {
        // This runs on every call, before the checks. The callback fires even when the Activity is
        // finishing and the popup stays in place.
        onDismissDialog()
        if (context == null)
            return
        if (context is Activity
            && (context as Activity).isFinishing
        )
            return
        super.dismiss()
    }
}
