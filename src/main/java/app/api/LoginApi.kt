package app.api

import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.EditForNewUserRequest
import com.garrovia.chat.common.net.entity.LoginResponse
import com.garrovia.chat.common.net.entity.RandomNickname
import com.garrovia.chat.common.net.entity.ThirdLoginRequest
import com.garrovia.chat.common.net.entity.UserBaseInfoResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 登录 API
 */
interface LoginApi {

    /**
     * 随机获取昵称
     */
    @GET("/user/getRandomNickname")
    suspend fun getRandomNickname(@Query("sex") sex: Int): RandomNickname

    /**
     * 一键登录接口
     */
    @POST("/customer/onekeyLogin")
    suspend fun onekeyLogin(@Body body: BaseRequest): LoginResponse

    /**
     * 手机号登录
     */
    @POST("/customer/phonelogin")
    suspend fun phoneLogin(@Body body: BaseRequest): LoginResponse

    /**
     * 第三方登录
     */
    @POST("/customer/thirdLogin")
    suspend fun thirdLogin(@Body request: ThirdLoginRequest): LoginResponse

    /**
     * 编辑新用户信息
     */
    @POST("/user/editForNewUser")
    suspend fun editNewUser(@Body body: EditForNewUserRequest): UserBaseInfoResponse

    /**
     * 登录（通用）
     */
    @POST("/customer/login")
    suspend fun login(@Body body: BaseRequest): LoginResponse
}
