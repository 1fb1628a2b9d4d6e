/*
 * Collects the remaining account, social, call, payment, reporting and device endpoints as
 * Retrofit suspend functions in one interface. Each method maps to a single HTTP request. Reads
 * use query parameters or a query map, most writes send a request object as the body, and the
 * parsed response body is the return value. Many writes return Any, so callers learn only whether
 * the call completed or threw. The interface holds no state, and no method depends on another
 * having been called first.
 */
package app.api

import com.garrovia.chat.common.net.entity.AliToken
import com.garrovia.chat.common.net.entity.AlipayAuthSign
import com.garrovia.chat.common.net.entity.AnswerHangupRequest
import com.garrovia.chat.common.net.entity.AppConfigBean
import com.garrovia.chat.common.net.entity.BankUnBindRequest
import com.garrovia.chat.common.net.entity.BannerResponse
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.BindPhoneRequest
import com.garrovia.chat.common.net.entity.BuyVipResponse
import com.garrovia.chat.common.net.entity.CheckHasCallResponse
import com.garrovia.chat.common.net.entity.CodeResponse
import com.garrovia.chat.common.net.entity.DeleteCommonWordRequest
import com.garrovia.chat.common.net.entity.DeviceRequest
import com.garrovia.chat.common.net.entity.DeviceResponse
import com.garrovia.chat.common.net.entity.DiamondGoldVipOrderRequest
import com.garrovia.chat.common.net.entity.EditCommonWordsRequest
import com.garrovia.chat.common.net.entity.FigureApplyResponse
import com.garrovia.chat.common.net.entity.FollowStatusChangeBean
import com.garrovia.chat.common.net.entity.FriendsFollowFansBean
import com.garrovia.chat.common.net.entity.HTlogRequest
import com.garrovia.chat.common.net.entity.IMQinMiBean
import com.garrovia.chat.common.net.entity.ImSigResponse
import com.garrovia.chat.common.net.entity.LocationBean
import com.garrovia.chat.common.net.entity.MyDetailBean
import com.garrovia.chat.common.net.entity.PageBean
import com.garrovia.chat.common.net.entity.ProvinceBean
import com.garrovia.chat.common.net.entity.QuitInfoResponse
import com.garrovia.chat.common.net.entity.RechargeType
import com.garrovia.chat.common.net.entity.Remark
import com.garrovia.chat.common.net.entity.ReportPayingBean
import com.garrovia.chat.common.net.entity.ReportRequest
import com.garrovia.chat.common.net.entity.RewardListResponse
import com.garrovia.chat.common.net.entity.SendProductRequest
import com.garrovia.chat.common.net.entity.ThirdLoginRequest
import com.garrovia.chat.common.net.entity.ThirdUnbindBindRequest
import com.garrovia.chat.common.net.entity.TopicP2PFemaleResponse
import com.garrovia.chat.common.net.entity.UserBaseInfoResponse
import com.garrovia.chat.common.net.entity.UserConfigBean
import com.garrovia.chat.common.net.entity.UserOnlineListResponse
import com.garrovia.chat.common.net.entity.VersionBean
import com.garrovia.chat.common.net.entity.VideoCardResponse
import com.garrovia.chat.common.net.entity.ViewRole
import com.garrovia.chat.common.net.entity.SolroRaMeResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface MiscApi {
    /** 获取地区列表 */
    @GET("/user/region")
    suspend fun getRegionList(): List<ProvinceBean>

    /** 选择话题（P2P 女性端） */
    @GET("/commonWords")
    suspend fun getCommonWords(): TopicP2PFemaleResponse

    /**
     * Takes no parameters, so which user is described is not decided by this signature. The body
     * is decoded into UserBaseInfoResponse, a different type from the MyDetailBean returned by
     * getMyDetail and bindThirdParty, so the two results are not interchangeable.
     */
    @GET("/user/baseinfo")
    suspend fun getUserBaseInfo(): UserBaseInfoResponse

    /** 在线状态 */
    @GET("/app/online")
    suspend fun getOnlineUsers(@Query("type") type: Int): Any

    /** 我的谁看过我 */
    @GET("/visitor")
    suspend fun getVisitor(@Query("lastId") lastId: Int? = null): SolroRaMeResponse

    /**
     * Returns a List<RewardListResponse>, the same type getMsgListWindows returns, so code written
     * for one result can handle the other. An empty list is a valid result, and callers that show
     * a dialog from it need to check for that case.
     */
    @GET("/home/getRewardList")
    suspend fun getRewardList(): List<RewardListResponse>

    /** 获取首页消息弹窗 */
    @GET("/home/getMsgListWindows")
    suspend fun getMsgListWindows(): List<RewardListResponse>

    /** 绑定第三方 */
    @POST("/user/thirdBind")
    suspend fun bindThirdParty(@Body request: ThirdLoginRequest): MyDetailBean

    /** 获取腾讯 IM 签名 */
    @GET("/tecent/usersig")
    suspend fun getImSig(): ImSigResponse

    /** 校验是否有进行中的通话 */
    @GET("/zego/checkHasCall")
    suspend fun checkHasCall(): CheckHasCallResponse

    /** 接听或挂断通话 */
    @POST("/zego/answerOrHangup")
    suspend fun answerOrHangup(@Body body: AnswerHangupRequest): Any

    /** 更新位置信息 */
    @POST("/user/location")
    suspend fun updateLocation(@Body request: BaseRequest): Any

    /** 拉取配置接口  */
    @GET("/app/config")
    suspend fun getAppConfig(
        @Query("imei") imei: String?, 
        @Query("oaid") oaid: String?
    ): AppConfigBean

    /** 获取我的详情 */
    @GET("/user/info")
    suspend fun getMyDetail(): MyDetailBean

    /** 关注/取消关注 */
    @POST("/follow")
    suspend fun changeFollow(@Body request: BaseRequest): FollowStatusChangeBean

    /** 上传日志 */
    @POST("/app/log")
    suspend fun uploadLog(@Body request: HTlogRequest): Any

    /**
     * targetUid is nullable; when it is null, Retrofit sends the request with no query string at
     * all. The reply is decoded into ViewRole. setViewRole below posts to the matching
     * /user/setViewRole path and carries its values in a body rather than in the query string.
     */
    @GET("/user/myViewRole")
    suspend fun getMyViewRole(@Query("targetUid") targetUid: String?): ViewRole

    /**
     * Returns Any, so callers can rely only on success or an exception. Its body is the same
     * BaseRequest type that many other endpoints here accept, so the fields this endpoint reads
     * are chosen entirely by the caller.
     */
    @POST("/user/setViewRole")
    suspend fun setViewRole(@Body request: BaseRequest): Any

    /** 我的关注/朋友 */
    @GET("/follow/list")
    suspend fun getFriendFollowFans(
        @Query("lastId") lastId: Int? = null, @Query("type") type: Int
    ): PageBean<FriendsFollowFansBean>

    /** 退出登录 */
    @POST("/user/logout")
    suspend fun logout(): Any

    /** app 上报 */
    @POST("/app/report")
    suspend fun reportApp(@Body body: ReportRequest): Any

    /** 意见反馈 */
    @POST("/app/feedback")
    suspend fun feedback(@Body body: BaseRequest): Any

    /**
     * 获取版本更新信息
     */
    @GET("/app/version")
    suspend fun getAppVersion(): VersionBean

    /**
     * 设置个人备注名
     */
    @POST("/user/setUserRemark")
    suspend fun setUserRemark(@Body remark: Remark): Map<String, String>

    /**
     * 领取视频卡
     */
    @GET("/backpack/videoCard/receive")
    suspend fun receiveVideoCard(): VideoCardResponse

    /**
     * 查询用户在线状态
     */
    @POST("/user/onlineUserStatus")
    suspend fun getOnlineUserStatus(
        @Body onlineStatus: BaseRequest
    ): UserOnlineListResponse

    /**
     * 解除第三方登录绑定
     */
    @POST("/user/thirdUnbind")
    suspend fun unbindThirdParty(@Body request: ThirdUnbindBindRequest): Any

    /**
     * 获取用户配置项
     */
    @GET("/user/generalSettingOption")
    suspend fun getGeneralSettings(): UserConfigBean

    /**
     * 获取支付宝登录授权签名
     */
    @GET("/user/alipayLoginAuthSign")
    suspend fun getAlipayAuthSign(): AlipayAuthSign

    /**
     * 获取阿里 Token
     */
    @GET("/ali/token")
    suspend fun getAliToken(): AliToken

    /**
     * 拉取用户 cp 信息
     */
    @GET("/intimacy/cpInfo")
    suspend fun getCpInfo(@Query("targetId") targetId: String): IMQinMiBean

    /**
     * 银行卡解绑
     */
    @POST("/user/bankCardUnbind")
    suspend fun unbindBankCard(@Body request: BankUnBindRequest): Any

    /** 上报支付状态 */
    @POST("/userStatus/reportPaying")
    suspend fun reportPaying(@Body reportBean: ReportPayingBean): Any

    /**
     * 获取会员信息
     */
    @GET("/vip")
    suspend fun getVipInfo(): BuyVipResponse

    /**
     * 钻石换取VIP
     */
    @POST("/vip/exchange")
    suspend fun exchangeVip(@Body request: DiamondGoldVipOrderRequest): Any

    /**
     * 获取形象申请信息
     */
    @GET("/home/getFigureApplyInfo")
    suspend fun getFigureApplyInfo(): FigureApplyResponse

    /**
     * 拉黑用户
     */
    @POST("/user/blacklistAdd")
    suspend fun addToBlacklist(@Body request: BaseRequest): Any

    /**
     * 取消拉黑用户
     */
    @POST("/user/blacklistRemove")
    suspend fun removeFromBlacklist(@Body request: BaseRequest): Any

    /**
     * 邀请实名认证
     */
    @GET("/home/inviteRealVerify")
    suspend fun inviteRealVerify(@Query("targetUid") targetUid: String): Any

    /**
     * 重新开播
     */
    @POST("/emcee/repeatTrialLive")
    suspend fun repeatTrialLive(@Body request: BaseRequest): Any

    /**
     * 新建公用话术
     */
    @POST("/commonWords/create")
    suspend fun createCommonWord(@Body request: EditCommonWordsRequest): Any

    /**
     * 删除公用话术
     */
    @POST("/commonWords/delete")
    suspend fun deleteCommonWord(@Body request: DeleteCommonWordRequest): Any

    /**
     * 获取退出信息
     */
    @GET("/user/quit/info")
    suspend fun getQuitInfo(@Query("userId") userId: String): QuitInfoResponse

    /**
     * 获取banner
     */
    @GET("/home/getBannerList")
    suspend fun getBannerList(@Query("location") location: Int): BannerResponse

    /**
     * 简易举报
     */
    @POST("/app/easyReport")
    suspend fun easyReport(@Body request: BaseRequest): Any

    /**
     * 发货接口
     */
    @POST("/bag/sendProduct")
    suspend fun sendProduct(@Body request: SendProductRequest): Any

    /**
     * 获取支付渠道
     */
    @POST("/rechargeMix/payChannel")
    suspend fun getPayChannel(): RechargeType

    /**
     * 采集设备信息
     */
    @POST("/app/gather/device")
    suspend fun gatherDevice(@Body request: DeviceRequest): DeviceResponse

    /**
     * 发送验证码
     */
    @GET("/sms/send")
    suspend fun sendSms(@QueryMap options: Map<String, @JvmSuppressWildcards Any>): CodeResponse

    /**
     * 验证验证码
     */
    @POST("/user/smsVerify")
    suspend fun verifySms(@Body request: BaseRequest): Any

    /**
     * 绑定手机号
     */
    @POST("/user/bindPhone")
    suspend fun bindPhone(@Body request: BindPhoneRequest): Any

    /**
     * 领取奖励弹窗
     */
    @GET("/task/dialog1rmb")
    suspend fun claimTaskDialogReward(@Query("taskId") taskId: Int): Any
    /**
     * 登陆前发送验证码
     */
    @GET("/sms/sendfornologin")
    suspend fun sendSmsNoLogin(@QueryMap options: Map<String, @JvmSuppressWildcards Any>): CodeResponse
    /**
     * 上报坐标查询归属城市
     */
    @POST("/user/reportPoi")
    suspend fun reportPoi(@Body request: BaseRequest): LocationBean
}
