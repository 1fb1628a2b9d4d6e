package app.util

/**
 * A null receiver returns null without parsing.
 */
inline fun <reified T> String?.parseJson(): T? {
    return this?.let { JsonUtil.moshi.adapter<T>(object : oi.a_2<T>() {}.g()).fromJson(this) }
}

fun Any?.toJsonString(): String {
    val type = JsonUtil.moshi.adapter<Any>(object : oi.a_2<Any>() {}.g())
    return type.toJson(this) ?: ""
}
