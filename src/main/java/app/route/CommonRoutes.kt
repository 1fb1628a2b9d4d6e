/*
 * Collects route paths and a deep-link URI shared across modules as constants. It also builds the
 * contact-list Fragment through ARouter.
 */
package app.route

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter

object CommonRoutes {
    /**
     * 用户举报
     */
    const val reportPath = "/common/report"

    /**
     * 通用半透明H5
     */
    const val webTranslucentPath = "/common/webTranslucent"

    /**
     * 等级
     */
    const val userLevelUri = "tata://user/level"

    /**
     * 系统设置
     */
    const val systemSettingPath = "/system/setting"

    /**
     * 通知
     */
    const val systemNotificationPath = "/system/notification"

    /**
     * 悬浮窗
     */
    const val systemFloatWindowPath = "/system/floatWindow"

    /**
     * 充值弹框
     */
    const val rechargePopPath = "/wallet/rechargePop"

    /**
     * 客服
     */
    const val kefuPath = "/kefu"

    /**
     * Webview Fragment
     */
    const val webviewFragmentPath = "/common/webviewFragment"

    /**
     * 直播重试
     */
    const val repeatTrialLivePath = "/emcee/repeatTrialLive"

    /**
     * 通讯录
     */
    fun createContactFragment(): Fragment {
        // The navigation() result is cast to Fragment, and the cast throws if the path yields no
        // Fragment. The empty Bundle gives the Fragment non-null arguments.
        return (ARouter.getInstance()
            .build(MessageRoutes.messageContactPath)
            .navigation() as Fragment)
            .apply { arguments = bundleOf() }
    }
}
