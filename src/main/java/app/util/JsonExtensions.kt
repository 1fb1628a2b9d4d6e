/*
 * Extension shortcuts that parse a nullable string, or write any value, as JSON through JsonUtil's
 * shared Moshi instance.
 */
package app.util

import com.google.gson.reflect.TypeToken

inline fun <reified T> String?.parseJson(): T? {
    return this?.let { JsonUtil.moshi.adapter<T>(object : TypeToken<T>() {}.type).fromJson(this) }
}

fun Any?.toJsonString(): String {
    val type = JsonUtil.moshi.adapter<Any>(object : TypeToken<Any>() {}.type)
    return type.toJson(this) ?: ""
}
