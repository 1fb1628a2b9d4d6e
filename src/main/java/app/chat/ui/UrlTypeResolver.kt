package app.chat.ui

/**
 * 根据 url 解析出对应的类型值。
 */
fun interface UrlTypeResolver {
    /**
     * As a fun interface it can be given as a lambda, and url accepts any type.
     */
    fun resolveType(url: Any): Int
}
