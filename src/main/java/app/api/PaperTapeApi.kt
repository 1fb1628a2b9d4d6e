/*
 * Declares the paper tape endpoints as suspend Retrofit calls: two GETs read a free count and a
 * tape chosen by query parameters, and two POSTs send a BaseRequest body to create one or reply.
 */
package app.api

import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.TipsCountBean
import com.garrovia.chat.common.net.entity.TipsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * 纸带接口
 */
interface PaperTapeApi {

    /**
     * Every result is nullable, and both POSTs declare Any?.
     */
    @GET("/paperTape/getFreePaperTapeNum")
    suspend fun getFreePaperTapeNum(): TipsCountBean?

    @POST("/paperTape/createPaperTape")
    suspend fun createPaperTape(@Body request: BaseRequest): Any?

    @GET("/paperTape/getPaperTape")
    suspend fun getPaperTape(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): TipsResponse?

    @POST("/paperTape/replyPaperTape")
    suspend fun replyPaperTape(@Body request: BaseRequest): Any?
}
