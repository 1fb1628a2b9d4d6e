/*
 * Lets the user set a new password, which is sent to PasswordViewModel together with a code taken
 * from the launching intent. Typing in the confirm field switches the submit button on or off by
 * length and hides any error. A submit click checks that both entries match and pass
 * PasswordValidator before calling setPassword. The screen finishes when the observed
 * passwordResult is handled.
 */
package com.garrovia.chat.mine.ui.password.view

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import databinding.PasswordSetBinding
import app.password.PasswordViewModel
import app.ui.getStringRes
import app.ui.setClickListener as setDebouncedClickListener
import app.util.KeyboardUtils2 as KeyboardUtils3
import util.PasswordValidator
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseActivity
import res.R

@Route(path = "/mine/setPassword")
class PasswordSetActivity : BaseActivity<PasswordSetBinding>() {

    val viewModel: PasswordViewModel by viewModels()
    /**
     * Read once, on first use; a missing "INFO_KEY" extra gives an empty string, which is still
     * passed to setPassword.
     */
    val code: String by lazy { intent.getStringExtra("INFO_KEY").orEmpty() }

    override fun createBinding(): PasswordSetBinding = PasswordSetBinding.inflate(layoutInflater)

    override fun initData() {

    }



    override fun initView() {

    }

    override fun initListeners() {
        binding.root.setOnClickListener {
            KeyboardUtils3.hideKeyboard(it)
        }

        // The block passed to handle closes the screen; this is the only reaction to the result
        // set here.
        viewModel.passwordResult.observeState(this) { handle { finish() } }

        binding.passwordConfirmEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Do nothing
            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // Both lengths are re-read on each change of the confirm field; a first entry
                    // of 7 characters with a confirm entry of 8 leaves the button disabled.
                    val passwordPrimary = binding.passwordEdit.text?.length ?: 0
                    val passwordSecondary = it.toString().length
                    // Both entries must be 8 to 16 characters long
                    binding.submitButton.isEnabled = passwordSecondary >= 8 && passwordSecondary < 17 &&
                            passwordPrimary >= 8 && passwordPrimary < 17
                }
                // Any confirm edit clears an earlier mismatch or validation message, even when s
                // is null.
                binding.errorText.visibility = View.GONE
            }
        })

        binding.submitButton.setDebouncedClickListener { submitNewPassword(it) }
    }


    private fun submitNewPassword(view:View) {
        val newPassword = binding.passwordEdit.text?.toString().orEmpty()
        val confirmPassword = binding.passwordConfirmEdit.text?.toString().orEmpty()
        // Equality is checked before validity, so a mismatch shows the R.string.bo message even
        // when the password would also fail validation.
        if (confirmPassword != newPassword) {
            binding.errorText.text = getStringRes(R.string.bo)
            binding.errorText.visibility = View.VISIBLE
            return
        }
        if (!PasswordValidator.isValid(newPassword)) {
            binding.errorText.text = getStringRes(R.string.co)
            binding.errorText.visibility = View.VISIBLE
            return
        }

        viewModel.setPassword(newPassword, code)
    }

}
