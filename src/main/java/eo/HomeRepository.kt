/*
 * Wraps the home screen's backend calls as suspend functions returning ApiResponse. Six of the
 * seven hand a call on an ApiProvider interface to BaseRepository.execute and return what it
 * yields. reportOpenRedPacket makes no request and builds its response locally. The class holds no
 * state, so the calls may be made in any order.
 */
package eo

import app.api.ApiProvider
import app.api.FeedApi
import base.BaseRepository
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.AnswerHangupRequest
import com.garrovia.chat.common.net.entity.AudioTimeOutRequest
import com.garrovia.chat.common.net.entity.QuitInfoResponse
import com.garrovia.chat.common.net.entity.RewardListResponse
import com.garrovia.chat.common.net.entity.VideoCardResponse

/**
 * The home screen's requests (HomeViewModel): rewards, video card, call answers, new praise count
 * and quit info.
 */
class HomeRepository : BaseRepository() {

    suspend fun getRewardList(): ApiResponse<List<RewardListResponse>> =
        execute { ApiProvider.miscApi.getRewardList() }

    suspend fun getVideoCard(): ApiResponse<VideoCardResponse> =
        execute { ApiProvider.miscApi.receiveVideoCard() }

    /** The backend API (app/api) has no red packet report, so this answers "not available". */
    suspend fun reportOpenRedPacket(type: Int): ApiResponse<Any> =
        ApiResponse(null, ApiResponse.NETWORK_ERROR_CODE, "red packet report ($type) not available", null)

    /**
     * roomId and userId may be null; both go into an AnswerHangupRequest unchanged, together with
     * type.
     */
    suspend fun answerOrHangup(roomId: String?, userId: String?, type: Int): ApiResponse<Any> =
        execute { ApiProvider.miscApi.answerOrHangup(AnswerHangupRequest(roomId, userId, type)) }

    /**
     * Declining a call goes through chatApi rather than miscApi, with only the room id.
     */
    suspend fun audioRefuseAnswer(roomId: String?): ApiResponse<Any> =
        execute { ApiProvider.chatApi.refuseCall(AudioTimeOutRequest(roomId)) }

    /**
     * Unlike the other calls here, this one obtains its FeedApi from ApiProvider.create on each
     * call instead of a ready-made ApiProvider property.
     */
    suspend fun getPraiseNewNum(): ApiResponse<Map<String, Any>> =
        execute { ApiProvider.create(FeedApi::class.java).getPraiseNewNum() }

    suspend fun getQuitInfo(userId: String): ApiResponse<QuitInfoResponse> =
        execute { ApiProvider.miscApi.getQuitInfo(userId) }
}
