package app.user

import app.api.ApiProvider
import app.util.WatchManUtil
import base.BaseRepository
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.CodeResponse
import com.garrovia.chat.common.net.entity.PhoneCodeRequest

/**
 * The phone requests of PhoneManager.
 */
class PhoneApi : BaseRepository() {

    /** Sends an SMS code of codeType to phone. */
    suspend fun sendCode(codeType: Int, phone: String): ApiResponse<CodeResponse> = request {
        ApiProvider.miscApi.sendSms(PhoneCodeRequest(codeType, phone, WatchManUtil.getWatchManToken()))
    }
}
