/*
 * Holds one Moshi instance with a reflection-based Kotlin adapter factory and reads or writes JSON
 * through it. The reified helpers capture the full generic type with an anonymous Gson TypeToken
 * subclass, so types such as List<User> keep their type arguments.
 */
package app.util

import com.google.gson.reflect.TypeToken
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

object JsonUtil {

    val moshi = Moshi.Builder().add(com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()).build()

    inline fun <reified T> fromJson2(json: String?): T? {
        return json?.let { moshi.adapter<T>(object : TypeToken<T>() {}.type).fromJson(json) }
    }

    /**
     * A null json string returns null without creating an adapter.
     */
    fun <T> fromJsonWithType(json: String?, type: Type): T? {
        return json?.let { this.getAdapter<T>(type).fromJson(json) }
    }

    inline fun <reified T> getTypeAdapter(): JsonAdapter<T> {
        return moshi.adapter<T>(object : TypeToken<T>() {}.type)
    }

    fun <T> getAdapter(type: Type): JsonAdapter<T> {
        return moshi.adapter<T>(type)
    }

    inline fun <reified T> toJson(t: T): String {
        return moshi.adapter<T>(object : TypeToken<T>() {}.type).toJson(t) ?: ""
    }
}
