package util

import android.content.Context
import android.view.accessibility.AccessibilityManager
import android.accessibilityservice.AccessibilityServiceInfo
import app.user.CommonConfigManager

/**
 * Decides whether login is refused on this device: when the app config turns on scriptNoLogin
 * (1), a device running an accessibility service (what auto-click scripts use) may not log in.
 * true means refused.
 */
object LoginChecker {

    fun canShowLoginPage(context: Context, checkScript: Boolean): Boolean {
        if (!checkScript || CommonConfigManager.getAppConfig()?.scriptNoLogin != 1) return false
        val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager ?: return false
        return manager.isEnabled &&
            manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK).isNotEmpty()
    }
}
