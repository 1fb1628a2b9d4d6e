/*
 * Links and unlinks the user's WeChat, Alipay and bank accounts, and reports each outcome to the
 * UI through LiveData. For WeChat, requestWechatAuth sends the auth request, and the SDK's later
 * callback must be passed to onWechatAuthResp, which forwards the returned code to thirdBind. The
 * Alipay flows first fetch a signed auth string from the repository, then run AuthTask off the
 * main thread. On status "9000" they either bind at once or publish the auth code. Bind results
 * land in detailResult, while each unbind only updates its LiveData when the server reports
 * success.
 */
package app.bind

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alipay.sdk.app.AuthTask
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.http.entity.ApiSuccessResponse
import com.garrovia.chat.common.net.entity.AlipayAuthResult
import com.garrovia.chat.common.net.entity.AlipayAuthSign
import com.garrovia.chat.common.net.entity.MyDetailBean
import com.garrovia.chat.common.util.AppToast
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import unnamed.ResultLiveData

class BindAccountViewModel : BaseViewModel() {
    /**
     * Built lazily, so BindApiService is created on the first repository call rather than with the
     * ViewModel.
     */
    val repository by lazy { BindApiService() }
    val detailResult = ResultLiveData<MyDetailBean>()
    val wechatBound = MutableLiveData<Boolean>()
    val aliBound = MutableLiveData<Boolean>()
    /**
     * Carries the exact bindId that unbindBank was given, so an observer can drop that one bank
     * entry.
     */
    val unboundBankId = MutableLiveData<Int>()
    /**
     * Only webAlipayBind sets this, passing the Alipay auth code to the observer instead of
     * binding here.
     */
    val authCodeResult = MutableLiveData<String>()

    /**
     * Only ERR_OK carries a code; a cancel and every other error code just show a toast and bind
     * nothing.
     */
    fun onWechatAuthResp(resp: BaseResp) {
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                // The cast assumes every successful response reaching here comes from a SendAuth
                // request, as sent by requestWechatAuth.
                val authResp = resp as SendAuth.Resp
                // Type 1 marks a WeChat bind, in contrast with the 5 used for Alipay.
                thirdBind(authResp.code, 1)
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                AppToast.show("取消授权")
            }
            else -> {
                AppToast.show("授权失败")
            }
        }
    }

    fun requestWechatAuth(context: Context) {
        // The third argument asks the SDK to check the app signature.
        val api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true)
        api.registerApp("YOUR_WECHAT_APP_ID")
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // Only a failed dispatch is caught here; the user's answer arrives later through
        // onWechatAuthResp.
        if (!api.sendReq(req)) {
            AppToast.show("授权失败")
        }
    }

    /**
     * Whatever the server returns, success or not, goes to detailResult once the base launch
     * delivers it.
     */
    fun thirdBind(code: String, type: Int, userId: String = "") {
        launch(
            block = { repository.bindThird(code, type, userId) },
            success = { detailResult.value = it }
        )
    }

    fun webAlipayBind(context: Activity) {
        launch(
            block = { repository.getAlipayAuthSign() },
            success = {
                if (it is ApiSuccessResponse<AlipayAuthSign>) {
                    // AuthTask is given the Activity because it opens the Alipay authorization
                    // screen from it.
                    val alipay = AuthTask(context)
                    viewModelScope.launch {
                        // authV2 waits until the user finishes in Alipay, so it runs under
                        // withContext on the Dispatchers.IO dispatcher instead of the caller's thread.
                        val result = withContext(Dispatchers.IO) {
                            // The auth string is the signed content with "&sign=" and the
                            // signature appended, as the server returned them.
                            alipay.authV2(
                                "${it.response.signContent}&sign=${it.response.sign}",
                                true
                            )
                        }
                        val authResult = AlipayAuthResult(result, true)
                        // "9000" is the status of a successful authorization
                        when (authResult.resultStatus) {
                            "9000" -> {
                                authCodeResult.value = authResult.authCode
                            }
                            else -> {
                                AppToast.show("授权失败")
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Same steps as webAlipayBind, except a "9000" result is bound right away instead of
     * published.
     */
    fun alipayBind(context: Activity) {
        launch(
            block = { repository.getAlipayAuthSign() },
            success = {
                if (it is ApiSuccessResponse<AlipayAuthSign>) {
                    val alipay = AuthTask(context)
                    viewModelScope.launch {
                        val result = withContext(Dispatchers.IO) {
                            alipay.authV2(
                                "${it.response.signContent}&sign=${it.response.sign}",
                                true
                            )
                        }
                        val authResult = AlipayAuthResult(result, true)
                        // "9000" is the status of a successful authorization
                        when (authResult.resultStatus) {
                            "9000" -> {
                                // Type 5 marks an Alipay bind; the outcome reaches detailResult
                                // through thirdBind.
                                thirdBind(authResult.authCode, 5)
                            }
                            else -> {
                                AppToast.show("授权失败")
                            }
                        }
                    }
                }
            }
        )
    }

    fun unbindWechat() {
        launch(
            block = { repository.unbindWechat() },
            success = { result ->
                if (result.isSuccess()) {
                    wechatBound.value = true
                }
            }
        )
    }

    fun unbindAli() {
        launch(
            block = { repository.unbindAli() },
            success = { result ->
                if (result.isSuccess()) {
                    aliBound.value = true
                }
            }
        )
    }

    fun unbindBank(bindId: Int) {
        launch(
            block = { repository.unbindBank(bindId) },
            success = { result ->
                if (result.isSuccess()) {
                    unboundBankId.value = bindId
                }
            }
        )
    }
}
