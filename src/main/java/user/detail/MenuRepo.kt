/*
 * Wraps the user-detail menu actions (reading or setting view roles and adding or removing a
 * blacklist entry) as suspend calls. Each one sends only the bean's uid, through one miscApi call
 * inside the inherited request block.
 */
package user.detail

import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.UserDetailBean
import com.garrovia.chat.common.net.entity.ViewRole
import app.api.ApiProvider
import base.BaseRepository

class MenuRepo : BaseRepository() {

    suspend fun getMyViewRole(bean: UserDetailBean): ApiResponse<ViewRole> {
        return request { ApiProvider.miscApi.getMyViewRole(bean.uid) }
    }

    suspend fun setViewRole(bean: UserDetailBean, roleKey: String, roleVal: Int): ApiResponse<Any> {
        // roleKey is sent as viewerTtno and roleVal as role, alongside the target uid.
        return request { ApiProvider.miscApi.setViewRole(BaseRequest(targetUid = bean.uid, viewerTtno = roleKey, role = roleVal)) }
    }

    suspend fun addBlackList(bean: UserDetailBean): ApiResponse<Any> {
        return request { ApiProvider.miscApi.addToBlacklist(BaseRequest(targetUid = bean.uid)) }
    }

    suspend fun removeBlackList(bean: UserDetailBean): ApiResponse<Any> {
        return request { ApiProvider.miscApi.removeFromBlacklist(BaseRequest(targetUid = bean.uid)) }
    }

}
