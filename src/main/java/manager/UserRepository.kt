/*
 * Collects the app's user-related server requests behind one class. Each suspend method makes a
 * single request through one of ApiProvider's API groups (misc, user, like or gift), runs it
 * inside the call block inherited from BaseRepository, and returns that block's ApiResponse. The
 * class holds no state, and no method here calls another, so no call order is imposed.
 */
package manager

import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.AppActivityBean
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.CheckHasCallResponse
import com.garrovia.chat.common.net.entity.HeartResponse
import com.garrovia.chat.common.net.entity.ImSigResponse
import com.garrovia.chat.common.net.entity.LikeMeTotal
import com.garrovia.chat.common.net.entity.MyDetailBean
import com.garrovia.chat.common.net.entity.MyInfo
import com.garrovia.chat.common.net.entity.Remark
import com.garrovia.chat.common.net.entity.ReportPayingBean
import com.garrovia.chat.common.net.entity.SignSuccess
import com.garrovia.chat.common.net.entity.TodaySignInRecord
import com.garrovia.chat.common.net.entity.UserBaseInfoResponse
import app.api.ApiProvider
import base.BaseRepository

class UserRepository : BaseRepository() {

    suspend fun checkHasCall(): ApiResponse<CheckHasCallResponse> = call {
        ApiProvider.miscApi.checkHasCall()
    }

    suspend fun getAppActivity(): ApiResponse<AppActivityBean> = call {
        ApiProvider.userApi.getActiveDialog()
    }

    suspend fun getBaseUserInfo(): ApiResponse<UserBaseInfoResponse> = call {
        ApiProvider.miscApi.getUserBaseInfo()
    }

    suspend fun getMyInfo(): ApiResponse<MyInfo> = call {
        ApiProvider.userApi.getMyInfo()
    }

    suspend fun getNewLikeMeTotal(): ApiResponse<LikeMeTotal> = call {
        ApiProvider.likeApi.getNewLikeMeTotal()
    }

    suspend fun getSignInfo(): ApiResponse<TodaySignInRecord> = call {
        ApiProvider.userApi.getCheckInInfo()
    }

    suspend fun getUserInfo(): ApiResponse<MyDetailBean> = call {
        ApiProvider.miscApi.getMyDetail()
    }

    /**
     * This is the only method that passes false to call; every other method uses call's default.
     * The optional source and bizId stay null unless the caller supplies them, and they go into
     * the request next to toUid.
     */
    suspend fun heart(
        userId: String,
        source: Int? = null,
        bizId: Int? = null
    ): ApiResponse<HeartResponse> = call(false) {
        ApiProvider.giftApi.greet(
            BaseRequest(
                toUid = userId,
                source = source,
                bizId = bizId,
            )
        )
    }

    /**
     * The caller builds the whole request, and it is forwarded without changes.
     */
    suspend fun repeatTrialLive(request: BaseRequest): ApiResponse<Any> = call {
        ApiProvider.miscApi.repeatTrialLive(request)
    }

    suspend fun reportPaying(body: ReportPayingBean): ApiResponse<Any> = call {
        ApiProvider.miscApi.reportPaying(body)
    }

    suspend fun requestImSig(): ApiResponse<ImSigResponse> = call {
        ApiProvider.miscApi.getImSig()
    }

    suspend fun saveInviteCode(inviteCode: String): ApiResponse<Any> = call {
        // Only inviteCode is named when this request is built.
        val request = BaseRequest(inviteCode = inviteCode)
        ApiProvider.userApi.saveInviteCode(request)
    }

    suspend fun setUserRemark(remark: Remark): ApiResponse<Map<String, String>> = call {
        ApiProvider.miscApi.setUserRemark(remark)
    }

    suspend fun signIn(): ApiResponse<SignSuccess> = call {
        ApiProvider.userApi.executeCheckIn()
    }

    /**
     * The type value is sent as given, with no range check made here.
     */
    suspend fun updateUserStatus(type: Int): ApiResponse<Any> = call {
        ApiProvider.userApi.switchOnlineState(type)
    }


}
