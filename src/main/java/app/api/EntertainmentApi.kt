/*
 * Declares the entertainment-section calls as Retrofit suspend functions. Retrofit generates the
 * implementation, turns each parameter into a query string entry and decodes the response body
 * into the declared return type, so callers get typed results with no response handling of their
 * own.
 */
package app.api

import com.garrovia.chat.common.net.entity.EntertainInfo
import com.garrovia.chat.common.net.entity.EntertainTable
import com.garrovia.chat.common.net.entity.HomeEntertainmentUser
import com.garrovia.chat.common.net.entity.PageBean

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * A null lastId is left out of the URL by Retrofit, so getEntertainmentList with lastId = null
 * sends only the type parameter.
 */
interface EntertainmentApi {
    /**
     * 拉取开心一刻直播间列表
     */
    @GET("/entertainment/table")
    suspend fun getEntertainTable(): EntertainTable

    /**
     * 拉取开心一刻--列表
     */
    @GET("/entertainment/list")
    suspend fun getEntertainmentList(
        @Query("type") type: Int,
        @Query("lastId") lastId: Int?
    ): PageBean<HomeEntertainmentUser>

    /**
     * 拉取开心一刻--顶部信息
     */
    @GET("/entertainment/info")
    suspend fun getEntertainInfo(@Query("targetUserId") targetUserId: String): EntertainInfo
}
