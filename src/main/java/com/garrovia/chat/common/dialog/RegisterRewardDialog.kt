/*
 * Shows a centred registration reward popup built from an optional RewardBean carrying a title,
 * tip, icon and diamond text. The companion show displays it through XPopup with outside taps
 * disabled. onCreate binds the layout, sets the MALE_REGISTER_GUIDE_DIALOG flag in MMKV, then
 * fills the views and wires the buttons. Confirm opens the home screen with argument 3 and
 * dismisses, close only dismisses, and either way onDialogDismiss runs before the base teardown.
 */
package com.garrovia.chat.common.dialog

import android.content.Context
import android.view.View
import binding.RegisterRewardBinding
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.common.extension.show
import com.garrovia.chat.common.net.entity.RewardBean
import app.domain.R
import com.lxj.xpopup.XPopup
import app.ui.setClickListener
import app.user.RouterManager
import app.util.MmkvUtil

class RegisterRewardDialog(
    context: Context,
    val bean: RewardBean?,
    val onDialogDismiss: () -> Unit = {}
) : CenterPopupView(context) {

    // Assigned in onCreate, so bindData called earlier would throw because the lateinit property
    // is unset.
    lateinit var binding: RegisterRewardBinding

    override fun onCreate() {
        super.onCreate()

        binding = RegisterRewardBinding.bind(popupImplView)
        // Written true on every creation, whether or not the user goes on to confirm.
        MmkvUtil.putBoolean("MALE_REGISTER_GUIDE_DIALOG", true)
        bindData()
    }

    override fun onDismiss() {
        onDialogDismiss.invoke()
        super.onDismiss()
    }

    fun bindData() {
        // A null bean leaves the views at their layout defaults, but both buttons still work.
        bean?.let {
            binding.tvTip.text = it.tip
            binding.tvTitle.text = it.title
            binding.ivContent.show(it.icon) {
                placeholder(R.drawable.shape_f1f1f1_8)
            }
            binding.tvDiamond.text = it.diamondText
        }
        binding.btnConfirm.setClickListener { onConfirmClick(it) }
        binding.btnClose.setClickListener { onCloseClick(it) }
    }

    private fun onConfirmClick(v: View) {
        // Home is opened before dismiss, so onDialogDismiss runs after that navigation request.
        RouterManager.openHome(3)
        dismiss()
    }

    private fun onCloseClick(v: View) = dismiss()

    override fun getImplLayoutId(): Int = R.layout.dialog_register_reward

    companion object {
        fun show(context: Context, bean: RewardBean?, onDialogDismiss: () -> Unit = {}) {
            val dialog = RegisterRewardDialog(context, bean, onDialogDismiss)
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(dialog)
                .show()
        }
    }
}
