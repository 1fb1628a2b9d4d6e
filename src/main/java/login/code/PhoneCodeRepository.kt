/*
 * Runs the phone-number SMS flows as suspend calls: sending a code, checking it, logging in with
 * phone and code, and binding a phone. Each method builds a request entity inside a lambda handed
 * to the inherited request helper and returns that helper's nullable ApiResponse. The send and
 * login calls also attach a WatchManUtil token.
 */
package login.code

import app.api.LoginApi
import app.api.MiscApi
import app.util.WatchManUtil
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.BindPhoneRequest
import com.garrovia.chat.common.net.entity.CodeResponse
import com.garrovia.chat.common.net.entity.LoginResponse
import com.garrovia.chat.common.net.entity.PhoneCodeRequest
import app.api.ApiProvider
import base.BaseRepository

class PhoneCodeRepository : BaseRepository() {

    /**
     * Code comes before phone here and is passed in that order to BindPhoneRequest.
     */
    suspend fun bindPhone(code:String,phone:String): ApiResponse<Any>?{
        return request { ApiProvider.miscApi.bindPhone(BindPhoneRequest(code,phone)) }
    }

    suspend fun loginByPhone(phone:String,code:String):ApiResponse<LoginResponse>? {
        return request {
            // The token is fetched before the API instance is obtained
            val req = BaseRequest(phone = phone, code = code,yidun_token = WatchManUtil.getWatchManToken())
            val loginApi: LoginApi = ApiProvider.loginApi
            loginApi.phoneLogin(req)
        }
    }

    suspend fun sendPhoneCode(type:Int,phone:String):ApiResponse<CodeResponse>?{
        return request {
            // The token is read inside the lambda, so it is fetched again on every send.
            val req = PhoneCodeRequest(type,phone,yidun_token = WatchManUtil.getWatchManToken())
            val miscApi: MiscApi = ApiProvider.miscApi
            miscApi.sendSms(req)
        }
    }

    suspend fun sendPhoneCodeByLogin(phone:String):ApiResponse<CodeResponse>?{
        return request {
            // The type is fixed at 1, and the call goes to the no-login SMS endpoint.
            val req = PhoneCodeRequest(1,phone,yidun_token = WatchManUtil.getWatchManToken())
            val miscApi: MiscApi = ApiProvider.miscApi
            miscApi.sendSmsNoLogin(req)
        }
    }

    suspend fun verifyCode(code:String,type:Int):ApiResponse<Any>? {
        // Only the type and code are sent, with no phone number.
        return request { ApiProvider.miscApi.verifySms(BaseRequest(type = type, code = code)) }
    }
}
