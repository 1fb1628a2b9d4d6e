/*
 * Sends one batch greeting request for several users through the home API, wrapped by the base
 * repository's request helper.
 */
package app.chat.ui

import app.api.ApiProvider
import base.BaseRepository
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.FastHeartResponse

class FastHeartRepo: BaseRepository() {



    /**
     * 批量打招呼
     */
    suspend fun fastHeart(list: List<String>) : ApiResponse<FastHeartResponse>{
        return request {
            // User ids are joined with commas into one toUids string, e.g. ["12", "34"] becomes
            // "12,34".
            var request = BaseRequest(toUids = list.joinToString(","))
            ApiProvider.homeApi.batchGreet(request)
        }
    }
}
