/*
 * Wraps three chat network calls, each built and sent inside the inherited execute block, so
 * callers get a nullable ApiResponse from a suspend function.
 */
package app.topup

import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.ImChatResponse
import com.garrovia.chat.common.net.entity.SendCommonWordsRequest
import com.garrovia.chat.common.net.entity.UserOnlineListResponse
import app.api.ApiProvider
import app.util.WatchManUtil
import base.BaseRepository

class ImChatRepository : BaseRepository() {

    suspend fun getChatInfo(uid: String): ApiResponse<ImChatResponse>? {
        return execute {
            // The given uid is sent under the key targetUid.
            val params = mapOf("targetUid" to uid)
            ApiProvider.chatApi.getChatInfo(params)
        }
    }

    suspend fun getUserStatus(userIdList:List<String>): ApiResponse<UserOnlineListResponse>? {
        return execute {
            val request = BaseRequest(
                userIdList = userIdList
            )
            ApiProvider.miscApi.getOnlineUserStatus(request)
        }
    }

    suspend fun sendCommonWords(toUserId:String,id:String):ApiResponse<Any>?{
        // Unlike the other two calls, this one passes false to execute, and the token is fetched
        // inside the block just before the request that carries it is built.
        return execute(false) {
            val token = WatchManUtil.getWatchManToken()
            val request = SendCommonWordsRequest(toUserId,id,token)
            ApiProvider.chatApi.sendCommonWords(request)
        }
    }
}
