/*
 * Declares the home-screen endpoints: user detail and user lists, search, friend-filter
 * conditions, fast matching, channels, city info and forced dialogs. Retrofit implements each
 * suspend method. Search and list calls take a free-form query map, so callers choose which
 * filters to send without changing these signatures. Several POST bodies reuse BaseRequest, whose
 * content is set by the caller. editMakeFriendCond sends the same HomeFilterBean type that
 * getMakeFriendCond returns.
 */
package app.api

import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.ChannelBean
import com.garrovia.chat.common.net.entity.CityInfoBean
import com.garrovia.chat.common.net.entity.FastHeartResponse
import com.garrovia.chat.common.net.entity.HomeDialogBean
import com.garrovia.chat.common.net.entity.HomeFilterBean
import com.garrovia.chat.common.net.entity.HomeInfoBean
import com.garrovia.chat.common.net.entity.HomeListBean
import com.garrovia.chat.common.net.entity.HomePageBean
import com.garrovia.chat.common.net.entity.ListBean
import com.garrovia.chat.common.net.entity.MatchSwitchBean
import com.garrovia.chat.common.net.entity.SetChannelRequest
import com.garrovia.chat.common.net.entity.UserDetailBean

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface HomeApi {
    /**
     * 获取用户详情
     */
    @GET("/home/userInfo")
    suspend fun getUserDetail(
        @Query("targetUid") targetUid: String?, @Query("ttno") ttno: String?
    ): UserDetailBean

    /**
     * 搜索
     */
    @GET("/home/search")
    suspend fun searchHome(@QueryMap options: Map<String, @JvmSuppressWildcards Any>): ListBean<HomeListBean>

    /**
     * 拉取首页数据
     */
    @GET("/home/userList")
    suspend fun getUserList(@QueryMap options: Map<String, @JvmSuppressWildcards Any>
    ): HomePageBean<HomeListBean>

    /**
     * 获取交友过滤条件
     */
    @GET("/home/getMakeFriendCond")
    suspend fun getMakeFriendCond(): HomeFilterBean

    /**
     * 主页请求
     */
    @GET("/v2/home/getHomeInfo")
    suspend fun getHomeInfo(): HomeInfoBean

    /**
     * 修改交友过滤条件
     */
    @POST("/home/editMakeFriendCond")
    suspend fun editMakeFriendCond(@Body request: HomeFilterBean): Any

    /**
     * 拉取推荐用户
     */
    @GET("/home/recommend")
    suspend fun getRecommendUsers(): List<UserDetailBean>

    /**
     * 开启/关闭男用户匹配
     */
    @POST("/fastMatch/manSwitch")
    suspend fun switchManMatch(@Body request: BaseRequest): MatchSwitchBean
    /**
     * 重启男用户匹配
     */
    @POST("/fastMatch/restartManSwitch")
    suspend fun restartManSwitch(@Body request: BaseRequest): Any

    /**
     * 接受快速匹配（fastMatchLogId）
     */
    @POST("/fastMatch/confirm")
    suspend fun confirmMatch(@Body request: BaseRequest): Any?

    /**
     * Get channel list
     */
    @GET("/home/myChannelList")
    suspend fun getMyChannelList(): ChannelBean

    /**
     * Set channel
     */
    @POST("/home/setMyChannel")
    suspend fun setMyChannel(@Body request: SetChannelRequest): Any

    /**
     * 获取城市信息
     */
    @GET("/home/getCityInfo")
    suspend fun getCityInfo(): CityInfoBean

    /**
     * 获取强制弹窗
     */
    @GET("/home/forceDialog")
    suspend fun getForceDialog(): HomeDialogBean

    /**
     * 拉取首页附近的人列表
     */
    @GET("/home/userNearby")
    suspend fun getNearbyUsers(@QueryMap options: Map<String, @JvmSuppressWildcards Any>
    ): HomePageBean<HomeListBean>


    /**
     * 批量打招呼
     */
    @POST("/gift/batchGreet")
    suspend fun batchGreet(@Body request: BaseRequest): FastHeartResponse
}
