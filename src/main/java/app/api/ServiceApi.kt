/*
 * Declares one check that the backend service answers, its data returned untyped.
 */
package app.api

import retrofit2.http.GET

/**
 * 服务可用性检测
 */
interface ServiceApi {

    @GET("/app/checkService")
    suspend fun checkService(): Any?
}
