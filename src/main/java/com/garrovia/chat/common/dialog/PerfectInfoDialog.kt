/*
 * Shows a centred popup that rewards the user for completing their profile, filled from an
 * optional RewardBean. The companion show builds it through XPopup with outside taps disabled.
 * onCreate records the current time in MMKV, binds the layout and copies the bean's fields into
 * the views. Both buttons dismiss the popup, and every dismissal runs the caller's
 * onDialogDismiss.
 */
package com.garrovia.chat.common.dialog

import android.content.Context
import android.view.View
import binding.PerfectInfoBinding
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.common.extension.show
import com.garrovia.chat.common.net.entity.RewardBean
import app.domain.R
import com.lxj.xpopup.XPopup
import app.route.Router
import app.ui.setClickListener
import app.util.MmkvUtil

class PerfectInfoDialog(
    context: Context,
    val bean: RewardBean?,
    val onDialogDismiss:(()->Unit)={}
) : CenterPopupView(context) {

    // Set in onCreate, so calling bindData before onCreate throws because the lateinit property is
    // still unset.
    lateinit var binding: PerfectInfoBinding
    override fun onCreate() {
        super.onCreate()
        // Writes the epoch-millis time of each creation under FEMALE_PERFECT_INFO, overwriting any
        // earlier value.
        MmkvUtil.putLong("FEMALE_PERFECT_INFO", System.currentTimeMillis())

        binding = PerfectInfoBinding.bind(popupImplView)
        bindData()
    }

    override fun onDismiss() {
        // Runs the caller's callback before the base teardown, whichever button or path caused the
        // dismissal.
        onDialogDismiss.invoke()
        super.onDismiss()
    }

    fun bindData() {
        // With a null bean the views keep their layout defaults, but the buttons below are still
        // wired.
        bean?.let {
            binding.tvTip.text = it.tip
            binding.ivContent.show(it.icon) {
                placeholder(R.drawable.shape_f1f1f1_8)
            }
            binding.tvAmount.text = it.amountText
            binding.tvAmountDesc.text = it.amountTextDesc
        }
        binding.btnEdit.setClickListener { onEditProfileClick(it) }
        binding.btnClose.setClickListener { onCloseClick(it) }
    }

    private fun onEditProfileClick(v: View) {
        // Navigation is requested before dismiss, so onDialogDismiss fires after the edit route
        // has been asked for.
        Router.navigate("/user/edit")
        dismiss()
    }

    private fun onCloseClick(v: View) { dismiss() }

    override fun getImplLayoutId(): Int = R.layout.dialog_perfect_info

    companion object {
        fun show(
            context: Context,
            bean: RewardBean?,
            onDialogDismiss:(()->Unit)={}
        ){
            val dialog = PerfectInfoDialog(context, bean, onDialogDismiss)
            // Tapping outside does not close this popup, which leaves the buttons to close it.
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(dialog)
                .show()
        }
    }
}
