/*
 * Fetches one user's detail through homeApi inside the inherited request block.
 */
package user.detail

import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.UserDetailBean
import app.api.ApiProvider
import base.BaseRepository

class UserDetailRepo : BaseRepository() {

    /**
     * Both lookup keys default to null and are passed on unchanged.
     */
    suspend fun getUserDetail(targetUid: String? = null, ttno: String? = null): ApiResponse<UserDetailBean> {
        return request { ApiProvider.homeApi.getUserDetail(targetUid, ttno) }
    }
}
