package repository

import app.api.ApiProvider
import app.api.EntertainmentApi
import base.BaseRepository
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.EntertainInfo

/**
 * The call info (price, video card hint) shown before calling a friend.
 */
class FriendCallRepository : BaseRepository() {

    suspend fun fetchEntertainInfo(targetUserId: String): ApiResponse<EntertainInfo> =
        execute { ApiProvider.create(EntertainmentApi::class.java).getEntertainInfo(targetUserId) }
}
