package com.garrovia.chat.mine.ui.avatarcertificate.view

import android.os.Bundle
import androidx.activity.viewModels
import app.route.Router
import app.ui.setClickListener as clickInterval
import app.user.UserManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.net.entity.RealPeopleCertifyInfoResponse
import com.garrovia.chat.common.net.entity.VerifyResultBean
import com.garrovia.chat.common.util.AppToast
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus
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
            onSuccess { startRealPeopleVerify(it) }
        }
        viewModel.passedState().observeState(this) {
            onSuccess {
                Router.navigateWithParcelable("/authorization/result", VerifyResultBean(auditState = 1))
                finish()
            }
        }
    }

    private fun startRealPeopleVerify(info: RealPeopleCertifyInfoResponse?) {
        val bundle = Bundle()
        bundle.putSerializable(
            "inputData",
            WbCloudFaceVerifySdk.InputData(
                info?.faceId,
                info?.agreementNo,
                info?.openApiAppId,
                info?.openApiAppVersion,
                info?.openApiNonce,
                info?.openApiUserId,
                info?.openApiSign,
                FaceVerifyStatus.Mode.GRADE,
                info?.keyLicence,
            )
        )
        bundle.putBoolean("isEnableLog", false)
        WbCloudFaceVerifySdk.getInstance().initSdk(this, bundle, object : WbCloudFaceVerifyLoginListener {
            override fun onLoginSuccess() {
                WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(this@AuthorizationAgreeActivity) {
                    viewModel.verifyRealPeople(info?.agreementNo.orEmpty())
                    WbCloudFaceVerifySdk.getInstance().release()
                }
            }

            override fun onLoginFailed(err: WbFaceError?) {
                AppToast.show("登录刷脸sdk失败！" + err?.desc)
                WbCloudFaceVerifySdk.getInstance().release()
            }
        })
    }
}
