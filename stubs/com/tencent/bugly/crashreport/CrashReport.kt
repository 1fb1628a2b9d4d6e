// Stand-in for Tencent Bugly (com.tencent.bugly.crashreport.CrashReport), which no registry here
// serves and which uploads to Tencent's servers: initCrashReport keeps the app's details and puts a
// handler (once) in front of the uncaught-exception handler; on a crash it asks the strategy's callback
// for its extra data, then hands the crash on to the handler that was there before. Nothing is
// uploaded.
package com.tencent.bugly.crashreport

import android.content.Context

object CrashReport {

    open class CrashHandleCallback {
        open fun onCrashHandleStart(crashType: Int, errorType: String?, errorMessage: String?, errorStack: String?): Map<String, String>? = null

        open fun onCrashHandleStart2GetExtraDatas(crashType: Int, errorType: String?, errorMessage: String?, errorStack: String?): ByteArray? = null
    }

    class UserStrategy(context: Context) {
        var crashHandleCallback: CrashHandleCallback? = null
            private set
        var appReportDelay: Long = 0
            private set

        fun setCrashHandleCallback(callback: CrashHandleCallback?) {
            crashHandleCallback = callback
        }

        fun setAppReportDelay(delay: Long) {
            appReportDelay = delay
        }
    }

    private val info = HashMap<String, Any?>()
    private var strategy: UserStrategy? = null
    private var handlerInstalled = false

    @JvmStatic
    @Synchronized
    fun initCrashReport(context: Context, appId: String, isDebug: Boolean, strategy: UserStrategy?) {
        info["appId"] = appId
        this.strategy = strategy
        if (handlerInstalled) return
        handlerInstalled = true
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            runCatching {
                val callback = this.strategy?.crashHandleCallback
                val stack = error.stackTraceToString()
                info["lastCrashExtra"] = callback?.onCrashHandleStart(0, error.javaClass.name, error.message, stack)
                info["lastCrashData"] = callback?.onCrashHandleStart2GetExtraDatas(0, error.javaClass.name, error.message, stack)
            }
            previous?.uncaughtException(thread, error)
        }
    }

    @JvmStatic
    fun setUserId(userId: String) {
        info["userId"] = userId
    }

    @JvmStatic
    fun setDeviceId(context: Context, deviceId: String?) {
        info["deviceId"] = deviceId
    }

    @JvmStatic
    fun setDeviceModel(context: Context, model: String?) {
        info["deviceModel"] = model
    }

    @JvmStatic
    fun setAppChannel(context: Context, channel: String?) {
        info["appChannel"] = channel
    }

    @JvmStatic
    fun setAppVersion(context: Context, version: String?) {
        info["appVersion"] = version
    }

    @JvmStatic
    fun setAppPackage(context: Context, packageName: String?) {
        info["appPackage"] = packageName
    }

    @JvmStatic
    fun setIsDevelopmentDevice(context: Context, isDevelopment: Boolean) {
        info["isDevelopmentDevice"] = isDevelopment
    }
}
