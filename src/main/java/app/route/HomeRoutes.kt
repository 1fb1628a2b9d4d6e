/*
 * Route paths and deep-link URI prefixes for the home, profile, search, filter, splash, message
 * list and tag pages, kept as compile-time constants.
 */
package app.route

/**
 * userHomeUri ends in an empty uid= parameter, so a user id must be appended before it is a
 * complete URI.
 */
object HomeRoutes {
    /**
     * 首页
     */
    const val homePagePath = "/home/homePage"

    /**
     * 用户详情
     */
    const val userDetailPath = "/home/userDetail"

    /**
     * 编辑个人资料允许编辑信息
     */
    const val userDetailEditPath = "/home/userDetailEdit"

    /**
     * 编辑个人资料权限提示
     */
    const val userDetailEditPermissionPath = "/home/userDetailEditPermission"

    /**
     * 搜索页面
     */
    const val homeSearchPath = "/home/search"

    /**
     * 筛选
     */
    const val homeFilterPath = "/home/filter"

    /**
     * 开屏页
     */
    const val splashPath = "/app/splash"

    /**
     * 消息列表
     */
    const val messageListPath = "/messgae/list"

    /**
     * 个人主页
     */
    const val userHomeUri = "tata://user/home?uid="

    /**
     * 标签主题
     */
    const val tipsPath = "/tips/tips"

    /**
     * 标签编辑
     */
    const val tipsEditPath = "/tips/edit"

}
