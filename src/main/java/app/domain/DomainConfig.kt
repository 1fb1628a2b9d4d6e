/*
 * Holds the app's base addresses as mutable singleton state, starting at the production values.
 * Separate compile-time constants hold the dev set and the production set.
 */
package app.domain

object DomainConfig {
    // ===== 可动态修改的域名 =====

    // 生产域名（默认值）
    var apiUrl = "https://api.app.example/"
    /**
     * Renaming this getter on the JVM keeps it from clashing with the explicit getSocketUrl()
     * below, which has the same signature. The same applies to h5Url and getH5Url().
     */
    @get:JvmName("socketUrlValue")
    var socketUrl = "https://socket.app.example"
    fun getSocketUrl() = socketUrl
    @get:JvmName("h5UrlValue")
    var h5Url = "https://h5.app.example/"
    fun getH5Url() = h5Url

    var currentDomain = ""

    // 域名配置URL
    var domainConfigUrl = "https://media.app.example/domain/production_domain.json"

    // 生产/开发域名配置URL
    var productionDomainUrl = "https://media.app.example/domain/production_domain.json"
    var devDomainUrl = "https://media.app.example/domain/dev_domain.json"

    // 是否为生产模式
    var productionMode = true

    // ===== 开发域名（编译时常量） =====
    const val devApiUrl = "http://apidev.app.example/"
    const val devSocketUrl = "http://socketdev.app.example"
    const val devH5Url = "http://h5dev.app.example/"

    // 生产域名（编译时常量）
    const val apiUrl2 = "https://api.app.example/"
    const val socketUrl2 = "https://socket.app.example"
    const val h5Url2 = "https://h5.app.example/"
}
