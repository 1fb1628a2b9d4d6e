/*
 * Splash screen at /app/splash that shows the user agreement dialog first and continues only once
 * it is agreed. After agreement it finishes startup initialization and calls
 * CommonConfigManager.checkS, which is handed the routing decision as a callback. When the splash
 * sits on top of an existing task, it forwards the incoming route at once and finishes. Otherwise
 * it records a start_up event and sends logged-out users to the login cover. Logged-in users get a
 * delayed route taken from an offline push payload or the intent data.
 */
package com.common

import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.domain.AppInitializer
import app.push.OfflineMessageParser
import app.log.AnalyticsTracker as StatisticsReporter
import app.ui.binding.ActivitySplashBinding
import app.user.CommonConfigManager
import app.user.LoginManager
import app.user.RouterManager
import app.user.UserManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.login.ui.cover.UserProtocolDialog

@Route(path = "/app/splash")
class SplashActivity : FragmentActivity() {

    /**
     * Status bar styling is applied before super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // 1. 设置状态栏字体颜色
        setupStatusBar()

        super.onCreate(savedInstanceState)
        // 2. 设置内容视图
        setContentView(getSplashBinding().root)
        // 3. 初始化数据
        initData()
    }

    /**
     * Each call inflates a new binding, and the one set as content view is not kept in a field.
     */
    fun getSplashBinding() = ActivitySplashBinding.inflate(layoutInflater)

    override fun onPause() {
        // Zero animation resources suppress the transition when the splash is left.
        overridePendingTransition(0, 0)
        super.onPause()
    }

    private fun initData() {
        // 检查用户隐私协议 → 初始化应用组件 → 检查登录状态 → 导航到相应页面
        UserProtocolDialog.show(this, ProtocolAgreedAction())
    }

    /**
     * 同意协议后的操作
     */
    private inner class ProtocolAgreedAction : () -> Unit {
        override fun invoke() {
            // Startup completion gets a no-op callback; routing is driven only by the checkS
            // callback.
            AppInitializer.startAfterAgreement(applicationContext as Application, NoOpAction)
            CommonConfigManager.checkS(RouteOnStartAction(this@SplashActivity))
        }
    }

    private object NoOpAction : () -> Unit {
        override fun invoke() {
        }
    }

    /**
     * 处理启动后的页面导航
     */
    class RouteOnStartAction(private val activity: SplashActivity) : () -> Unit {
        override fun invoke() {
            // The splash is not the task root when it was started onto an existing task. The route
            // from the "router" extra or the data URI is then posted without delay.
            if (!activity.isTaskRoot) {
                val extra = activity.intent.getStringExtra("router") ?: activity.intent.dataString
                activity.navigateDelayed(extra, false)
                activity.finish()
            } else {
                StatisticsReporter.track("start_up")
                activity.checkLoginAndRoute()
            }
        }
    }

    private fun checkLoginAndRoute() {
        if (LoginManager.isLoggedIn()) {
            // The chat connection is dropped first, and routing is handed to launchInitTask as its
            // block.
            UserManager.getInstance().disconnectChat()
            BaseApplication.instance.launchInitTask(block = OfflineRouteAction())
        } else {
            // greenChannel skips ARouter interceptors for the login cover route.
            ARouter.getInstance().build("/login/loginCover").withTransition(0, 0).greenChannel().navigation(this)
            finish()
        }
    }

    private inner class OfflineRouteAction : () -> Unit {
        override fun invoke() {
            // A router from the offline push payload takes precedence over the data URI. If both
            // are null, no navigation happens and this path does not finish the splash.
            val extra = OfflineMessageParser.parse(intent)?.router ?: intent.dataString
            extra?.let { navigateDelayed(it, true) }
        }
    }

    private fun navigateDelayed(targetRoute: String?, delayed: Boolean) {
        targetRoute ?: return
        // Posting to the main looper keeps RouterManager.navigate on the UI thread even with a
        // zero delay. The logged-in path waits 888 ms.
        Handler(Looper.getMainLooper()).postDelayed({ RouterManager.navigate(targetRoute) }, if (delayed) 888L else 0L)
    }

    private fun setupStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0f).init()
    }
}
