package com.garrovia.chat.home.ui.detail

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.common.extension.loadImage
import databinding.PairSuccessBinding
import ok.c_2
import res.Res
import tk.i_2
import util.setClickListener

@SuppressLint("ViewConstructor")
open class PairSuccessDialog(
    context: Context,
    val leftHead: String,
    val rightHead: String,
    val onSendAction: () -> Unit
) : CenterPopupView(context) {

    private var _binding: PairSuccessBinding? = null

    /**
     * Throws if read before onCreate binds it or after onDestroy clears it.
     */
    val binding: PairSuccessBinding
        get() = _binding!!

    override fun getImplLayoutId() = Res.layout.dialog_pair_success

    override fun onCreate() {
        super.onCreate()
        _binding = PairSuccessBinding.bind(popupImplView)
        binding.ivLeftHead.loadImage(leftHead)
        binding.ivRightHead.loadImage(rightHead)
        // onSendAction runs before o().
        binding.btnSend.setClickListener {
            onSendAction()
            o()
        }
        binding.btnClose.setOnClickListener { o() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the binding so it holds no views after destroy.
        _binding = null
    }

    companion object {
        fun show(
            context: Context,
            leftHead: String,
            rightHead: String,
            onSendAction: () -> Unit,
            onDismiss: () -> Unit
        ) {
            c_2.b_2(context)
                .M(false)
                .L(false)
                .s0(object : i_2() {
                    // onDismiss is wired only here, so constructing the dialog directly never
                    // calls it.
                    override fun h(popupView: BasePopupView?) {
                        onDismiss.invoke()
                    }
                }).r(PairSuccessDialog(context, leftHead, rightHead, onSendAction)).J()
        }
    }
}
