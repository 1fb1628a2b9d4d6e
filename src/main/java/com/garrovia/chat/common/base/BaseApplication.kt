/*
 * Sets up the app process and keeps its shared state: MMKV storage, a stack of live activities,
 * the foreground or background flag, and the Tencent IM login. onCreate initializes MMKV before
 * anything else, then registers activity callbacks that feed ActivityStackManager and the
 * trackers, and then observes the whole process for foreground and background switches. loginIm
 * finds a user id and signature in memory or the MMKV cache and logs in only when both exist and
 * the SDK is idle. A successful login stores the server time, posts IM_LOGIN_SUCCESS and registers
 * one vendor push channel. Separately, the home-page path closes the old activities once home has
 * been opened.
 */
package com.garrovia.chat.common.base

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.log.AnalyticsTracker as EventReporter
import app.log.EventTracker as LogRecorder
import app.log.EventType as LogType
import app.log.LogUtil
import app.oppo.OppoPushCallback
import app.util.PermissionUtil
import app.push.PushTokenManager
import app.threadpool.ThreadPools
import app.user.ActivityStackManager
import app.user.ImNotifier
import com.alibaba.android.arouter.launcher.ARouter
import com.garrovia.chat.common.base.ActivityTracker
import app.user.ActivityWatcher
import app.user.CommonConfigManager
import app.user.DisplayEffectManager
import app.user.UserManager
import app.util.AppConfig
import app.util.DeviceBrand
import app.util.JsonUtil
import app.util.MmkvUtil
import com.google.gson.reflect.TypeToken
import com.heytap.msp.push.HeytapPushManager
import com.hihonor.push.sdk.HonorInstanceId
import com.hihonor.push.sdk.HonorMessaging
import com.hihonor.push.sdk.common.data.ApiException
import com.hihonor.push.sdk.tasks.Task
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.push.HmsMessaging
import com.jeremyliao.liveeventbus.LiveEventBus
import com.meizu.cloud.pushsdk.PushManager
import com.garrovia.chat.common.dialog.JurisdictionDialog
import com.garrovia.chat.common.net.entity.AppConfigBean
import com.garrovia.chat.common.net.entity.UserBaseInfoResponse
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.mmkv.MMKV
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.vivo.push.PushClient
import com.xiaomi.mipush.sdk.MiPushClient
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import androidx.multidex.MultiDex

/**
 * 自定义App 全局
 */
open class BaseApplication : Application(){
    companion object {
        /**
         * Set by initCompanion during onCreate; because it is lateinit, reading it before then
         * throws UninitializedPropertyAccessException.
         */
        lateinit var instance: BaseApplication
        // 华为 push推送 获取token
        private fun fetchHmsPushToken(application: BaseApplication) {
            // runCatching swallows any failure from getToken, and a null or empty token is
            // ignored, so nothing is uploaded in either case; registerPushChannel calls this on a
            // cached-pool thread, not the main thread.
            runCatching {
                val appId = "YOUR_HMS_APP_ID"
                val token = HmsInstanceId.getInstance(application).getToken(appId, "HCM")
                if (!TextUtils.isEmpty(token)) {
                    PushTokenManager.getInstance().setToken(token)
                    // Each vendor path stores the token before asking PushTokenManager to upload
                    // it.
                    PushTokenManager.getInstance().uploadToken()
                }
            }
        }
        /**
         * Unlike the HMS path, only ApiException is caught here; any other exception propagates on
         * the pool thread.
         */
        private fun fetchHonorPushToken(application: BaseApplication) {
            try {
                val token = HonorInstanceId.getInstance(application).pushToken
                if (!TextUtils.isEmpty(token)) {
                    PushTokenManager.getInstance().setToken(token)
                    PushTokenManager.getInstance().uploadToken()
                }
            } catch (e: ApiException) {
                e.printStackTrace()
            }
        }
        /**
         * A null task or a task without an exception logs the text "null" after the prefix.
         */
        private fun onHuaweiTurnOffPushResult(task: com.huawei.hmf.tasks.Task<Void>?) {
            Log.i("push", "huawei turnOffPush " + task?.exception?.message)
        }

        private fun onHuaweiTurnOnPushResult(task: com.huawei.hmf.tasks.Task<Void>?) {
            Log.i("push", "huawei turnOnPush " + task?.exception?.message)
        }

        /**
         * Only code 0 reads and uploads the regId; any other code does nothing.
         */
        private fun onVivoRegister(application: BaseApplication, code: Int) {
            if (code == 0) {
                val regId = PushClient.getInstance(application.applicationContext).regId
                Log.i("push", "vivo regID$regId")
                // Unlike the Honor and HMS paths, the regId is passed on without an empty check.
                PushTokenManager.getInstance().setToken(regId)
                PushTokenManager.getInstance().uploadToken()
            }
        }
    }

