/*
 * Shows the user's completed identity certification. initData asks UserInfoViewModel to refresh
 * user info, and observeData waits for the base info state to succeed. It then fills the ID-card
 * name and number and loads the ID-card avatar into the ivGender image view.
 */
package com.garrovia.chat.mine.ui.certification.view

import androidx.activity.viewModels
import binding.CompleteCertificationBinding
import app.user.UserInfoViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.extension.loadImage

@Route(path = "/mine/completeCertification")
class CompleteCertificationActivity : BaseActivity<CompleteCertificationBinding>() {

    val viewModel by viewModels<UserInfoViewModel>()

    override fun createBinding(): CompleteCertificationBinding {
        return CompleteCertificationBinding.inflate(layoutInflater)
    }

    override fun initView() {}

    override fun initData() {
        // Starts the refresh whose result arrives through userBaseInfoState, which observeData
        // watches.
        viewModel.refreshUserInfo()
    }

    override fun observeData() {
        viewModel.userBaseInfoState.observeState(this) {
            onSuccess { info ->
                binding.tvIdCardName.text = info.idCardName
                binding.tvIdCardNumber.text = info.idCardNumber
                binding.ivGender.loadImage(info.idCardAvatar)
            }
        }
    }
}
