/*
 * Sends a piece of user info with a numeric type to the user API for checking, inside the
 * inherited execute block, and returns a nullable ApiResponse.
 */
package app.topup

import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.EditInfoBean
import app.api.ApiProvider
import base.BaseRepository

class InfoCheckRepository : BaseRepository() {

    suspend fun checkInfo(info:String,type:Int): ApiResponse<EditInfoBean>? {
        return execute {
            val params2 = BaseRequest(type, userInfo = info)
            ApiProvider.userApi.checkUserInfo(params2)
        }
    }

}
