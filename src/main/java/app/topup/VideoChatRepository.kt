/*
 * Wraps the chat server calls that drive a voice or video call: creating the caller's or callee's
 * room, refusing, timing out, answering or hanging up, checking and reporting the video stream.
 * Each method builds a request body from its arguments and passes the API call to the inherited
 * request helper, returning its response or null.
 */
package app.topup

import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.AnswerHangupRequest
import com.garrovia.chat.common.net.entity.AudioTimeOutRequest
import com.garrovia.chat.common.net.entity.AudioVideoCallBean
import com.garrovia.chat.common.net.entity.CreateCallingRoomRequest
import com.garrovia.chat.common.net.entity.CreateCalledRoomRequest
import com.garrovia.chat.common.net.entity.CreateRoomResponse
import com.garrovia.chat.common.net.entity.VideoReportRequest
import app.api.ApiProvider
import base.BaseRepository

class VideoChatRepository : BaseRepository() {

    /**
     * A missing userId is sent as an empty string, and a null pageSource sends a null type; grabNo
     * stays null unless the caller passes it.
     */
    suspend fun createCallingRoom(type: String, bean: AudioVideoCallBean, grabNo: Int? = null): ApiResponse<CreateRoomResponse>? = request {
        ApiProvider.chatApi.createCallingRoom(CreateCallingRoomRequest(
            type,
            bean.userId ?: "",
            bean.source,
            bean.fastMatchLogId,
            bean.pageSource?.type,
            grabNo
        ))
    }

    /**
     * Unlike the calling side, this sends the bean's existing roomId instead of source and
     * match-log fields.
     */
    suspend fun createCalledRoom(type: String, bean: AudioVideoCallBean): ApiResponse<CreateRoomResponse>? = request {
        ApiProvider.chatApi.createCalledRoom(CreateCalledRoomRequest(
            type,
            bean.userId ?: "",
            bean.roomId,
            bean.pageSource?.type
        ))
    }

    /**
     * Refusing and timing out send the same one-field body; roomId may still be passed as null.
     */
    suspend fun audioRefuseAnswer(roomId: String? = ""): ApiResponse<Any>? = request {
        ApiProvider.chatApi.refuseCall(AudioTimeOutRequest(roomId))
    }

    suspend fun audioCallTimeOut(roomId: String? = ""): ApiResponse<Any>? = request {
        ApiProvider.chatApi.callTimeout(AudioTimeOutRequest(roomId))
    }

    /**
     * This is the only call here that goes through miscApi and passes two false flags to request.
     */
    suspend fun answerOrHangup(roomId: String?, streamId: String?, type: Int): ApiResponse<Any>? = request(false, false) {
        ApiProvider.miscApi.answerOrHangup(AnswerHangupRequest(roomId, streamId, type))
    }

    /**
     * Reuses the video report body with an empty streamId.
     */
    suspend fun checkCallCall(roomId: String?): ApiResponse<Any>? = request {
        ApiProvider.chatApi.answerCheck(VideoReportRequest(roomId, ""))
    }

    suspend fun videoReport(roomId: String?, streamId: String?): ApiResponse<Any>? = request {
        ApiProvider.chatApi.reportVideo(VideoReportRequest(roomId, streamId))
    }
}
