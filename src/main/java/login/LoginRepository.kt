/*
 * Builds login and SMS-code requests and sends each through ApiProvider inside the execute wrapper
 * inherited from BaseRepository. Every method first reads a new WatchManUtil token and includes it
 * in its request. The token is read on each call, not kept between calls. For the login requests
 * it goes in yidun_token, and for the SMS request it is the third constructor argument.
 */
package login

import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.PhoneCodeRequest
import com.garrovia.chat.common.net.entity.ThirdLoginRequest
import app.util.WatchManUtil
import app.api.ApiProvider
import base.BaseRepository

/**
 * 登录数据仓库
 */
class LoginRepository : BaseRepository() {

    suspend fun loginByFast(token: String, carrier: String) =
        execute {
            val watchManToken = WatchManUtil.getWatchManToken()
            val req = BaseRequest(
                token = token,
                carrier = carrier,
                yidun_token = watchManToken
            )
            ApiProvider.loginApi.onekeyLogin(req)
        }

    /**
     * passwordMd5 is copied into the password field unchanged, so the caller must hash it before
     * calling.
     */
    suspend fun loginByPassword(account: String, passwordMd5: String) =
        execute {
            val watchManToken = WatchManUtil.getWatchManToken()
            val req = BaseRequest(
                account = account,
                password = passwordMd5,
                yidun_token = watchManToken
            )
            ApiProvider.loginApi.login(req)
        }

    suspend fun sendCode(phone: String) =
        execute {
            val watchManToken = WatchManUtil.getWatchManToken()
            // The leading 1 is passed as given; PhoneLoginRepo.sendCode sends the same value.
            val req = PhoneCodeRequest(1, phone, watchManToken)
            ApiProvider.miscApi.sendSmsNoLogin(req)
        }

    suspend fun thirdLogin(
        type: Int,
        code: String,
        userId: String = "",
    ) = execute {
        // As in the other methods, the token is read inside execute, so whatever execute does on
        // failure also covers this call.
        val watchManToken = WatchManUtil.getWatchManToken()
        val thirdLoginRequest = ThirdLoginRequest(
            code = code,
            type = type,
            yidun_token = watchManToken,
            userId = userId
        )
        ApiProvider.loginApi.thirdLogin(thirdLoginRequest)
    }

}
