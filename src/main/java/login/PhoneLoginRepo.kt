/*
 * Logs in with a phone number and code, and sends that code by SMS, through BaseRepository's
 * execute. Each call attaches a newly read WatchManUtil token.
 */
package login

import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.PhoneCodeRequest
import app.util.WatchManUtil
import app.api.ApiProvider
import base.BaseRepository

class PhoneLoginRepo : BaseRepository() {

    suspend fun loginByPhone(phone: String, code: String) =
        execute {
            val watchManToken = WatchManUtil.getWatchManToken()
            val req = BaseRequest(
                phone = phone,
                code = code,
                yidun_token = watchManToken
            )
            ApiProvider.loginApi.phoneLogin(req)
        }

    /**
     * Builds the same request as LoginRepository.sendCode, so a change to one should be matched in
     * the other.
     */
    suspend fun sendCode(phone: String) =
        execute {
            val watchManToken = WatchManUtil.getWatchManToken()
            val req = PhoneCodeRequest(1, phone, watchManToken)
            ApiProvider.miscApi.sendSmsNoLogin(req)
        }

}
