/*
 * Lets the user edit a short self-introduction of at most 50 characters. initData fills the field
 * from the intent extra and picks the title and hint by gender. A text watcher truncates overlong
 * input, updates the counter and enables the confirm button. Confirm sends the normalized text to
 * the view model, and its success state closes the screen. Leaving with text that differs from the
 * original first shows a quit dialog.
 */
package com.garrovia.chat.mine.ui.edit.introduce

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.base.BaseDialog
import app.chat.binding.ButtonFormBinding
import resource.R
import app.user.UserManager
import app.util.KeyboardUtils2 as KeyboardUtils3
import edit.detail.vm.ProfileEditViewModel

/**
 * 修改直播介绍
 */
@Route(path = "/edit/introduce")
class EditIntroduceActivity: BaseActivity<ButtonFormBinding>() {
    val introduceInfo by lazy {
        intent.getStringExtra("INFO_KEY")
    }

    val maxLength = 50
    val viewModel : ProfileEditViewModel by viewModels()

    /**
     * Compares normalized text, so an edit that only adds blank lines counts as unchanged.
     */
    override fun finish() {
        if (getInputText() != introduceInfo) {
            // 需要提示
            val formatter = getString(R.string.edit_quit)
            val quit = getString(R.string.quit)
            val info = getString(R.string.go_on)
            // The quit option calls finishActivity rather than finish, which would reopen this
            // dialog.
            BaseDialog.show(this, formatter, cancel = quit, confirm = info, onCancel = ::finishActivity)
        } else {
            super.finish()
        }
    }

    /**
     * Closes the screen without the unsaved-change check, for quitting from the dialog and after a
     * successful save.
     */
    private fun finishActivity() {
        super.finish()
    }

    override fun initData() {
        binding.titleBar.setTitle(if(!UserManager.getInstance().isMale()) "直播介绍" else "个性签名")
        binding.introduceEdit.hint = if(!UserManager.getInstance().isMale()) "直播介绍是别人对你的第一印象，请认真填写哦～" else "请输入你的个性签名"
        binding.introduceEdit.setText(introduceInfo)
        // Puts the cursor after the prefilled text.
        binding.introduceEdit.setSelection(binding.introduceEdit.text.length)
        binding.checkedText.text = "${introduceInfo?.length}/${maxLength}"
    }

    override fun createBinding(): ButtonFormBinding = ButtonFormBinding.inflate(layoutInflater)

    override fun initView() {
    }

    override fun initListeners() {
        binding.root.setOnClickListener(this::hideKeyboard)
        binding.button.setOnClickListener(this::onConfirmClick)
        binding.introduceEdit.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val input = getInputText()
                val length = input.length
                if (length > maxLength) {
                    // Cuts the raw text to its first 50 characters. setText fires this watcher
                    // again, which then takes the length == maxLength branch. Length is measured
                    // after collapsing blank lines, so 52 raw characters with two doubled newlines
                    // count as 50 and are not cut.
                    binding.introduceEdit.setText(s?.toString()?.substring(0, maxLength))
                    binding.introduceEdit.setSelection(binding.introduceEdit.length())
                } else if (length == 0) {
                    binding.button.isEnabled = false
                    binding.checkedText.text = "0/${maxLength}"
                    binding.checkedText.isChecked = false
                } else if (length == maxLength) {
                    // At exactly 50 characters, the button stays off if the text is only
                    // whitespace.
                    binding.button.isEnabled = input.isNotBlank()
                    binding.checkedText.isChecked = true
                    binding.checkedText.text = "${maxLength}/${maxLength}"
                } else {
                    if (input.isBlank()) {
                        binding.button.isEnabled = false
                        // Clearing fires the watcher again, and the empty branch resets the
                        // counter's checked state.
                        binding.introduceEdit.setText("")
                        binding.checkedText.text = "0/${maxLength}"
                    } else {
                        binding.checkedText.text = "${length}/${maxLength}"
                        binding.checkedText.isChecked = false
                        binding.button.isEnabled = true
                    }
                }
            }
        })

        viewModel.detailState.observeState(this) {
            onSuccess {
                finishActivity()
            }
        }
    }

    /**
     * Repeats the replace until no doubled newline remains. For example, "a\n\n\nb" becomes
     * "a\n\nb" and then "a\nb".
     */
    fun getInputText(): String {
        var input = (binding.introduceEdit.text?.toString()) ?: ""
        while (input.contains("\n\n")) {
            input = input.replace("\n\n", "\n")
        }
        return input
    }

    private fun hideKeyboard(view: View) {
        KeyboardUtils3.hideKeyboard(view)
    }

    private fun onConfirmClick(view: View) {
        // Sends the normalized text, not the raw field content.
        viewModel.updateSelfIntro(getInputText())
    }
}
