/*
 * A center popup reports a failed gender check and lets the user confirm or cancel. show builds it
 * with XPopup so that it is destroyed on dismiss and cannot be closed by an outside touch or the
 * back key. onCreate binds the layout named by getImplLayoutId and fills the HTML-formatted
 * message. Confirm runs the caller's next callback and then dismisses the popup. Cancel only
 * dismisses it.
 */
package com.garrovia.chat.mine.ui.certification.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.view.View
import binding.SexErrorBinding
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.common.http.entity.HttpError
import com.lxj.xpopup.XPopup
import resources.R

@SuppressLint("ViewConstructor")
class SexErrorDialog(
    context: Context,
    val code: Int,
    val next: () -> Unit,
) : CenterPopupView(context) {

    /**
     * Stays null until onCreate binds the popup's content view.
     */
    private var binding: SexErrorBinding? = null

    companion object {
        /**
         * 展示性别校验失败对话框
         */
        fun show(
            context: Context,
            code: Int,
            next: () -> Unit
        ) {
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(
                    SexErrorDialog(
                        context,
                        code,
                        next,
                    )
                )
                .show()
        }
    }

    override fun onCreate() {
        super.onCreate()
        binding = SexErrorBinding.bind(popupImplView)
        // 根据错误码决定提示文案中两个性别的先后顺序
        val s = if (code == HttpError.SEX_ERROR.code) arrayOf("男", "女") else arrayOf("女", "男")
        val content = Html.fromHtml(
            context.getString(R.string.sex_error_content, s[0], s[1], s[0], s[1])
        )
        binding?.apply {
            tvContent.text = content
            btnConfirm.setOnClickListener(::onConfirmClick)
            btnCancel.setOnClickListener(::onCancelClick)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_sex_error
    }

    private fun onConfirmClick(v: View) {
        // The callback runs before the popup is dismissed, and only on confirm.
        next()
        dismiss()
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

}
