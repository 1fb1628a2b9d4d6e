/*
 * Constants for the login flow: a tag value, plus route paths for the cover, phone login and code
 * pages, the user agreement, login info and account cancellation.
 */
package app.route

/**
 * HighestPriorityInterceptor reads loginCoverPath to exempt that page from its chat-exit event.
 */
object LoginRoutes {

    /**
     * 登录标签
     */
    const val loginTag = "login"

    /**
     * 封面登录页
     */
    const val loginCoverPath = "/login/loginCover"

    /**
     * 手机登录
     */
    const val phoneLoginPath = "/login/phoneLogin"

    /**
     * 手机 验证码登录
     */
    const val phoneLoginCodePath = "/login/phoneLoginCode"

    /**
     * 用户协议
     */
    const val userProtocolPath = "/login/userProtocol"

    /**
     * 手机 验证码方式
     */
    const val phoneVerifyPath = "/login/phoneVerify"

    /**
     * 手机 验证码
     */
    const val phoneCodePath = "/login/phoneCode"

    /**
     * 登录 信息
     */
    const val loginInfoPath = "/login/info"

    /**
     * 取消注销
     */
    const val cancelAccountPath = "/cancel/account"
}
