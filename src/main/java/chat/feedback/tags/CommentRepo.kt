/*
 * Wraps two chat API calls, loading comment info for a room and posting a comment, each run
 * through the inherited request block so callers get back an ApiResponse.
 */
package chat.feedback.tags

import base.BaseRepository
import app.api.ApiProvider
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.CommentInfo
import com.garrovia.chat.common.net.entity.CommentRequest

class CommentRepo : BaseRepository() {

    /**
     * Fetch comment info
     */
    suspend fun fetchCommentInfo(roomId: String?): ApiResponse<CommentInfo> {
        // A null roomId is not checked here and is handed on unchanged to getCommentInfo.
        return request {
            ApiProvider.chatApi.getCommentInfo(roomId)
        }
    }

    /**
     * Post comment
     */
    suspend fun postComment(commentRequest: CommentRequest): ApiResponse<Any> {
        return request {
            ApiProvider.chatApi.postComment(commentRequest)
        }
    }

}
