/*
 * Shows a centered popup where the user types a four-digit code to switch teenager mode off. The
 * joined digits are hashed with MD5 and passed to CloseViewModel.closeWithPassword, whose callback
 * runs doAction and then dismisses the popup. The static show builds the popup through XPopup, and
 * initViews wires the views from the layout given by getImplLayoutId. The four PasswordCodeView
 * boxes share one list so focus can move between them. A link in the content text starts a
 * phone-based reset, or first asks the user to bind a phone if none is on the account.
 */
package com.garrovia.chat.mine.ui.teenager.view

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.extension.setClickableSpan
import mine.R
import app.route.Router
import app.ui.dp2px
import app.user.UserManager
import app.util.HashUtils
import app.util.KeyboardUtils2 as KeyboardUtils3
import viewmodel.CloseViewModel

class CloseTeenagerDialog(
    activity: FragmentActivity,
    val doAction: () -> Unit
) : CenterPopupView(activity) {

    companion object {
        /**
         * 构建并显示对话框
         * @param activity 宿主Activity
         * @param doAction 关闭青少年模式后的动作
         */
        fun show(activity: FragmentActivity, doAction: () -> Unit) {
            // asCustom hands this view to XPopup, so callers only supply the activity and the
            // success callback.
            XPopup.Builder(activity).asCustom(
                CloseTeenagerDialog(
                    activity,
                    doAction
                )
            ).show()
        }
    }

    /**
     * Lazy, so the view model is created on first use by the reset link or the last box.
     */
    val viewModel by lazy { CloseViewModel() }

    override fun onCreate() {
        super.onCreate()
        // initViews looks up views from the implementation layout, so it runs here rather than in
        // the constructor.
        initViews()
    }

    fun initViews() {
        // 根据场景动态调整高度
        findViewById<View>(R.id.txt_tip).layoutParams.also { it.height = context.dp2px(26f) }

        // 显示键盘
        KeyboardUtils3.showKeyboardDelayed(findViewById<View>(R.id.code1Edit))

        // 文本
        findViewById<TextView>(R.id.txt_title).text = context.getString(R.string.teenager_close_title)

        // 忘了密码?
        val view = findViewById<TextView>(R.id.dialogContent)
        view.setClickableSpan(
            context.getString(R.string.teenager_off_content),
            context.getColor(R.color.text_highlight),
            context.getString(R.string.teenager_password_reset)
        ) {
            val userModel = UserManager.getInstance()
            // A user with a phone goes to phone verification with this popup passed along; anyone
            // else gets a prompt whose confirm button opens the phone verification route.
            if (userModel.hasPhone()) {
                viewModel.verifyPhone(this)
            } else {
                BaseDialog.show(context, content = context.getString(R.string.bind_phone_content),
                    confirm = context.getString(R.string.bind_phone_button),
                    onConfirm = { Router.navigateWithSiteId("/login/phoneVerify", 11) }
                )
            }
        }


        // 密码输入框，这个软件盘有完成键
        val code4Edit = findViewById<PasswordCodeView>(R.id.code4Edit)
        val lis = listOf<PasswordCodeView>(
            findViewById(R.id.code1Edit),
            findViewById(R.id.code2Edit),
            findViewById(R.id.code3Edit),
            code4Edit
        )
        // Every box gets the same list, because each box finds its neighbours through it; it is
        // lateinit, so it must be set before any text is typed.
        lis.forEach { it.list = lis }
        // Only the last box's onDone is set; it receives the joined code, and the MD5 hash, not
        // the raw digits, goes to the view model.
        code4Edit.onDone = {
            val password = HashUtils.md5(it)
            viewModel.closeWithPassword(password) {
                // The caller's action runs before the popup closes.
                doAction()
                dismiss()
            }
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_teenager_password
    }
}
