/*
 * Sends a logout request to the misc API through the base request wrapper, returning a nullable
 * response.
 */
package settings

import com.garrovia.chat.common.http.entity.ApiResponse
import app.api.ApiProvider
import base.BaseRepository

class SettingsRepository : BaseRepository() {

    suspend fun logout(): ApiResponse<Any>? {
        return request {
            ApiProvider.miscApi.logout()
        }
    }
}
