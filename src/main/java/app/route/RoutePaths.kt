/*
 * Holds the ARouter path strings used for navigation. Each one is a const, so it can be used in
 * annotations and is compared by value, and a target page is found only if it registers the same
 * string.
 */
package app.route

object RoutePaths {

    /**
     * Paths are matched as exact strings, so a trailing slash or a spelling difference makes a
     * separate route.
     */
    const val figureAuthPath = "/user/figureAuth"
    const val seeMePath = "/see/me"

    // 绑定手机号
    const val bindPhonePath = "/to/bindPhone"
    // 设置
    const val settingPath = "/mine/setting"
    // 实名认证
    const val realNamePath = "/user/realName"
    const val completeCertificationPath = "/mine/completeCertification"
    const val bindAccountPath = "/mine/bindAccount"
    const val setPasswordPath = "/mine/setPassword"
    const val teenagerModePath = "/mine/teenagerMode"
    // 黑名单
    const val blackPath = "/mine/black"
    // 关于
    const val aboutPath = "/mine/about"
    // 编辑
    const val editPath = "/user/edit"
    // 编辑主页封面
    const val editCoverPath = "/user/editCover"
    // 编辑轮播展示
    const val switchBannerPath = "/edit/switchBanner"
    // 编辑自我介绍
    const val introducePath = "/edit/introduce"
    // 日常生活
    const val lifePath = "/edit/life"
    // 编辑详细资料
    const val infoPath = "/edit/info"
    const val nicknamePath = "/edit/nickname"
    // 编辑标签
    const val tagPath = "/edit/tag"
    // 职业信息
    const val professionPath = "/edit/profession"
    // 反馈建议
    const val feedbackPath="/user/feedback"
    // 权限设置
    const val permissionSettingPath="/permission/setting/"
    // 消息设置
    const val messageSettingPath="/messgae/setting"
    // 隐私设置
    const val privateSettingPath="/private/setting"
    /**
     * RealNameInterceptor compares each route's path with this value to decide whether to block
     * it.
     */
    const val realHeaderPath="/user/realHeader"
    const val authorizationResultPath = "/authorization/result"
    const val effectPath = "/mine/effect"
    
    const val glSurfacePath="/mine/glsurface"

}
