/*
 * Shows the same password layout in a centered XPopup as CloseTeenagerDialog, here to switch
 * teenager mode on. The four PasswordCodeView boxes are linked through a shared list. Once the
 * last box reports a code, the code is hashed with MD5 and sent to OpenViewModel.openWithPassword,
 * whose callback runs doAction and then dismisses the popup. Unlike the closing dialog, there is
 * no reset link.
 */
package com.garrovia.chat.mine.ui.teenager.view

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import mine.R
import app.ui.dp2px
import app.util.HashUtils
import app.util.KeyboardUtils2 as KeyboardUtils3
import viewmodel.OpenViewModel

class OpenTeenagerDialog(
    activity: FragmentActivity,
    val doAction: () -> Unit
) : CenterPopupView(activity) {

    companion object {
        /**
         * 构建并显示对话框
         * @param activity 宿主Activity
         * @param doAction 开启青少年模式后的动作
         */
        fun show(activity: FragmentActivity, doAction: () -> Unit) {
            XPopup.Builder(activity).asCustom(
                OpenTeenagerDialog(
                    activity,
                    doAction
                )
            ).show()
        }
    }

    val viewModel by lazy { OpenViewModel() }

    override fun onCreate() {
        super.onCreate()
        initViews()
    }

    fun initViews() {
        // 根据场景动态调整高度
        findViewById<View>(R.id.txt_tip).layoutParams.also { it.height = context.dp2px(12f) }

        // 显示键盘
        KeyboardUtils3.showKeyboardDelayed(findViewById<View>(R.id.code1Edit))


        // 密码输入框，这个软件盘有完成键
        val code4Edit = findViewById<PasswordCodeView>(R.id.code4Edit)
        val lis = listOf<PasswordCodeView>(
            findViewById(R.id.code1Edit),
            findViewById(R.id.code2Edit),
            findViewById(R.id.code3Edit),
            code4Edit
        )
        // The list must be on every box before typing starts, since each box's text watcher reads
        // the lateinit list.
        lis.forEach { it.list = lis }
        code4Edit.onDone = {
            val password = HashUtils.md5(it)
            viewModel.openWithPassword(password) {
                doAction()
                dismiss()
            }
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_teenager_password
    }
}
