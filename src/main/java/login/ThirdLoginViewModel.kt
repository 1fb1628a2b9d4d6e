/*
 * Drives WeChat login. startWxLogin checks that WeChat is installed, registers the app and sends
 * an auth request with the snsapi_userinfo scope. The outcome arrives later in onWxResponse, which
 * passes the returned code to thirdLogin with type 1. thirdLogin cancels LoginManager's pending
 * jobs, calls the repository and saves the login mode on success. It then tags the response with
 * the type and posts it to loginLiveData.
 */
package login

import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.LoginResponse
import com.garrovia.chat.common.util.AppToast
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.log.AnalyticsTracker
import app.user.LoginManager
import app.util.SpUtil
import unnamed.ResultLiveData

class ThirdLoginViewModel : BaseViewModel() {
    private val thirdRepositoryLazy = lazy { LoginRepository() }
    val thirdRepository by thirdRepositoryLazy
    val loginLiveData = ResultLiveData<LoginResponse>()

    /**
     * The SDK API is built once from the application instance, and true turns on the SDK's
     * signature check.
     */
    private val wxApiLazy = lazy {
        WXAPIFactory.createWXAPI(
            BaseApplication.instance,
            "YOUR_WECHAT_APP_ID",
            true
        )
    }
    val wxApi by wxApiLazy


    fun onWxResponse(resp: BaseResp) {
        when (resp.errCode) {
            0 -> {// 同意授权
                // Precondition: a response with errCode 0 must be a SendAuth.Resp, otherwise this
                // cast throws ClassCastException.
                val code = (resp as SendAuth.Resp).code
                thirdLogin(1, code)
            }
            -2 -> {// 拒绝授权
            }
            else -> {
                // Any code other than 0 or -2 shows a toast and tracks errStr.
                AppToast.show("处理微信授权失败")
                AnalyticsTracker.trackEvent(
                    18,
                    resp.errStr,
                    "1"
                )
            }
        }
    }

    fun startWxLogin() {

        if (!wxApi.isWXAppInstalled) {
            AppToast.show("请先安装微信")
            return
        }
        wxApi.registerApp("YOUR_WECHAT_APP_ID")

        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"

        // False means the request could not be dispatched, and a successful dispatch is answered
        // later through onWxResponse.
        val result = wxApi.sendReq(req)
        if (!result) {
            AppToast.show("发起微信授权失败")
            AnalyticsTracker.trackEvent(
                18,
                "发起微信授权失败",
                "1"
            )
        }

    }

    /**
     *第三方登陆
     */
    fun thirdLogin(type: Int, code: String, token: String = "") {
        LoginManager.cancelPendingJobs()
        val job = launch({ thirdRepository.thirdLogin(type, code, token) }, {
            if (it.isSuccess()) {
                // The mode is written synchronously and only on success, so the stored value is
                // the type of the last successful login.
                SpUtil.helper.putIntSync("LOGIN_MODE_KEY", type)
            }
            // The type is set even on failure whenever data is non-null, before observers see the
            // result.
            it.data?.loginType = type
            loginLiveData.value = it
        })
        LoginManager.pendingJob = job
    }

}
