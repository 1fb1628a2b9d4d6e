/*
 * Fetches the app version information from miscApi through BaseRepository.request.
 */
package app.chat.ui

import app.api.ApiProvider
import base.BaseRepository
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.VersionBean

class VersionRepo : BaseRepository() {

    suspend fun getVersion(): ApiResponse<VersionBean> {
        return request { ApiProvider.miscApi.getAppVersion() }
    }
}
