/*
 * Edits the remark for one user in a centre popup. onCreate binds the input layout and fills it
 * with the current remark or an empty string. Confirm trims the text into a Remark request and
 * sends it through BaseRepository on the popup's lifecycle scope. The response handler then either
 * posts that same request and closes, or keeps the popup open with the message.
 */
package com.garrovia.chat.common.dialog

import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.api.ApiProvider
import app.ui.launchRequest
import base.BaseRepository
import com.garrovia.chat.common.net.entity.Remark
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import databinding.InputInviteCodeDialogBinding
import res.R

/**
 * Sets (or, left empty, clears) the remark shown for user uid instead of the nickname. A saved
 * remark is posted on "USER_SET_REMARK" and closes the dialog; a refused one shows the server's
 * message under the input.
 */
class SetRemarkDialog(
    context: Context,
    private val uid: String,
    private val remark: String?
) : CenterPopupView(context) {

    companion object {
        fun show(context: Context, uid: String, remark: String?) {
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(SetRemarkDialog(context, uid, remark))
                .show()
        }
    }

    private val repository by lazy { BaseRepository() }

    override fun getImplLayoutId(): Int = R.layout.input_invite_code_dialog

    override fun onCreate() {
        super.onCreate()
        // The popup reuses the invite-code input layout, so its title, hint and error tip are all
        // reset here for remark editing.
        val binding = InputInviteCodeDialogBinding.bind(popupImplView)
        binding.tvTitle.text = "设置备注"
        binding.etInput.hint = "请输入备注名"
        binding.etInput.setText(remark.orEmpty())
        binding.tvErrorTip.visibility = View.GONE
        binding.ivClear.setOnClickListener { binding.etInput.setText("") }
        binding.btnClose.setOnClickListener { dismiss() }
        binding.btnConfirm.setOnClickListener {
            val text = binding.etInput.text.toString().trim()
            // The third field is true exactly when the trimmed text is empty; for example "  "
            // becomes "" with the flag set, which is how a cleared remark is sent.
            val request = Remark(uid, text, text.isEmpty())
            lifecycleScope.launchRequest({
                repository.request { ApiProvider.miscApi.setUserRemark(request) }
            }) { response ->
                if (response.isSuccess) {
                    // Observers receive the request that was sent, not the server response, so
                    // they see the trimmed text and the empty flag.
                    LiveEventBus.get<Remark>("USER_SET_REMARK").post(request)
                    dismiss()
                } else {
                    binding.tvErrorTip.text = response.msg
                    binding.tvErrorTip.visibility = View.VISIBLE
                }
            }
        }
    }
}
