package app.api

import com.garrovia.chat.common.net.entity.AudioTimeOutRequest
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.CallRecordsResponse
import com.garrovia.chat.common.net.entity.ChatUnReadResponse
import com.garrovia.chat.common.net.entity.CommentInfo
import com.garrovia.chat.common.net.entity.CommentRequest
import com.garrovia.chat.common.net.entity.ContactUserResponse
import com.garrovia.chat.common.net.entity.CreateCalledRoomRequest
import com.garrovia.chat.common.net.entity.CreateCallingRoomRequest
import com.garrovia.chat.common.net.entity.CreateRoomResponse
import com.garrovia.chat.common.net.entity.GiveMeFlowerBean
import com.garrovia.chat.common.net.entity.GrabInfoCover
import com.garrovia.chat.common.net.entity.ImChatResponse
import com.garrovia.chat.common.net.entity.ImCloseFriendResponse
import com.garrovia.chat.common.net.entity.ImRecentConversation
import com.garrovia.chat.common.net.entity.MessageIncomeResponse
import com.garrovia.chat.common.net.entity.MessageTaskResponse
import com.garrovia.chat.common.net.entity.PageBean
import com.garrovia.chat.common.net.entity.PinnedConversationRequest
import com.garrovia.chat.common.net.entity.ScoreRequest
import com.garrovia.chat.common.net.entity.ScoreResponse
import com.garrovia.chat.common.net.entity.SendCommonWordsRequest
import com.garrovia.chat.common.net.entity.VideoReportRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 聊天 API
 */
interface ChatApi {

    // ==================== 聊天会话 ====================

    /**
     * 获取聊天信息
     */
    @GET("/chat/info")
    suspend fun getChatInfo(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): ImChatResponse?

    /**
     * 获取联系人用户
     */
    @GET("/v2/addressBook/info")
    suspend fun getAddressBookInfo(): ContactUserResponse?

    /**
     * 获取置顶列表
     */
    @GET("/chat/pinnedList")
    suspend fun getPinnedList(): List<ImRecentConversation>

    /**
     * 设置置顶
     */
    @POST("/chat/setPinned")
    suspend fun setPinned(@Body request: PinnedConversationRequest): List<ImRecentConversation>

    /**
     * 取消置顶
     */
    @POST("/chat/cancelPinned")
    suspend fun cancelPinned(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Any

    /**
     * 获取未读消息数
     */
    @GET("/chat/unread")
    suspend fun getChatUnread(): ChatUnReadResponse

    /**
     * 通话前检查
     */
    @GET("/chat/checkBeforeCall")
    suspend fun checkBeforeCall(
        @Query("targetUid") targetUid: String,
        @Query("type") type: Int,
        @Query("yidun_token") yidunToken: String? = null,
        @Query("source") source: Int? = null
    ): GrabInfoCover

    // ==================== 通话 / ZEGO ====================

    /**
     * 拒绝通话
     */
    @POST("/zego/refuseCall")
    suspend fun refuseCall(@Body body: AudioTimeOutRequest): Any

    /**
     * 通话超时
     */
    @POST("/zego/callTimeout")
    suspend fun callTimeout(@Body body: AudioTimeOutRequest): Any

    /**
     * 创建通话房间（主叫）
     */
    @POST("/zego/createRoom")
    suspend fun createCallingRoom(@Body body: CreateCallingRoomRequest): CreateRoomResponse

    /**
     * 创建通话房间（被叫）
     */
    @POST("/zego/createRoom")
    suspend fun createCalledRoom(@Body body: CreateCalledRoomRequest): CreateRoomResponse

    /**
     * 举报视频
     */
    @POST("/zego/report")
    suspend fun reportVideo(@Body body: VideoReportRequest): Any

    /**
     * 接听确认
     */
    @POST("/zego/answerCheck")
    suspend fun answerCheck(@Body body: VideoReportRequest): Any

    /**
     * 获取通话记录
     */
    @GET("/zego/calllog")
    suspend fun callRecords(
        @Query("lastId") lastId: Int? = null,
        @Query("sort") sort: String? = null
    ): PageBean<CallRecordsResponse>

    // ==================== 腾讯消息 ====================

    /**
     * 获取消息收入
     */
    @POST("/tecent/getMessageIncome")
    suspend fun getMessageIncome(@Body request: BaseRequest): MessageIncomeResponse?

    // ==================== 好友 ====================

    /**
     * 获取密友列表
     */
    @GET("/user/closefriends")
    suspend fun closeFriend(@Query("lastId") lastId: Int? = null): PageBean<ImCloseFriendResponse>

    /**
     * 密友置顶
     */
    @POST("/user/setCloseFriendTop")
    suspend fun setCloseFriendTop(@Body request: BaseRequest): Any

    /**
     * 删除密友
     */
    @POST("/user/deleteCloseFriends")
    suspend fun deleteCloseFriends(@Body request: BaseRequest): Any

    // ==================== 礼物 ====================

    /**
     * 收花
     */
    @POST("/gift/receiveFlower")
    suspend fun receiveFlower(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): GiveMeFlowerBean?

    // ==================== 评分 ====================

    /**
     * 申请评分
     */
    @POST("/room/scoreApply")
    suspend fun applyScore(@Body body: ScoreRequest): ScoreResponse

    // ==================== 评论 ====================

    /**
     * 获取评论信息
     */
    @GET("/room/commentInfo")
    suspend fun getCommentInfo(@Query("roomId") roomId: String? = null): CommentInfo

    /**
     * 发表评论
     */
    @POST("/room/comment")
    suspend fun postComment(@Body body: CommentRequest): CommentInfo

    // ==================== 常用语 ====================

    /**
     * 发送常用语
     */
    @POST("/commonWords/send")
    suspend fun sendCommonWords(@Body body: SendCommonWordsRequest): Any

    // ==================== 任务 ====================

    /**
     * 获取消息页面任务
     */
    @GET("/task/messagePage")
    suspend fun getMessagePage(): List<MessageTaskResponse>?
}
