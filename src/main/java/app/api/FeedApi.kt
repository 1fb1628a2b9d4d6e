package app.api

import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.CommentNumber
import com.garrovia.chat.common.net.entity.EntertainTable
import com.garrovia.chat.common.net.entity.FeedComment
import com.garrovia.chat.common.net.entity.FeedHot
import com.garrovia.chat.common.net.entity.FeedLove
import com.garrovia.chat.common.net.entity.FeedNewBean
import com.garrovia.chat.common.net.entity.FeedTopic
import com.garrovia.chat.common.net.entity.HotBlessData
import com.garrovia.chat.common.net.entity.LifeMoment
import com.garrovia.chat.common.net.entity.LifeMyPhoto
import com.garrovia.chat.common.net.entity.ListBean
import com.garrovia.chat.common.net.entity.LoveBlessData
import com.garrovia.chat.common.net.entity.PageBean
import com.garrovia.chat.common.net.entity.PageFeedLoveBean
import com.garrovia.chat.common.net.entity.PraiseLog
import com.garrovia.chat.common.net.entity.PraiseNum
import com.garrovia.chat.common.net.entity.RecommendUserBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 动态 API
 */
interface FeedApi {

    // ==================== 动态列表 ====================

    /**
     * 获取动态列表（新版）
     */
    @GET("/feed/listNew")
    suspend fun getFeedList(
        @Query("type") type: Int,
        @Query("lastId") lastId: Int? = null,
        @Query("feedTopicId") feedTopicId: Int? = null,
        @Query("cityId") cityId: Int? = null
    ): PageBean<FeedNewBean>?

    /**
     * 获取生活动态信息
     */
    @GET("/feed/info")
    suspend fun getFeedInfo(@Query("id") id: Int): LifeMoment

    /**
     * 获取我的动态列表
     */
    @GET("/feed/mylist")
    suspend fun getMyFeedList(
        @Query("lastId") lastId: Int? = null,
        @Query("isPinned") isPinned: Int? = null
    ): PageBean<LifeMoment>

    /**
     * 获取他人的动态列表
     */
    @GET("/feed/otherlist")
    suspend fun getUserFeedList(
        @Query("uid") uid: String,
        @Query("lastId") lastId: Int? = null,
        @Query("isPinned") isPinned: Int? = null
    ): PageBean<LifeMoment>

    // ==================== 发布动态 ====================

    /**
     * 发布生活动态
     */
    @POST("/feed/post")
    suspend fun postFeed(@Body request: BaseRequest): Any

    /**
     * 删除生活动态
     */
    @POST("/feed/delete")
    suspend fun deleteFeed(@Query("id") id: Int): Any

    /**
     * 动态置顶
     */
    @POST("/feed/pinned")
    suspend fun pinFeed(@Body request: BaseRequest): Any

    /**
     * 更新动态可见权限
     */
    @POST("/feed/updateFeedSee")
    suspend fun updateFeedSee(@Body request: BaseRequest): Any

    // ==================== 我的照片 ====================

    /**
     * 获取我的照片
     */
    @GET("/feed/myPhotos")
    suspend fun getMyPhotos(): LifeMyPhoto

    /**
     * 设置是否允许查看
     */
    @POST("/feed/setAllowed")
    suspend fun setAllowed(@Body request: BaseRequest): Any

    // ==================== 评论 ====================

    /**
     * 发表生活评论
     */
    @POST("/feed/comment")
    suspend fun postFeedComment(@Body request: BaseRequest): CommentNumber

    /**
     * 删除生活评论
     */
    @POST("/feed/commentdelete")
    suspend fun deleteComment(@Body request: BaseRequest): CommentNumber

    /**
     * 动态评论列表
     */
    @GET("/feed/commentlist")
    suspend fun getCommentList(@Query("id") feedId: Int? = null): List<FeedComment>

    /**
     * 获取互动列表
     */
    @GET("/feed/praiseLog")
    suspend fun getPraiseLog(
        @Query("lastId") lastId: Int? = null,
        @Query("type") type: Int? = null
    ): PageBean<PraiseLog>

    /**
     * 获取点赞列表
     */
    @GET("/feed/praiseList")
    suspend fun getPraiseList(@Query("lastId") lastId: Int? = null): PageBean<PraiseLog>

    /**
     * 清理点赞
     */
    @GET("/feed/clearPraiseLog")
    suspend fun clearPraiseLog(): Any

    // ==================== 点赞 ====================

    /**
     * 点赞数据请求
     */
    @GET("/feed/praiseNewNum")
    suspend fun getPraiseNewNum(): Map<String, Any>

    /**
     * 点赞
     */
    @POST("/feed/praise")
    suspend fun postPraise(@Body request: BaseRequest): PraiseNum

    // ==================== 动态分类 ====================

    /**
     * 获取爱情动态列表
     */
    @GET("/feed/loveList")
    suspend fun getLoveList(@Query("lastId") lastId: Int? = null): PageFeedLoveBean<FeedLove>

    /**
     * 爱情动态详情
     */
    @GET("/feed/loveDetail")
    suspend fun getLoveDetail(@Query("id") id: Int): FeedLove

    /**
     * 热门动态详情
     */
    @GET("/feed/hotDetail")
    suspend fun getHotDetail(@Query("id") id: Int): FeedHot

    /**
     * 动态话题
     */
    @GET("/feed/topics")
    suspend fun getTopics(@Query("showType") showType: Int): List<FeedTopic>

    /**
     * 动态话题信息
     */
    @GET("/feed/topicInfo")
    suspend fun getTopicInfo(@Query("feedTopicId") id: Int): FeedTopic

    // ==================== 祝福 ====================

    /**
     * 热门祝福
     */
    @POST("/feed/hotBless")
    suspend fun getHotBless(@Body request: BaseRequest): HotBlessData

    /**
     * 爱情祝福
     */
    @POST("/feed/loveBless")
    suspend fun getLoveBless(@Body request: BaseRequest): LoveBlessData

    // ==================== 推荐 ====================

    /**
     * 推荐关注列表
     */
    @GET("/feed/recommendUserList")
    suspend fun getRecommendUserList(
        @Query("type") type: Int?
    ): ListBean<RecommendUserBean>

    // ==================== 娱乐 ====================

    /**
     * 酒局桌子信息
     */
    @GET("/feed/table")
    suspend fun getEntertainTable(): EntertainTable
}
