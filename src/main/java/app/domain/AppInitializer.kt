/*
 * Brings up the app's SDKs and services at launch and after the user accepts the protocol.
 * initAppComponents always runs the basic setup, and runs the SDK chain only when AppPrefs reports
 * agreement. startAfterAgreement runs that same chain once on first agreement, records the
 * agreement, and reports completion through the phone-login check. Both paths share initImSdk,
 * initX5WebView and initCrashReport. The initialized flag set in initAppComponents later decides
 * whether applyDelayedInit does anything, and getProcessName with isMainProcess lets callers tell
 * the main process from others.
 */
package app.domain

import android.app.Application
import android.os.Build
import android.os.Process
import app.message.ZegoRtcManager
import app.user.AppSetup
import app.user.CommonConfigManager
import app.user.LoginManager
import app.user.NotificationHelper
import app.user.PhoneLoginHelper
import app.user.UserManager
import app.util.AntiFraudInit
import app.util.AppConfig
import app.util.HapticUtils
import app.util.ResourceUtil
import app.util.SpUtil
import app.util.SvgaCache
import app.util.WatchManUtil
import com.alibaba.security.realidentity.RPVerify
import com.alipay.face.api.ZIMFacade
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.manager.zego.FaceunityManager
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.WebView
import app.im.ImCallback as SdkListener
import startup.EarlyInit
import app.log.AnalyticsTracker
import app.log.EventTracker
import app.log.EventType
import app.log.LogUtil as TagLogger
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import com.bytedance.ads.convert.BDConvert
import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig

object AppInitializer {

    /**
     * Set in initAppComponents to true when no user was logged in at that moment; applyDelayedInit
     * reads it, so it only means something once initAppComponents has run.
     */
    var initialized = false
    var sdkListener: SdkListener? = null

