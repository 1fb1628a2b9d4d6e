package core

import app.api.ApiProvider
import base.BaseRepository
import com.garrovia.chat.common.net.entity.BaseRequest

/**
 * Fast match: accepting a match the server pushed.
 */
class MatchRepository : BaseRepository() {

    suspend fun confirmMatch(fastMatchLogId: Int) = request {
        ApiProvider.homeApi.confirmMatch(BaseRequest(fastMatchLogId = fastMatchLogId))
    }
}
