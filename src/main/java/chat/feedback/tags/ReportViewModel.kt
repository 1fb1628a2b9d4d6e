/*
 * Holds comment info and post results as ResultLiveData, each filled by launching the matching
 * CommentRepo call.
 */
package chat.feedback.tags

import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.CommentInfo
import com.garrovia.chat.common.net.entity.CommentRequest
import unnamed.ResultLiveData

class ReportViewModel : BaseViewModel() {

    /**
     * Only successful responses are stored, so a failed load leaves any earlier value in place.
     */
    val commentInfo = ResultLiveData<CommentInfo>()

    val postResult = ResultLiveData<Any>()

    val repo by lazy {
        CommentRepo()
    }

    fun loadCommentInfo(roomId: String?) {
        launch({ repo.fetchCommentInfo(roomId) }, {
            if (it.isSuccess)
                commentInfo.value = it
        })
    }

    /**
     * Failures are dropped here as well, so postResult only ever receives successful responses.
     */
    fun postComment(commentRequest: CommentRequest) {
        launch({ repo.postComment(commentRequest) }, {
            if (it.isSuccess)
                postResult.value = it
        })
    }

}
