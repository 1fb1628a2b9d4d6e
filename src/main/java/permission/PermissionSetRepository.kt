/*
 * Fetches and saves permission settings and fetches VIP info. Each call is a suspend function that
 * hands its API call to BaseRepository.request and returns the result as an ApiResponse.
 */
package permission

import app.api.ApiProvider
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.BuyVipResponse
import com.garrovia.chat.common.net.entity.PermissionSetResponse
import com.garrovia.chat.common.net.entity.SetPermissionInfoRequest
import base.BaseRepository

//使用这个类进行网络请求
class PermissionSetRepository : BaseRepository() {
    /**
     * The save response is typed Any, so callers get no typed body back.
     */
    suspend fun setPermissionInfo(body: SetPermissionInfoRequest): ApiResponse<Any> = request { ApiProvider.userApi.editPermissionSettings(body) }

    suspend fun getPermissionSetInfo(): ApiResponse<PermissionSetResponse> = request { ApiProvider.userApi.getPermissionSettings() }

    suspend fun getVip(): ApiResponse<BuyVipResponse> = request { ApiProvider.miscApi.getVipInfo() }
}
