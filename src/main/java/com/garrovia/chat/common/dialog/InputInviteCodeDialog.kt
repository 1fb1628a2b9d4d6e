/*
 * Shows a centred popup where the user types an invite code and submits it through RequestLauncher
 * to UserRepository.saveInviteCode. Editing the field hides any inline error and shows the clear
 * icon only when there is text. The confirm button sends a request only when the field is not
 * empty. A successful result shows a toast and closes the dialog. Every dismissal, by whatever
 * path, runs the caller's onDismissAction through the popup callback.
 */
package com.garrovia.chat.common.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import databinding.InputInviteCodeDialogBinding
import res.R
import app.ui.RequestLauncher
import app.ui.dp2px
import manager.UserRepository
import app.util.KeyboardUtils2 as KeyboardUtils3
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.common.extension.applyTitleStyle
import com.garrovia.chat.common.http.entity.HttpError
import com.garrovia.chat.common.util.AppToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback

class InputInviteCodeDialog(context: Context) : CenterPopupView(context) {
    companion object {
        /**
         * Touching outside and pressing back are both disabled, so the dialog closes only through
         * the close button, a successful save, or an INVITE_TIMEOUT result.
         */
        fun show(context: Context, onDismissAction: (() -> Unit)? = null) {
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onDismiss(view: BasePopupView?) {
                        super.onDismiss(view)
                        onDismissAction?.invoke()
                    }
                })
                .asCustom(InputInviteCodeDialog(context))
                .show()
        }
    }

    private var binding: InputInviteCodeDialogBinding? = null
    /**
     * The repository is built on the first read of repo, which happens on the first confirm with
     * non-empty text.
     */
    private val repoLazy: Lazy<UserRepository> = lazy { UserRepository() }
    private val repo: UserRepository by repoLazy

    override fun onCreate() {
        super.onCreate()
        // popupImplView is the layout inflated from getImplLayoutId, so binding is only valid from
        // this point on.
        val binding = InputInviteCodeDialogBinding.bind(popupImplView)
        this.binding = binding
        binding?.let {
            KeyboardUtils3.showKeyboardDelayed(binding.etInput)
            binding.tvTitle.applyTitleStyle()

            binding.etInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // The error tip is hidden on every edit, so a server message never stays beside
                // text it no longer describes.
                override fun afterTextChanged(s: Editable?) {
                    binding.tvErrorTip.visibility = View.GONE
                    binding.ivClear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                }

            })

            binding.btnClose.setOnClickListener {
                dismiss()
            }
            binding.ivClear.setOnClickListener {
                // Setting empty text fires afterTextChanged, which also hides the clear icon and
                // the error tip.
                binding.etInput.setText("")
            }

            binding.btnConfirm.setOnClickListener {
                // Only the length is checked, so whitespace-only input is still sent. Empty input
                // does nothing and shows no message.
                if (binding.etInput.text.toString().length > 0) {
                    // The request runs in the popup's own lifecycleScope. A failure code other
                    // than the two handled below leaves the dialog open with no feedback.
                    RequestLauncher.launch(
                        lifecycleScope,
                        {
                            repo.saveInviteCode(binding.etInput.text.toString())
                        },
                        onSuccess = {
                            if (it.isSuccess()) {
                                AppToast.show(msg = "绑定成功")
                                dismiss()
                            } else {
                                // A view error is shown inline; an expired invite closes the dialog
                                if (it.code == HttpError.VIEW_ERROR.code) {
                                    binding.tvErrorTip.text = it.msg
                                    binding.tvErrorTip.visibility = View.VISIBLE
                                } else if (it.code == HttpError.INVITE_TIMEOUT.code) {
                                    AppToast.show(msg = it.msg)
                                    dismiss()
                                }
                            }
                        }
                    )
                }
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.input_invite_code_dialog
    }

    override fun getMaxWidth(): Int {
        // Caps the popup width at 270 dp, converted to pixels for the current screen density.
        return dp2px(270)
    }
}
