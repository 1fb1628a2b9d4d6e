// Stand-in for Umeng share (com.umeng.socialize.bean.SHARE_MEDIA), which no registry here serves:
// the share platforms the app uses, each with the package of the app that shares to it.
package com.umeng.socialize.bean

enum class SHARE_MEDIA(val appPackage: String) {
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm"),
    SINA("com.sina.weibo"),
}
