/*
 * Fetches the blacklist from the user API through the base class's request wrapper, which returns
 * a nullable response.
 */
package blacklist

import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.BlackBean
import app.api.ApiProvider
import base.BaseRepository

class BlackRepository : BaseRepository() {

    suspend fun fetchBlackList(): ApiResponse<List<BlackBean>>? {
        return request {
            ApiProvider.userApi.getBlacklist()
        }
    }
}
