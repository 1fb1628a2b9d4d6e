package home.tips.model

import app.api.ApiProvider
import app.api.PaperTapeApi
import app.util.JsonMapper
import base.BaseRepository
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.TipsCountBean
import com.garrovia.chat.common.net.entity.TipsResponse

/**
 * Paper tapes (小纸条): the free count, one tape, and text or voice replies to it.
 */
class TipsRepository : BaseRepository() {

    private val api: PaperTapeApi get() = ApiProvider.create(PaperTapeApi::class.java)

    suspend fun getTipsCount(): ApiResponse<TipsCountBean?> =
        request<TipsCountBean?> { api.getFreePaperTapeNum() }

    /** id 0 asks for the next tape; another id asks for that tape. */
    suspend fun getTips(id: Int): ApiResponse<TipsResponse?> =
        request<TipsResponse?> { api.getPaperTape(JsonMapper.toMap(BaseRequest(paperTapeId = id))) }

    suspend fun replyTips(paperTapeId: Int, content: String): ApiResponse<Any?> =
        request<Any?> { api.replyPaperTape(BaseRequest(paperTapeId = paperTapeId, content = content)) }

    suspend fun replyAudioTips(paperTapeId: Int, audio: String, length: Int): ApiResponse<Any?> =
        request<Any?> {
            api.replyPaperTape(BaseRequest(paperTapeId = paperTapeId, audio = audio, audioLength = length))
        }
}
