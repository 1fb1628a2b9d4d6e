/*
 * Sends call-answer, call-refusal and user-detail requests to the backend, each built from the
 * caller's arguments and run inside the inherited request wrapper, which returns the typed
 * ApiResponse.
 */
package app.message

import app.api.ApiProvider
import base.BaseRepository
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.AnswerHangupRequest
import com.garrovia.chat.common.net.entity.AudioTimeOutRequest
import com.garrovia.chat.common.net.entity.UserDetailBean

class MessageRepo : BaseRepository() {

    //同意或拒绝接听
    suspend fun answerOrHangup(roomId: String?, streamId: String?, type: Int): ApiResponse<Any> {
        return request {
            // type is forwarded unchanged, so the caller decides between answering and hanging up.
            val request = AnswerHangupRequest(roomId, streamId, type)
            ApiProvider.miscApi.answerOrHangup(request)
        }
    }

    //拒绝接听
    suspend fun audioRefuseAnswer(roomId: String?): ApiResponse<Any> {
        return request {
            val request = AudioTimeOutRequest(roomId)
            ApiProvider.chatApi.refuseCall(request)
        }
    }

    //获取用户详情
    suspend fun getUserDetail(targetUid: String? = null, ttno: String? = null): ApiResponse<UserDetailBean> {
        return request {
            // Either identifier may be null; both are passed as given for the API to resolve.
            ApiProvider.homeApi.getUserDetail(targetUid, ttno)
        }
    }
}
