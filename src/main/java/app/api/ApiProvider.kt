/*
 * Builds Retrofit service instances for the backend, getting the Retrofit for a host from
 * HttpCacheManager, with the builder lambda supplying it. Each service getter calls create afresh,
 * which reads DomainConfig.apiUrl at that moment, so a host change applies to the next getter
 * call. Responses go through EnvelopeConverterFactory first, which unwraps the envelope and throws
 * ApiException on a failure code. An interceptor reads the stored login token on every request.
 */
package app.api

import app.domain.DomainConfig
import app.http.HttpCacheManager
import app.util.MmkvUtil
import com.garrovia.chat.common.http.entity.ApiResponse
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

/**
 * The backend's API interfaces, on the current API host (DomainConfig.apiUrl). Every answer is
 * an envelope {code, msg, data}: the calls return its data, and a code other than success
 * throws ApiException with the code, the message and the data. A logged-in user's calls carry
 * the login token in the "token" header.
 */
object ApiProvider {

    /**
     * Shared by both converter factories; KotlinJsonAdapterFactory lets Moshi build adapters for
     * Kotlin classes by reflection.
     */
    val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    /**
     * Getters, not stored values: each access goes through create and the current host.
     */
    val chatApi: ChatApi get() = create(ChatApi::class.java)
    val giftApi: GiftApi get() = create(GiftApi::class.java)
    val homeApi: HomeApi get() = create(HomeApi::class.java)
    val likeApi: LikeApi get() = create(LikeApi::class.java)
    val loginApi: LoginApi get() = create(LoginApi::class.java)
    val miscApi: MiscApi get() = create(MiscApi::class.java)
    val serviceApi: ServiceApi get() = create(ServiceApi::class.java)
    val userApi: UserApi get() = create(UserApi::class.java)
    val walletApi: WalletApi get() = create(WalletApi::class.java)

    fun <T> create(service: Class<T>): T = retrofit(DomainConfig.apiUrl).create(service)

    private fun retrofit(host: String): Retrofit = HttpCacheManager.instance.get(host) {
        Retrofit.Builder()
            .baseUrl(host)
            .client(
                OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor { chain ->
                        val token = MmkvUtil.getString("LOGIN_TOKEN", "") ?: ""
                        // With no stored token the header is still sent, with an empty value;
                        // header() replaces any token header the call set itself.
                        chain.proceed(chain.request().newBuilder().header("token", token).build())
                    }
                    .build()
            )
            .addConverterFactory(EnvelopeConverterFactory(moshi))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }
}

/** The backend answered with a code other than success. */
class ApiException(val code: Int, message: String, val data: Any?) : IOException(message)

/**
 * Added before MoshiConverterFactory, so Retrofit asks it first; since it returns a converter for
 * every type, it handles every response body.
 */
private class EnvelopeConverterFactory(private val moshi: Moshi) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        // The adapter is built for the call's declared return type, and data is parsed with it;
        // for checkService's Any? the data comes out as Moshi's generic maps, lists, strings or
        // numbers.
        val adapter = moshi.adapter<Any?>(type)
        return Converter<ResponseBody, Any?> { body ->
            body.use {
                val reader = JsonReader.of(it.source())
                // Defaults: a body with no code field counts as success, and one with no data
                // field returns null.
                var code = ApiResponse.SUCCESS_CODE
                var msg = ""
                var data: Any? = null
                reader.beginObject()
                while (reader.hasNext()) {
                    // Fields may come in any order, because code, msg and data are only checked
                    // after endObject; a null msg becomes empty and unknown fields are skipped.
                    when (reader.nextName()) {
                        "code" -> code = reader.nextInt()
                        "msg" -> msg = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull<String>() ?: "" else reader.nextString()
                        "data" -> data = adapter.fromJson(reader)
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                // A code other than SUCCESS_CODE throws even if data parsed, carrying code, msg
                // and that data; body.use closes the body on both paths.
                if (code != ApiResponse.SUCCESS_CODE) throw ApiException(code, msg, data)
                data
            }
        }
    }
}
