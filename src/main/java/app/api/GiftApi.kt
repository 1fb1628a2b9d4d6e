/*
 * Groups the gift, flower, greeting, bag and download endpoints as Retrofit suspend functions.
 * Reads use GET with query parameters. Each send or greet posts a request object and gets a
 * balance or heart response back. sendGift, batchSendFlower, sendFlower and greet all take the
 * same BaseRequest type, so the fields each of them needs are chosen by the caller rather than
 * fixed by these signatures.
 */
package app.api

import com.garrovia.chat.common.net.entity.BalanceBean
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.DownloadGift
import com.garrovia.chat.common.net.entity.GiftBoxIntro
import com.garrovia.chat.common.net.entity.GiftRequest
import com.garrovia.chat.common.net.entity.HeartResponse
import com.garrovia.chat.common.net.entity.ListBean
import com.garrovia.chat.common.net.entity.PanelGifts

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * replaces any path the base URL has. If the reply is not a 2xx, these suspend calls throw an
 * HttpException instead of returning. getPanelGifts, getBagProducts and getGiftList all decode
 * into PanelGifts, so one panel can display any of the three.
 */
interface GiftApi {
    /**
     * 获取面板的礼物
     */
    @GET("/gift/panelGifts")
    suspend fun getPanelGifts(@Query("targetUid")
        targetUid: String
    ): PanelGifts

    /**
     * 礼物盒介绍
     */
    @GET("/gift/box/intro")
    suspend fun getGiftBoxIntro(@Query("giftId") giftId: Int): GiftBoxIntro
    
    /**
     * 送礼物
     */
    @POST("/gift/sendGift")
    suspend fun sendGift(@Body request: BaseRequest): BalanceBean

    /**
     * 批量送花
     */
    @POST("/gift/batchSendFlower")
    suspend fun batchSendFlower(@Body request: BaseRequest): BalanceBean

    /**
     * 送花
     */
    @POST("/gift/sendFlower")
    suspend fun sendFlower(@Body request: BaseRequest): BalanceBean

    /**
     * 获取背包礼物
     */
    @GET("/bag/products")
    suspend fun getBagProducts(): PanelGifts

    /**
     * 拉取面板礼物列表
     */
    @GET("/gift/list")
    suspend fun getGiftList(
        @Query("targetUid") targetUid: String,
        @Query("type") type: Int,
        @Query("subtype") subtype: String
    ): PanelGifts

    /**
     * 打招呼
     */
    @POST("/gift/greet")
    suspend fun greet(@Body request: BaseRequest): HeartResponse

    /**
     * 背包送礼物
     */
    @POST("/bag/send")
    suspend fun sendBagGift(@Body request: GiftRequest): BalanceBean

    /**
     * 获取可下载礼物列表
     */
    @GET("/download/list")
    suspend fun getDownloadList(): ListBean<DownloadGift>
}
