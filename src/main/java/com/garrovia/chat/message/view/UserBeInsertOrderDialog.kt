/*
 * Centered XPopup dialog that shows the other party's avatar, nickname and price from the call
 * bean's grabInfoResponse, with two buttons wired to the callbacks. A caller can refresh the
 * countdown line through updateCountdown. DialogLauncher.show opens it with back press and outside
 * touches disabled, so only the buttons close it.
 */
package com.garrovia.chat.message.view

import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.extension.setClickableSpans
import com.garrovia.chat.common.net.entity.AudioVideoCallBean
import app.binding2.BlTextImageBinding
import com.lxj.xpopup.XPopup
import res.R
import app.ui.ClickSpan
import app.ui.dp2px
import app.ui.getColorCompat

/**
 * 用户被插单时展示的对话框
 * @param onConfirm: 用户点击确认按钮后的回调
 * @param onCancel: 用户点击取消按钮后的回调
 */
class UserBeInsertOrderDialog(
    context: Context,
    val audioVideoCallBean: AudioVideoCallBean?,
    val onConfirm: () -> Unit,
    val onCancel: () -> Unit
) : CenterPopupView(context) {

    /**
     * Set in onCreate. Until then updateCountdown does nothing, because every access goes through
     * null checks.
     */
    private var binding: BlTextImageBinding? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_user_be_insert_order

    override fun onCreate() {
        super.onCreate()
        binding = BlTextImageBinding.bind(popupImplView)
        binding?.let { layout ->
            val grabInfoResponse = audioVideoCallBean?.grabInfoResponse
            // The avatar is drawn with 20dp rounded corners; any null link in the bean chain
            // passes a null avatar to loadImage.
            layout.ivAvatar.loadImage(grabInfoResponse?.otherGradInfo?.avatar, cornerSize = 20.dp2px())
            layout.secondTextView.text = grabInfoResponse?.otherGradInfo?.nickName
            // A missing price is shown as empty text.
            layout.thirdTextView.text = grabInfoResponse?.otherGradInfo?.price?.toString() ?: ""

            // Both buttons call dismiss() first and only then their callback; blTextView maps to
            // onCancel, titleTextView to onConfirm.
            layout.blTextView.setOnClickListener {
                dismiss()
                onCancel()
            }
            layout.titleTextView.setOnClickListener {
                dismiss()
                onConfirm()
            }
        }
    }

    /**
     * 更新倒计时文案，并高亮剩余时间
     */
    fun updateCountdown(formattedTime: String) {
        binding?.firstTextView?.let { textView ->
            val description = "倒计时 $formattedTime 自动断开通话"
            // Colors formattedTime inside the sentence with R.color.C3; the span's click action is
            // empty. For example, "00:30" produces the sentence with 00:30 highlighted.
            textView.setClickableSpans(description, false, ClickSpan(context.getColorCompat(R.color.C3), formattedTime) {
            })
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

    companion object DialogLauncher {
        fun show(
            context: Context, bean: AudioVideoCallBean?, onConfirm: () -> Unit,
            onCancel: () -> Unit
        ): BasePopupView {
            // The returned popup is the handle for closing the dialog from code, since back press
            // and outside touches are turned off.
            return XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .asCustom(UserBeInsertOrderDialog(context, bean, onConfirm, onCancel)).show()
        }
    }
}
