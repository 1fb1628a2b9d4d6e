package chat.feedback.tags

import app.api.ApiProvider
import base.BaseRepository
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.ReportRequest
import com.garrovia.chat.common.net.entity.ScoreRequest
import com.garrovia.chat.common.net.entity.ScoreResponse

/**
 * The report requests: reporting a user, the quick report of a feed, comment or tip, and the
 * negative feedback on a call's score.
 */
class ReportRepository : BaseRepository() {

    suspend fun report(
        targetUid: String,
        type: Int,
        extraInfo: String?,
        reason: String,
        content: String,
        phone: String,
        imgs: List<String>,
        chatLog: String?
    ): ApiResponse<Any> = request {
        ApiProvider.miscApi.reportApp(ReportRequest(targetUid, type, extraInfo, reason, content, phone, imgs.toList(), chatLog))
    }

    suspend fun easyReport(targetId: String, type: Int): ApiResponse<Any> = request {
        ApiProvider.miscApi.easyReport(BaseRequest(type = type, targetId = targetId))
    }

    /** The images go as one comma-separated evidence string. */
    suspend fun reportUser(scoreId: String, reason: String, content: String, images: List<String>): ApiResponse<ScoreResponse> = request {
        ApiProvider.chatApi.applyScore(ScoreRequest(scoreId, reason, content, images.joinToString(",")))
    }
}
