package repository

import app.api.ApiProvider
import app.api.FeedApi
import base.BaseRepository
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.LifeMoment

/**
 * Fetches one moment for the full-screen viewer.
 */
class FeedRepository : BaseRepository() {

    /** The moment's current detail; no loading indicator, no error toast. */
    suspend fun getMomentDetail(id: Int): ApiResponse<LifeMoment> =
        execute { ApiProvider.create(FeedApi::class.java).getFeedInfo(id) }
}
