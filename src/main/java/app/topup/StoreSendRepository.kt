/*
 * Forwards a caller-built product request unchanged to the misc API inside the inherited execute
 * block, and returns a nullable ApiResponse.
 */
package app.topup

import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.SendProductRequest
import app.api.ApiProvider
import base.BaseRepository

class StoreSendRepository : BaseRepository() {

    suspend fun sendProduct(sendProductRequest: SendProductRequest): ApiResponse<Any>? {
        return execute {
            ApiProvider.miscApi.sendProduct(sendProductRequest)
        }
    }

}
