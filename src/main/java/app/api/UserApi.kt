/*
 * Declares the user account endpoints as suspend Retrofit calls, covering profile editing,
 * blacklist and lookups, account cancellation and passwords, identity and face verification,
 * message settings, check-in and teen mode. Every call returns a nullable value, and calls typed
 * Any? leave the response shape to the converter. Writes mostly send a request object as the body,
 * while reads pass values through @Query or @QueryMap. Verification is spread over /user, /ali and
 * /auth paths, and its result lookups take an orderNo, certifyId or bizId that the caller must
 * supply.
 */
package app.api

import com.garrovia.chat.common.net.entity.AccountCancelNoticeResponse
import com.garrovia.chat.common.net.entity.AppActivityBean
import com.garrovia.chat.common.net.entity.AvatarRequest
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.BlackBean
import com.garrovia.chat.common.net.entity.EditInfoBean
import com.garrovia.chat.common.net.entity.EditRequest
import com.garrovia.chat.common.net.entity.IdCardRequest
import com.garrovia.chat.common.net.entity.MyDetailBean
import com.garrovia.chat.common.net.entity.MyInfo
import com.garrovia.chat.common.net.entity.PermissionSetResponse
import com.garrovia.chat.common.net.entity.RealPeopleCertifyIdResponse
import com.garrovia.chat.common.net.entity.RealPeopleCertifyInfoResponse
import com.garrovia.chat.common.net.entity.SetPermissionInfoRequest
import com.garrovia.chat.common.net.entity.SignSuccess
import com.garrovia.chat.common.net.entity.TodaySignInRecord
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 用户相关 Retrofit 接口
 */
interface UserApi {

    @POST("/user/logout")
    suspend fun logout(): Any?

    @POST("/user/edit")
    suspend fun editUser(@Body request: EditRequest): MyDetailBean?

    @POST("/user/setAavatar")
    suspend fun setAvatar(@Body request: AvatarRequest): Any?

    @GET("/v2/getMyInfo")
    suspend fun getMyInfo(): MyInfo?

    @GET("/user/blacklist")
    suspend fun getBlacklist(): List<BlackBean>?

    @POST("/user/saveInviteCode")
    suspend fun saveInviteCode(@Body request: BaseRequest): Any?

    @GET("/user/info/listBodyPart")
    suspend fun listBodyPart(@Query("displayType") displayType: Int): List<String>?

    @GET("/user/career/search")
    suspend fun searchCareer(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): List<String>?

    @POST("/user/infoCheck")
    suspend fun checkUserInfo(@Body request: BaseRequest): EditInfoBean?

    @POST("/user/accountCancel")
    suspend fun cancelAccount(): AccountCancelNoticeResponse?

    @GET("/user/accountCancelNotice")
    suspend fun getAccountCancelNotice(): AccountCancelNoticeResponse?

    @POST("/user/setLoginPassword")
    suspend fun setLoginPassword(@Body request: BaseRequest): Any?

    @POST("/user/idcardVerify")
    suspend fun verifyIdCard(@Body request: IdCardRequest): Any?

    @GET("/ali/idcardVerify")
    suspend fun verifyIdCardAli(
        @Query("idNumber") idNumber: String,
        @Query("name") name: String,
        @Query("metaInfo") metaInfo: String
    ): RealPeopleCertifyIdResponse?

    @GET("/auth/realNameVerify")
    suspend fun realNameVerify(
        @Query("idNumber") idNumber: String,
        @Query("name") name: String,
        @Query("metaInfo") metaInfo: String
    ): RealPeopleCertifyInfoResponse?

    @GET("/auth/realNameResult")
    suspend fun getRealNameResult(@Query("orderNo") orderNo: String): Any?

    @GET("/ali/faceVerifyCertifyId")
    suspend fun faceVerifyCertifyId(@Query("metaInfo") metaInfo: String): RealPeopleCertifyIdResponse?

    @GET("/auth/faceVerify")
    suspend fun getFaceVerifyInfo(): RealPeopleCertifyInfoResponse?

    @GET("/auth/faceResult")
    suspend fun getFaceResult(@Query("orderNo") orderNo: String): Any?

    @GET("/ali/realPeopleVerifyResult")
    suspend fun getRealPeopleVerifyResult(
        @Query("type") type: Int,
        @Query("bizId") bizId: String
    ): Any?

    @GET("/ali/faceVerifyDescribe")
    suspend fun getFaceVerifyDescribe(@Query("certifyId") certifyId: String): Any?

    @GET("/userMessageSetting/info")
    suspend fun getPermissionSettings(): PermissionSetResponse?

    @POST("/userMessageSetting/edit")
    suspend fun editPermissionSettings(@Body request: SetPermissionInfoRequest): Any?

    @POST("/user/switch")
    suspend fun switchOnlineState(@Query("onlineState") onlineState: Int): Any?

    @GET("/home/activeDialog")
    suspend fun getActiveDialog(): AppActivityBean?

    @GET("/v2/checkin/info")
    suspend fun getCheckInInfo(): TodaySignInRecord?

    @GET("/v2/checkin/exec")
    suspend fun executeCheckIn(): SignSuccess?

    @POST("/user/openTeenMode")
    suspend fun openTeenMode(@Body request: BaseRequest): Any?

    @POST("/user/closeTeenMode")
    suspend fun closeTeenMode(@Body request: BaseRequest): Any?
}
