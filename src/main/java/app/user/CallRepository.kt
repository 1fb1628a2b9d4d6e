package app.user

import app.util.WatchManUtil
import com.garrovia.chat.common.http.entity.ApiResponse
import app.api.ApiProvider
import base.BaseRepository

class CallRepository : BaseRepository() {

    /**
     * 拨打电话前的检查接口
     *
     * @param targetUid 被呼叫方的用户 ID
     * @param type 检查类型，默认为 1
     */
    suspend fun checkBeforeCall(targetUid: String, type: Int = 1): ApiResponse<Any>? = execute {
        // The token is read on each call; only targetUid and type vary.
        ApiProvider.chatApi.checkBeforeCall(
            targetUid = targetUid,
            type = type,
            yidunToken = WatchManUtil.getWatchManToken()
        )
    }
}
