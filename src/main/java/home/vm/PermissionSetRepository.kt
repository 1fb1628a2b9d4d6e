/*
 * Loads and saves permission settings and loads VIP info; each suspend method passes one API call
 * to the inherited request helper and returns its ApiResponse.
 */
package home.vm

import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.BuyVipResponse
import com.garrovia.chat.common.net.entity.PermissionSetResponse
import com.garrovia.chat.common.net.entity.SetPermissionInfoRequest
import app.api.ApiProvider
import base.BaseRepository

class PermissionSetRepository: BaseRepository() {
    suspend fun getPermissionSetInfo(): ApiResponse<PermissionSetResponse> {
        return request{ ApiProvider.userApi.getPermissionSettings() }
    }
    suspend fun getVip(): ApiResponse<BuyVipResponse> {
        return request{ ApiProvider.miscApi.getVipInfo() }
    }

    /**
     * The response payload is typed Any, so callers get no typed data back from the edit.
     */
    suspend fun setPermissionInfo(body: SetPermissionInfoRequest): ApiResponse<Any> {
        return request{ ApiProvider.userApi.editPermissionSettings(body) }
    }
}
