package com.garrovia.chat.mine.ui.certification.view

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import app.route.Router
import app.ui.setClickListener as clickInterval
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.http.entity.HttpError
import com.garrovia.chat.common.net.entity.RealPeopleCertifyInfoResponse
import com.garrovia.chat.common.util.AppToast
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus
import databinding.ActivityCertificationBinding
import realname.RealNameViewModel

/**
 * 实名认证: the user's real name and ID number are sent, the Tencent face check runs with the
 * parameters the server answers, then the server gives its verdict. A pass opens the result page
 * and answers RESULT_OK to a caller that asked for a result (AppDialogs, REAL_NAME_REQUEST_CODE).
 */
@Route(path = "/user/realName")
class CertificationActivity : BaseActivity<ActivityCertificationBinding>() {

    val viewModel by viewModels<RealNameViewModel>()

    override fun createBinding(): ActivityCertificationBinding =
        ActivityCertificationBinding.inflate(layoutInflater)

    override fun initView() {
        refreshSubmitState()
    }

    override fun initData() {}

    override fun initListeners() {
        binding.etName.doAfterTextChanged { refreshSubmitState() }
        binding.etIdNumber.doAfterTextChanged { refreshSubmitState() }
        binding.tvSubmit.clickInterval {
            viewModel.verifyRealName(
                binding.etName.text.toString().trim(),
                binding.etIdNumber.text.toString().trim(),
            )
        }
    }

    override fun observeData() {
        viewModel.certifyInfoResult.observeState(this) {
            onSuccess { startFaceVerify(it, viewModel::checkRealNameResult) }
            onFailed { code, _ ->
                // The verified sex differs from the profile's: offer to change the profile.
                if (code == HttpError.SEX_ERROR.code) {
                    SexErrorDialog.show(this@CertificationActivity, code) { Router.navigate("/user/edit") }
                }
            }
        }
        viewModel.realNameResult.observeState(this) {
            onSuccess {
                setResult(RESULT_OK)
                Router.navigate("/mine/completeCertification")
                finish()
            }
        }
    }

    private fun refreshSubmitState() {
        binding.tvSubmit.isEnabled =
            binding.etName.text.isNotBlank() && binding.etIdNumber.text.isNotBlank()
    }
}

/**
 * Runs the Tencent face check with the parameters the server answered, then hands the agreement
 * number to [onDone] for the server's verdict (real name here, real person on /user/realHeader).
 */
fun Activity.startFaceVerify(info: RealPeopleCertifyInfoResponse?, onDone: (String) -> Unit) {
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
            WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(this@startFaceVerify) {
                onDone(info?.agreementNo.orEmpty())
                WbCloudFaceVerifySdk.getInstance().release()
            }
        }

        override fun onLoginFailed(err: WbFaceError?) {
            AppToast.show("登录刷脸sdk失败！" + err?.desc)
            WbCloudFaceVerifySdk.getInstance().release()
        }
    })
}
