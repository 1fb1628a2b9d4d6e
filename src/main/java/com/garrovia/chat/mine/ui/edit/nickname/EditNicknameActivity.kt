/*
 * Screen for editing the nickname passed in the launching intent: the field is capped at maxLength
 * characters and the trimmed text goes to ProfileEditViewModel on save. A text watcher keeps the
 * counter, save button and error label in step with the field. Observing detailState closes the
 * screen on success and shows view-level errors. finish is overridden to confirm discarding edits,
 * so the success path calls super.finish to skip that dialog.
 */
package com.garrovia.chat.mine.ui.edit.nickname

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.http.entity.HttpError
import databinding.EditNicknameBinding
import app.ui.getStringRes
import app.ui.setClickListener
import res.R
import app.util.KeyboardUtils2 as KeyboardUtils
import edit.detail.vm.ProfileEditViewModel

/**
 * Description : 编辑昵称
 */
@Route(path = "/edit/nickname")
class EditNicknameActivity : BaseActivity<EditNicknameBinding>() {
    val maxLength = 8
    val viewModel: ProfileEditViewModel by viewModels()
    /**
     * Read lazily from the intent on first use; it is also the baseline that finish compares
     * against.
     */
    val nickname: String? by lazy { intent.getStringExtra("INFO_KEY") }

    override fun createBinding(): EditNicknameBinding {
        return EditNicknameBinding.inflate(layoutInflater)
    }

    override fun initView() {
    }

    override fun initData() {
        binding.nicknameEdit.setText(nickname)
        binding.nicknameEdit.setSelection(binding.nicknameEdit.text.length)
        binding.countTxt.text = "${nickname?.length}/${maxLength}"
        KeyboardUtils.showKeyboardDelayed(binding.nicknameEdit)
    }

    override fun initListeners() {
        binding.nicknameEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val count = s?.length ?: 0
                // Pasting or typing past the limit, e.g. 9 characters with maxLength 8, replaces
                // the text with its first 8. That setText re-enters this watcher with count 8,
                // which runs the else branch and enables save.
                if (count > maxLength) {
                    binding.nicknameEdit.setText(s?.toString()?.substring(0, maxLength))
                    binding.nicknameEdit.setSelection(binding.nicknameEdit.length())
                    binding.countTxt.text = "${maxLength}/${maxLength}"
                } else {
                    binding.countTxt.text = "${count}/${maxLength}"
                    // Only an empty field disables save, so whitespace-only text still reaches
                    // updateNickname.
                    if (count == 0) {
                        binding.saveBtn.isEnabled = false
                    } else {
                        binding.saveBtn.isEnabled = true
                    }
                }
                // Any edit hides the message left by a failed save.
                binding.errorTxt.visibility = View.GONE
            }
        })
        binding.saveBtn.setClickListener {
            val sb = binding.nicknameEdit.text?.toString() ?: ""
            viewModel.updateNickname(sb.trim())
        }
        viewModel.detailState.observeState(this) {
            // Saved: leave without asking about unsaved changes
            onSuccess {
                super.finish()
            }
            onError { code, message ->
                if (code == HttpError.VIEW_ERROR.code) {
                    binding.errorTxt.text = message
                    binding.errorTxt.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun finish() {
        val sb = binding.nicknameEdit.text?.toString() ?: ""
        // Ask before discarding an edited nickname
        if (sb != nickname) {
            BaseDialog.show(
                context = this@EditNicknameActivity,
                title = getStringRes(R.string.exit_edit_title),
                confirm = getStringRes(R.string.confirm),
                onConfirm = {
                    super.finish()
                },
                cancel = getStringRes(R.string.cancel)
            )
        } else {
            super.finish()
        }
    }
}
