/*
 * Wraps three misc API calls (logout, location report and SMS code sending), each run inside the
 * inherited execute block and returned as a nullable ApiResponse.
 */
package app.user

import app.util.WatchManUtil
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.CodeResponse
import com.garrovia.chat.common.net.entity.PhoneCodeRequest
import app.api.ApiProvider
import base.BaseRepository

class LocationRepository : BaseRepository() {

    suspend fun logout(): ApiResponse<Any>? = execute {
        ApiProvider.miscApi.logout()
    }

    /**
     * 上报位置信息
     */
    suspend fun reportLocation(request: BaseRequest): ApiResponse<Any>? = execute {
        ApiProvider.miscApi.updateLocation(request)
    }

    /**
     * 发送短信验证码
     * @param type 验证码类型
     * @param phone 手机号
     */
    suspend fun sendCode(type: Int, phone: String): ApiResponse<CodeResponse>? = execute {
        // The WatchMan token is fetched fresh for every code request and sent together with type
        // and phone in the PhoneCodeRequest.
        val token = WatchManUtil.getWatchManToken()
        val request = PhoneCodeRequest(type, phone, token)
        ApiProvider.miscApi.sendSms(request)
    }
}
