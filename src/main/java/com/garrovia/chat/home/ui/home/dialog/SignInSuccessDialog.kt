/*
 * Shows a centered popup confirming a sign-in, filled once in onCreate from the SignSuccess passed
 * to the constructor. It displays a title, a reward icon, a styled subtitle and an underlined
 * bottom link. Tapping the bottom text opens the task web page and closes the popup.
 */
package com.garrovia.chat.home.ui.home.dialog

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import app.databinding.DialogSignSuccessBinding
import app.domain.H5Routes
import app.res.R
import app.ui.dp2px
import app.user.WebNavigator
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.net.entity.SignSuccess
import com.garrovia.chat.common.util.TextViewUtil
import com.lxj.xpopup.XPopup

/**
 * 签到成功
 */
class SignInSuccessDialog(context: Context, private val signSuccess: SignSuccess) : CenterPopupView(context) {
    private lateinit var binding: DialogSignSuccessBinding

    override fun getImplLayoutId(): Int = R.layout.dialog_sign_success

    private val rotateAnimation by lazy {
        RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 5000
            interpolator = LinearInterpolator()
            repeatCount = Animation.INFINITE
        }
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogSignSuccessBinding.bind(popupImplView)
        binding.tvTitle.text = signSuccess.title
        // An empty subtitle hides the view, but the styled text is still built and set below.
        binding.tvSubTitle.visibility = if (signSuccess.subTitle.isNotEmpty()) View.VISIBLE else View.GONE
        binding.ivGold.loadImage(signSuccess.icon)
        // The subtitle, a highlight color and a 14dp size go to TextViewUtil, which hands back the
        // result through the lambda that sets tvSubTitle.
        TextViewUtil.buildStyledText(context, signSuccess.subTitle, R.color.sign_sub_title_highlight, dp2px(14)) {
            binding.tvSubTitle.setText(it)
        }
        binding.tvBottom.text = SpannableString(signSuccess.bottomTitle).apply {
            // The span runs from 0 to the string's length, so the whole bottom title is
            // underlined.
            setSpan(UnderlineSpan(), 0, signSuccess.bottomTitle.length, 0)
        }
        binding.tvBottom.setOnClickListener {
            WebNavigator.openWebPage(H5Routes.getTaskUrl())
            dismiss()
        }
    }


    companion object {
        /**
         * Unlike SignDialog.show, this takes no dismiss callback.
         */
        fun show(context: Context, signSuccess: SignSuccess) {
            XPopup.Builder(context)
                .asCustom(SignInSuccessDialog(context, signSuccess))
                .show()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
    }
}
