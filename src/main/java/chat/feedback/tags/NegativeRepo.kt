/*
 * Sends a score report by building a ScoreRequest and calling chatApi.applyScore inside
 * BaseRepository's request wrapper.
 */
package chat.feedback.tags

import app.api.ApiProvider
import base.BaseRepository
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.ScoreRequest
import com.garrovia.chat.common.net.entity.ScoreResponse

class NegativeRepo : BaseRepository() {
    suspend fun reportUser(scoreId: String, reason: String,content: String,imgs: MutableList<String>) : ApiResponse<ScoreResponse?>? {
        return request {
            // The evidence field takes a single string, so ["a", "b"] is sent as "a,b".
            val imgsJoinKey = imgs.joinToString(",")
            val request = ScoreRequest(scoreId = scoreId, reason = reason, describe = content, evidence = imgsJoinKey)
            ApiProvider.chatApi.applyScore(request)
        }
    }
}
