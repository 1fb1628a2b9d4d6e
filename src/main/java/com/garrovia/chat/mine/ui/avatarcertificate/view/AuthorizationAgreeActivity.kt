package com.garrovia.chat.mine.ui.avatarcertificate.view

import androidx.activity.viewModels
import app.route.Router
import app.ui.setClickListener as clickInterval
import app.user.UserManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.net.entity.VerifyResultBean
import com.garrovia.chat.mine.ui.certification.view.startFaceVerify
import databinding.ActivityAuthorizationAgreeBinding
import viewmodel.AuthorizationViewModel

/**
 * 真人认证 (avatar real-person check): shows the user's avatar; "start" asks the server for the
 * Tencent face-verify parameters, runs the face check, and asks the server for its verdict. A
 * pass opens the result page (/authorization/result) with auditState 1.
 */
@Route(path = "/user/realHeader")
class AuthorizationAgreeActivity : BaseActivity<ActivityAuthorizationAgreeBinding>() {

    val viewModel: AuthorizationViewModel by viewModels()

    override fun createBinding(): ActivityAuthorizationAgreeBinding =
        ActivityAuthorizationAgreeBinding.inflate(layoutInflater)

    override fun initView() {
        binding.ivAvatar.loadImage(UserManager.instance.getUserInfo()?.avatar)
    }

    override fun initData() {}

    override fun initListeners() {
        binding.tvStart.clickInterval { viewModel.loadFaceVerifyInfo() }
        viewModel.faceInfoState().observeState(this) {
            onSuccess { startFaceVerify(it, viewModel::verifyRealPeople) }
        }
        viewModel.passedState().observeState(this) {
            onSuccess {
                Router.navigateWithParcelable("/authorization/result", VerifyResultBean(auditState = 1))
                finish()
            }
        }
    }
}