    /**
     * API 28 and up ask the framework for the process name directly; older versions read
     * /proc/<pid>/cmdline instead.
     */
    fun getProcessName(): String {
        if (Build.VERSION.SDK_INT >= 28) return Application.getProcessName()
        try {
            val path = "/proc/" + Process.myPid() +"/cmdline"
            val bufferedReader = BufferedReader(FileReader(File(path)))
            // cmdline holds no newline, so readLine returns the whole content; the trim predicate
            // strips every character up to the space, which includes the trailing NUL padding.
            return bufferedReader.readLine().trim { it <= ' ' }.also {
                bufferedReader.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any read failure falls back to the package name, so isMainProcess then answers true.
            return "com.example.chatapp"
        }
    }

    fun initAppComponents(context: Application) {
        // runCatching covers the whole sequence: the first step that throws skips every later
        // step, SvgaCache.init included, and the error is only printed.
        runCatching {
            AnalyticsTracker.track(1)
            // For example, a user who is logged out at launch gives initialized = true.
            initialized = !LoginManager.isLoggedIn()
            ResourceUtil.init(context)
            EarlyInit.init()
            HapticUtils.initVibrator(context)
            SpUtil.helper.getSharedPreferences(context)
            // The SDK chain runs here only after protocol agreement; before that,
            // startAfterAgreement is what starts it, so keep this block in step with the one
            // there.
            if (AppPrefs.isAgreeProtocol()){
                AntiFraudInit.init(context)
                NotificationHelper.createNotificationChannel()
                AppSetup.init(context)
                WatchManUtil.init(context)
                initX5WebView()//腾讯x5webview初始化
                RPVerify.init(context)
                //活体检测
                ZIMFacade.install(context)
                FaceunityManager.initFaceunity(context)
                initImSdk(context)
                ZegoRtcManager.createEngine2()
                initCrashReport(context)//腾讯bugly
                CommonConfigManager.notifyLaunchStage(CommonConfigManager.LaunchStage.START)//配置信息
            }
            // Runs whether or not the protocol was agreed.
            SvgaCache.init(context)//初始化  svga网络资源的缓存
        }.getOrElse {
            it.printStackTrace()
        }
    }

    fun initCrashReport(application: Application) {

        // The crash callback adds WebView.getCrashExtraMessage under the key x5crashInfo only when
        // it is non-null, and the extra-data callback supplies the UTF-8 bytes of "Extra data.".
        val strategy = CrashReport.UserStrategy(application).apply {
            setCrashHandleCallback(object : CrashReport.CrashHandleCallback() {

                override fun onCrashHandleStart(
                    crashType: Int,
                    errorType: String?,
                    errorMessage: String?,
                    errorStack: String?
                ): Map<String, String> {
                    val extraData = LinkedHashMap<String, String>()
                    val crashExtraMessage: String? = WebView.getCrashExtraMessage(application)
                    crashExtraMessage?.let { extraData.put("x5crashInfo", it) }
                    return extraData
                }

                override fun onCrashHandleStart2GetExtraDatas(
                    crashType: Int,
                    errorType: String?,
                    errorMessage: String?,
                    errorStack: String?
                ): ByteArray? {
                    try {
                        return "Extra data.".toByteArray(Charsets.UTF_8)
                    } catch (e: Exception) {
                        return null
                    }
                }
            })
            // setAppReportDelay takes milliseconds, so reporting waits 20 seconds.
            setAppReportDelay(20000)
        }
        CrashReport.initCrashReport(
            application, AppKeys.buglyAppId, false,
            strategy
        )
        // The device id is the push token CommonConfigManager holds at the moment this runs.
        CrashReport.setDeviceId(application, CommonConfigManager.pushDeviceToken)
        CrashReport.setDeviceModel(application, Build.MODEL)
        CrashReport.setAppChannel(application, AppPrefs.getMarketChannel())
        CrashReport.setAppVersion(application, "1.7.8")
        CrashReport.setAppPackage(application, "com.example.chatapp")
        // The device is flagged as a development device only when the market channel is "guanbao".
        CrashReport.setIsDevelopmentDevice(application, AppPrefs.isGuanbao() )
        UserManager.getInstance().setCrashUserId()
    }

    fun onCreateHook(application: Application) {
    }

    fun initImSdk(application: Application) {
        val config = V2TIMSDKConfig()
        config.logLevel = 0
        V2TIMManager.getInstance().initSDK(
            application,
            Integer.parseInt(AppConfig.appId),
            config,
            object : V2TIMSDKListener() {
                override fun onConnecting() {
                    EventTracker.log(EventType.chat, "Im_Init_onConnecting")
                }

                override fun onConnectSuccess() {
                    EventTracker.log(EventType.chat, "Im_Init_onConnectSuccess")
                    // Connection outcomes are rebroadcast on the LiveEventBus keys
                    // IM_CONNECT_SUCCESS and IM_CONNECT_FAILED, each posting true, so subscribers
                    // tell them apart by key, not by value.
                    LiveEventBus.get<Boolean>("IM_CONNECT_SUCCESS").post(true)
                }

                override fun onConnectFailed(code: Int, error: String?) {
                    EventTracker.log(
                        EventType.chat,
                        "Im_Init_onConnectFailed-->code:$code,error:$error"
                    )
                    LiveEventBus.get<Boolean>("IM_CONNECT_FAILED").post(true)
                }

                // Being kicked offline and an expired user signature are handled alike: both are
                // logged, then LoginManager.logout(true) is called.
                override fun onKickedOffline() {
                    EventTracker.log(EventType.chat, "Im_Init_onKickedOffline")
                    TagLogger.log("logout", "onKickedOffline")
                    LoginManager.logout(true)
                }

                override fun onUserSigExpired() {
                    EventTracker.log(EventType.chat, "Im_Init_onUserSigExpired")
                    TagLogger.log("logout", "onUserSigExpired")
                    LoginManager.logout(true)
                }
            })
    }


    /**
     * Configures AppLog with the market channel, with IMEI collection, auto tracking and logging
     * switched off; BDConvert is bound to the AppLog instance before AppLog.init runs.
     */
    fun initLiveSdk(application: Application) {
        val config = InitConfig("YOUR_APP_ID", AppPrefs.getMarketChannel())
        config.setUriConfig(0)
        config.setImeiEnable(false)
        config.setAutoTrackEnabled(false)
        config.setLogEnable(false)
        AppLog.setEncryptAndCompress(true)
        config.setEnablePlay(true)
        BDConvert.getInstance().init(application, AppLog.getInstance())
        AppLog.init(application, config)
    }

    fun initX5WebView() {
        val map = HashMap<String?, Any?>()
        map.put("use_speedy_classloader", true)
        map.put("use_dexloader_service", true)
        // The cast is unchecked; generics are erased at runtime, so the map with String? keys
        // passes through unchanged.
        QbSdk.initTbsSettings(map as MutableMap<String, Any>?)
    }


    /**
     * If the protocol is not yet agreed, this records agreement and runs the SDK chain, and
     * onFinished is called from the PhoneLoginHelper callback; if it is already agreed, onFinished
     * runs at once. Nothing here is wrapped in runCatching, so a throwing step reaches the caller.
     */
    fun startAfterAgreement(context: Application, onFinished: () -> Unit = {}) {
        if (!AppPrefs.isAgreeProtocol()) {
            AntiFraudInit.init(context)
            NotificationHelper.createNotificationChannel()
            // From here on isAgreeProtocol returns true, so a later initAppComponents also runs
            // its gated block.
            AppPrefs.setAgreeProtocol(true)
            AppSetup.init(context)
            WatchManUtil.init(context)
            initX5WebView()//腾讯x5webview初始化
            PhoneLoginHelper().startLoginCheck(BaseApplication.instance){
                onFinished()
            }
            // Reports the AUTHORIZE stage, where initAppComponents reports START.
            CommonConfigManager.notifyLaunchStage(CommonConfigManager.LaunchStage.AUTHORIZE)
            RPVerify.init(context)
            //活体检测
            ZIMFacade.install(context)
            FaceunityManager.initFaceunity(context)
            initImSdk(context)
            ZegoRtcManager.createEngine2()
            initCrashReport(context)//腾讯bugly
        } else {
            onFinished()
        }

    }


    fun applyDelayedInit(context: Application) {
        // Acts only when initialized was set, that is, when the user was logged out during
        // initAppComponents.
        if (initialized) {
            WatchManUtil.setSeniorCollectStatus(true)
        }
    }

    /**
     * An exact match on the package name, so a secondary process named with a suffix such as
     * ":push" does not count as main.
     */
    fun isMainProcess(): Boolean {
        return "com.example.chatapp" == getProcessName()
    }
}