    // 服务器时间
    var serverTime: Long = 0

    /**
     * app 挂起
     */
    var inBackground = false
    /**
     * Holds the dialog from the latest showJurisdictionDialog call so dismissJurisdictionDialog
     * can close it; each call replaces it.
     */
    var jurisdictionDialog: JurisdictionDialog? = null

    /**
     * MainScope means coroutines started by loginIm begin on the main thread.
     */
    private val applicationScope = MainScope()

    /**
     * im 登录的状态
     */
    var isImLoggedIn: Boolean = false


    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs after super.attachBaseContext so the base context exists when secondary dex files
        // are loaded.
        MultiDex.install(this)
    }

    /**
     * 修改app字体大小不跟随系统字体大小
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        // Runs on every call; for example a system scale of 1.3 is reset to 1.0, so sp-sized text
        // renders at its unscaled size, and later calls skip the update while the scale stays 1.0.
        if (resources.configuration.fontScale != 1.0f) {
            //非默认值
            val configuration: Configuration = resources.getConfiguration()
            configuration.fontScale = 1.0f
            resources.updateConfiguration(configuration, resources.getDisplayMetrics())
        }
        return resources
    }

    /**
     * Exactly one vendor is chosen by the order of the checks, so a device matching both Honor and
     * Huawei uses Honor, and unmatched brands register nothing. It is called from the IM login
     * success callback, so it runs after each successful login.
     */
    fun registerPushChannel(){
        Log.i("push", "推送的机型" + Build.BRAND+" 制造商" + Build.MANUFACTURER);
        if (DeviceBrand.isHonor()) {
            // 开启荣耀 push 推送
            HonorMessaging.getInstance(this).turnOnPush().addOnCompleteListener { task: Task<Void?>? ->
                task?.isSuccessful
            }
            ThreadPools.getCachedPool().execute { fetchHonorPushToken(this@BaseApplication) }
        } else if (DeviceBrand.isHuawei()) {
            // 华为推送服务
            val appConfig: AppConfigBean? = CommonConfigManager.appConfig
            // Push is turned off only when the config is loaded and its flag is false; a null
            // config leaves push on, and the token is fetched in both cases.
            if (appConfig != null && !appConfig.isHuaweiPushOpen()) {
                HmsMessaging.getInstance(this).turnOffPush()
                    .addOnCompleteListener { task -> onHuaweiTurnOffPushResult(task) }
            } else {
                HmsMessaging.getInstance(this).turnOnPush()
                    .addOnCompleteListener { task -> onHuaweiTurnOnPushResult(task) }
            }
            ThreadPools.getCachedPool().execute { fetchHmsPushToken(this@BaseApplication) }
        } else if (DeviceBrand.isOppoFamily()) {
            // oppo 推送服务 oppo 离线推送
            val pushCallback = OppoPushCallback()
            // The callback is initialized before register; OPPO delivers its result through this
            // callback rather than by a token fetch here.
            pushCallback.init(this)
            //初始化PUSH
            HeytapPushManager.init(this, false)
            HeytapPushManager.register(
                this,
                "YOUR_OPPO_APP_KEY",
                "YOUR_OPPO_APP_SECRET",
                pushCallback
            )
        } else if (DeviceBrand.isVivo()) {
            // initialize must precede turnOnPush; the result code goes to onVivoRegister.
            PushClient.getInstance(applicationContext).initialize()
            PushClient.getInstance(applicationContext)
                .turnOnPush { code -> onVivoRegister(this@BaseApplication, code) }
        } else if (DeviceBrand.isXiaomi()) {
            // Xiaomi and Meizu only register here; no token is read or uploaded in this method.
            MiPushClient.registerPush(this, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY")
        } else if (DeviceBrand.isMeizu()) {
            PushManager.register(this, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY")
        }
    }

    override fun onCreate() {
        //mmkv初始化
        MMKV.initialize(this)
        // MMKV is initialized before super.onCreate and the activity callbacks, so MmkvUtil reads
        // made from them find storage ready.
        super.onCreate()
        // 页面管理
        initCompanion(this)
        // 监听app前台，后台切换
        ProcessLifecycleOwner.get().lifecycle.addObserver(ApplicationLifecycleObserver())

    }

    fun initCompanion(application: Application) {
        // The cast throws ClassCastException if given any other Application type.
        instance =  application as BaseApplication
        instance.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // 新增activity
                ActivityStackManager.getInstance().pushActivity(activity)
            }

            override fun onActivityStarted(activity: Activity) {
                ActivityTracker.onStarted(activity)
                ActivityWatcher.onStarted(activity)
            }

            override fun onActivityResumed(activity: Activity) {
                // 设置当前context
                if (activity is FragmentActivity) {
                    // Only FragmentActivity instances become current, so a plain Activity never
                    // replaces it; showJurisdictionDialog builds its popup on this value.
                    ActivityStackManager.getInstance().currentActivity = activity
                }

            }

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {
                // 页面退出时，取消注册
                ActivityTracker.onDestroyed(activity)
                ActivityWatcher.onDestroyed(activity)
                // Removal from the stack comes last, after both trackers have seen the destroyed
                // activity.
                ActivityStackManager.getInstance().removeActivity(activity)
            }
        })
    }

    /**
     * Declared inner so it can write inBackground. ProcessLifecycleOwner calls onStart when the
     * first activity starts and onStop after the last one stops.
     */
    inner class ApplicationLifecycleObserver : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            inBackground = false
            LogUtil.i("BaseApplication", "onAppForeground")
            // Subscribers to APP_BACKGROUND receive false on foreground and true on background.
            LiveEventBus.get<Boolean>("APP_BACKGROUND").post(false)
            ImNotifier.notifyAppForeground()
            DisplayEffectManager.setEnabled(true)
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            inBackground = true
            LogUtil.i("BaseApplication", "onAppBackground")
            LiveEventBus.get<Boolean>("APP_BACKGROUND").post(true)
            ImNotifier.notifyAppBackground()
            // The display effect is disabled when the app goes to the background and is
            // re-enabled in onStart.
            DisplayEffectManager.setEnabled(false)
        }
    }


    /**
     * 显示权限弹窗
     * @param mediaType
     */
    open fun showJurisdictionDialog(mediaType: Int) {
        // With no current activity nothing is shown and the stored dialog is left as it was.
        val activity = ActivityStackManager.getInstance().currentActivity
        if (activity != null) {
            jurisdictionDialog = JurisdictionDialog(activity, mediaType)
            // For mediaType 6 the popup is skipped once READ_PHONE_STATE is granted, and when
            // shown it cannot be closed by back press or an outside touch.
            if (mediaType == 6) {
                if (PermissionUtil.isPermissionGranted(activity, Manifest.permission.READ_PHONE_STATE)) {
                    return
                }
                com.lxj.xpopup.XPopup.Builder(activity).dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .hasShadowBg(false)
                    .popupPosition(com.lxj.xpopup.enums.PopupPosition.Bottom).popupAnimation(com.lxj.xpopup.enums.PopupAnimation.TranslateFromTop)
                    .asCustom(jurisdictionDialog).show()
            } else {
                // Other media types keep XPopup's default dismissal behaviour.
                com.lxj.xpopup.XPopup.Builder(activity).hasShadowBg(false).popupPosition(com.lxj.xpopup.enums.PopupPosition.Bottom)
                    .popupAnimation(com.lxj.xpopup.enums.PopupAnimation.TranslateFromTop)
                    .asCustom(jurisdictionDialog).show()
            }
        }
    }


    fun dismissJurisdictionDialog() {
        // Only the most recently created dialog can be dismissed through this field.
        if (jurisdictionDialog != null) {
            jurisdictionDialog!!.dismiss()
        }
    }




    /**
     * A logged-in start: IM login and the home page, then block.
     */
    fun launchInitTask(block: () -> Unit) = loginIm(goHomePage = true, onLoginSuccess = block)

    /**
     * 登陆IM
     */
    fun loginIm(
        goHomePage : Boolean = true,
        onLoginSuccess : ()->Unit = {},
        isFromLoginPage : Boolean = false,
        isClickLogin : Boolean = false,
        imSign : String = ""
    ){

        // The whole flow runs on the main thread; only decoding the cached profile switches to
        // Dispatchers.IO.
        applicationScope.launch {
            var userInfo = UserManager.getInstance().userInfo
            var userId : String = ""

            // The user id comes from the in-memory profile first, then USER_ID_CACHE, then the
            // BASE_INFO_BEAN JSON. For example, with no profile and a cached id "123", userId
            // becomes "123" and the JSON is never read or restored.
            if (null == userInfo){
                userId = MmkvUtil.getString("USER_ID_CACHE", "") ?: ""
                if (userId.isEmpty()){
                    withContext(Dispatchers.IO) {
                        runCatching {
                            val imStr = MmkvUtil.getString("BASE_INFO_BEAN", "")
                            if (!imStr.isNullOrEmpty()) {
                                userInfo = JsonUtil.moshi.adapter<UserBaseInfoResponse>(
                                    object : TypeToken<UserBaseInfoResponse>() {}.type
                                ).fromJson(imStr)
                                UserManager.getInstance().userInfo = userInfo
                                userId = UserManager.getInstance().userInfo?.uid ?: ""
                            }
                        }.onFailure { userId = "" }
                    }
                }
            }else{
                userId =  userInfo?.uid ?: ""
            }

            // A non-empty imSign argument wins; otherwise the IM_SIG cache is used.
            var sign = imSign
            if (sign.isEmpty()){
                sign = MmkvUtil.getString("IM_SIG", "") ?: ""
            }


            // The login is skipped unless both values are non-empty and the SDK is neither logged
            // in nor logging in, so repeated calls do not start a second login.
            if (sign.isNotEmpty() && userId.isNotEmpty() && V2TIMManager.getInstance().loginStatus != V2TIMManager.V2TIM_STATUS_LOGINED && V2TIMManager.getInstance().loginStatus != V2TIMManager.V2TIM_STATUS_LOGINING) {
                TUILogin.login(this@BaseApplication, AppConfig.appId.toInt(),userId, sign,  object : TUICallback(){
                    override fun onSuccess() {
                        EventReporter.report(
                            52,
                            type = if (isClickLogin) "2" else "1")

                        LogRecorder
                            .record(
                                LogType.room,
                                "Im_Login_OnSuccess"
                            )

                        // serverTime is only refreshed here, once per successful login.
                        serverTime = V2TIMManager.getInstance().getServerTime()
                        LiveEventBus.get<Boolean>("IM_LOGIN_SUCCESS").post(true)
                        registerPushChannel()
                    }

                    override fun onError(errorCode: Int, errorMessage: String?) {
                        LogRecorder
                            .record(
                                LogType.room,
                                "Im_Login_OnError code:$errorCode"
                            )

                        // GET_IM_SIGN is posted only for calls made with goHomePage false.
                        if (!goHomePage) {
                            LiveEventBus.get<Boolean>("GET_IM_SIGN").post(true)
                        }

                        // A failure with code 7 from the login page reports "login:7"; from
                        // elsewhere it reports "7".
                        val eventData = (if (isFromLoginPage) "login:" else "") + errorCode

                        EventReporter.report(34, eventData, "2")
                    }
                })

            }
            // The home step follows the login block rather than its callbacks, so it runs even
            // when the login was skipped or fails.
            if (goHomePage){
                // The current activities are collected before the config request and finished only
                // after home has been opened.
                val activities = ActivityStackManager.getInstance().drainActivities()
                CommonConfigManager.requestAppConfig {
                    //跳转到首页
                    ARouter.getInstance()
                        .build("/home/homePage")
                        .withTransition(0, 0)
                        .greenChannel()
                        .navigation(this@BaseApplication)

                    ActivityStackManager.getInstance().finishActivities(activities)
                    // Despite its name, onLoginSuccess is invoked here whenever goHomePage is
                    // true, after the config callback, whatever the IM login result. With
                    // goHomePage false it is never called.
                    onLoginSuccess.invoke()
                }
            }
        }
    }


}
