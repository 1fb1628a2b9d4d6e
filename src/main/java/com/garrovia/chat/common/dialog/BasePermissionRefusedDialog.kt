/*
 * Centre popup telling the user a permission was refused, showing an icon, a text and a confirm
 * button beside a cancel button. The constructor defaults give the button the go-to-settings
 * string and an action that opens the app's settings page. show keeps both defaults and varies
 * only the text and icon.
 */
package com.garrovia.chat.common.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.domain.R
import app.util.PermissionSettings
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

/**
 * 权限被拒绝的提示: the icon and text of the permission, and a button that leads to the system
 * setting (the app's settings unless the caller says otherwise).
 */
class BasePermissionRefusedDialog(
    context: Context,
    private val text: String,
    @DrawableRes private val iconRes: Int,
    private val button: String = context.getString(R.string.go_to_settings),
    private val onConfirm: () -> Unit = { PermissionSettings.openAppSettings(context) }
) : CenterPopupView(context) {

    companion object {
        /**
         * Takes a string resource id and resolves it with the given context when the popup is
         * built.
         */
        fun show(context: Context, @StringRes textRes: Int, @DrawableRes iconRes: Int) {
            XPopup.Builder(context)
                .asCustom(BasePermissionRefusedDialog(context, context.getString(textRes), iconRes))
                .show()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_permission_refused

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.ivPermissionIcon).setImageResource(iconRes)
        findViewById<TextView>(R.id.tvPermissionText).text = text
        findViewById<TextView>(R.id.tvPermissionConfirm).apply {
            text = button
            setOnClickListener {
                // Both buttons dismiss the popup; only confirm runs onConfirm, and it runs after
                // dismiss is called.
                dismiss()
                onConfirm()
            }
        }
        findViewById<TextView>(R.id.tvPermissionCancel).setOnClickListener { dismiss() }
    }
}
