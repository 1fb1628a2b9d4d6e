/*
 * Drives a one-tap phone-number login through the gateway auth SDK's authorization page, with a
 * WeChat login button placed inside that page. startOneClickAuth builds the SDK helper, attaches a
 * custom inflated layout, registers the UI click listener and requests a token. Token outcomes are
 * parsed into AliResponse and dispatched by code in handleAuthResult, which on success calls
 * loginByToken to exchange the token through LoginRepository and publish the result in
 * loginResult. handleUiClick records page interactions and keeps agreementChecked in step with the
 * SDK checkbox, and that flag gates the WeChat button; quitAuthPage is the shared exit, detaching
 * both listeners before closing the page.
 */
package login

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.AliResponse
import com.garrovia.chat.common.net.entity.AliUiClickBean
import com.garrovia.chat.common.net.entity.LoginResponse
import com.garrovia.chat.common.util.AppToast
import com.garrovia.chat.common.widget.BaseTitleBar
import com.garrovia.chat.login.ui.cover.LoginCoverActivity
import com.noober.background.view.BLLinearLayout
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import databinding.LoginCoverBinding
import app.domain.AppPrefs
import app.domain.H5Routes
import app.res.R
import app.log.AnalyticsTracker as ClickTracker
import app.log.AnalyticsTracker
import app.log.LogUtil as DebugLog
import app.log.EventTracker
import app.log.EventType
import app.user.LoginManager
import app.user.PhoneLoginHelper
import app.util.JsonMapper
import app.util.ScreenUtil
import app.ui.getDimensionFloat
import app.ui.getStringRes
import app.ui.setClickListener
import unnamed.ResultLiveData

/**
 * Holds the state shared across one auth session: the helper instance, the checkbox mirror and the
 * login result stream, driven both by SDK callbacks and by the host activity.
 */
class AliLoginViewModel : BaseViewModel() {
    /**
     * Null until startOneClickAuth runs; every use goes through ?. so calls made before that, such
     * as quitAuthPage, do nothing.
     */
    var authHelper: PhoneNumberAuthHelper? = null
    /**
     * Mirrors the SDK page's agreement checkbox; updated from code 700003 click events, reset to
     * false whenever the page config is built, and read by the WeChat button and the login-button
     * branch.
     */
    var agreementChecked: Boolean = false
    val tag = "AliLoginViewModel"

    /**
     * Created on the first WeChat button tap, using the application instance rather than the
     * activity as context.
     */
    private val wxApi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(BaseApplication.instance, "YOUR_WECHAT_APP_ID", true)
    }

    /**
     * Receives every loginByToken result, success or failure, for observers in the host screen.
     */
    val loginResult: ResultLiveData<LoginResponse> = ResultLiveData()
    val loginRepository: LoginRepository by lazy { LoginRepository() }

    /**
     * Set to false after any token failure.
     */
    var loginEnabled = true
    /**
     * Token request timeout in milliseconds, passed to getLoginToken.
     */
    val timeoutMillis = 3000

    /**
     * onCallback gets true once a token response arrives and false on a token failure or if any
     * setup step throws; the whole setup sits in runCatching, so an SDK or inflation exception
     * ends in onFailure instead of reaching the caller.
     */
    fun startOneClickAuth(activity: LoginCoverActivity, binding: LoginCoverBinding, onCallback: (Boolean) -> Unit = {}) {
        DebugLog.log(tag, "click")
        kotlin.runCatching {
            EventTracker.log(EventType.login, "AliLogin-->start")
            DebugLog.log(tag, "start")
            authHelper = PhoneNumberAuthHelper.getInstance(activity, object : TokenResultListener {

                override fun onTokenSuccess(json: String?) {//获取token成功
                    // A blank success payload is treated as a failure: the listener is detached,
                    // loginEnabled is cleared and onCallback(false) runs.
                    if (json.isNullOrBlank()) {
                        onTokenFailed("json is empty")
                        return
                    }
                    // Parse errors are swallowed here, so onCallback(true) still runs even when
                    // the payload cannot be read as an AliResponse.
                    kotlin.runCatching {
                        val res = JsonMapper.plainGson.fromJson(json, AliResponse::class.java)
                        handleAuthResult(res)
                    }
                    onCallback(true)

                    EventTracker.log(
                        EventType.login,
                        "AliLogin-->onTokenFailed:$json"
                    )
                }

                override fun onTokenFailed(json: String) {
                    // The auth listener is detached first so no further token callbacks arrive for
                    // this helper.
                    authHelper?.setAuthListener(null)
                    loginEnabled = false
                    // A failure payload carries its own code, which handleAuthResult uses to pick
                    // a branch; text that does not parse, such as the message passed in from
                    // onTokenSuccess, skips that step.
                    kotlin.runCatching {
                        val res = JsonMapper.plainGson.fromJson(json, AliResponse::class.java)
                        handleAuthResult(res)
                    }
                    DebugLog.log(tag, json)
                    onCallback(false)

                    EventTracker.log(
                        EventType.login,
                        "AliLogin-->onTokenFailed:$json"
                    )
                }
            })
            authHelper?.setAuthSDKInfo("YOUR_ALI_AUTH_SDK_SECRET")

            // Clearing earlier registrations keeps a repeat call from stacking a second custom
            // layout on the page.
            authHelper?.removeAuthRegisterXmlConfig()
            authHelper?.removeAuthRegisterViewConfig()
            authHelper?.setAuthPageUseDayLight(false)

            // Inflated with a null parent, so the explicit MATCH_PARENT layout params set below
            // are what the SDK receives.
            val aliLoginView: View = LayoutInflater.from(activity).inflate(R.layout.layout_ali_login, null)

            val tB: BaseTitleBar = aliLoginView.findViewById(R.id.title_bar)
            // Back on the custom title bar only closes the SDK page; unlike code 700000 it does
            // not finish the host activity.
            tB.setIvBackClick {
                quitAuthPage()
            }

            val otherLoginView = aliLoginView.findViewById<TextView>(R.id.tv_other_login)
            otherLoginView.setClickListener {
                AnalyticsTracker.trackEvent(29)
                quitAuthPage()
            }
            val tvWeChat = aliLoginView.findViewById<BLLinearLayout>(R.id.ll_wechat_login)
            // WeChat login is refused until the agreement checkbox has been ticked, as tracked by
            // agreementChecked.
            tvWeChat.setOnClickListener {
                if (!agreementChecked) {
                    AppToast.show("同意协议后才可以登录哦~")
                    return@setOnClickListener
                }
                requestWechatAuth()
            }
            aliLoginView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            val registerViewConfig = AuthRegisterViewConfig.Builder()
                .setView(aliLoginView)
                .setRootViewId(0).build()

            authHelper?.run {
                // Every page click is forwarded with the host activity and binding so
                // handleUiClick can finish the activity when needed.
                setUIClickListener { code, context, msg ->
                    //【code = 600000】表示获取中（唤起授权页前的步骤）
                    //【code = 600001】表示唤起授权页成功
                    //【code = 700000】表示点击隐私栏返回或用户手动点击授权页返回
                    //【code = 700001】表示点击切换其他登录方式
                    //【code = 700002】表示点击登录按钮
                    //【code = 700003】表示点击协议栏勾选框
                    //【code = 700004】表示获取登录Token成功
                    //【code = 700005】表示点击协议栏
                    handleUiClick(activity, context, code, msg, binding)
                }
                addAuthRegistViewConfig("aliLogin", registerViewConfig)
                // The token request is issued here, before the AuthUIConfig below is built and
                // applied.
                getLoginToken(activity, timeoutMillis)
            }

            val authUIConfigBuilder = AuthUIConfig.Builder().setPrivacyBefore("已阅读并同意")
            authUIConfigBuilder.run {
                // Each agreement URL gets query parameters for the web page's layout: navH is the
                // status bar height in dp plus the title bar dimension converted from px to dp, so
                // a 24 dp status bar and a bar converting to 48 dp give navH=72, and statusH is
                // the status bar alone.
                setAppPrivacyOne(
                    activity.getStringRes(R.string.user_agreement),
                    H5Routes.getUserServicesUrl() + "?package=zhixinliao&navH=${ScreenUtil.getStatusBarHeightDp() + ScreenUtil.pxToDp(BaseApplication.instance.getDimensionFloat(R.dimen.title_bar_height))}&statusH=${ScreenUtil.getStatusBarHeightDp()}&version=1.7.8&channel=${AppPrefs.getMarketChannel()}"
                )
                setAppPrivacyTwo(
                    activity.getStringRes(R.string.privacy_policy),
                    H5Routes.getPrivacyPolicyNavUrl() + "?package=zhixinliao&navH=${ScreenUtil.getStatusBarHeightDp() + ScreenUtil.pxToDp(BaseApplication.instance.getDimensionFloat(R.dimen.title_bar_height))}&statusH=${ScreenUtil.getStatusBarHeightDp()}&version=1.7.8&channel=${AppPrefs.getMarketChannel()}"
                )
                // The third link carries only navH and statusH, without the version and channel
                // parameters of the first two.
                setAppPrivacyThree(
                    activity.getStringRes(R.string.sdk_content),
                    H5Routes.getSdkContentNavUrl() + "?package=zhixinliao&navH=${ScreenUtil.getStatusBarHeightDp() + ScreenUtil.pxToDp(BaseApplication.instance.getDimensionFloat(R.dimen.title_bar_height))}&statusH=${ScreenUtil.getStatusBarHeightDp()}"
                )
                setAppPrivacyColor(Color.GRAY, ContextCompat.getColor(activity, R.color.privacy_protocol))

                setPrivacyTextSizeDp(12)
                setPrivacyOffsetY(-45)
                // The checkbox starts unticked, so agreementChecked is reset to match.
                setPrivacyState(false)
                this@AliLoginViewModel.agreementChecked = false
                setNavHidden(true)
                setLightColor(true)
                setLogBtnToastHidden(true)
                setSloganHidden(false)
                setCheckboxHidden(false)
                setSwitchAccHidden(true)
                setNavReturnHidden(true)
                setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                setWebNavColor(ContextCompat.getColor(activity, R.color.auth_primary))
                setWebNavTextColor(ContextCompat.getColor(activity, R.color.auth_text))
                setNumberColor(ContextCompat.getColor(activity, R.color.number_text))
                setNumberSizeDp(35)
                setNumberTypeface(Typeface.DEFAULT_BOLD)
                setNumberColor(ContextCompat.getColor(activity, R.color.auth_text))
                setNumberSizeDp(28)
                // Offsets 319, 363 and 415 place the number, slogan and login button top to bottom
                // in that order.
                setNumFieldOffsetY(319)
                setNumberLayoutGravity(17)
                setSloganTextColor(ContextCompat.getColor(activity, R.color.slogan_text))
                setSloganTextSizeDp(12)
                setSloganOffsetY(363)
                setLogBtnText("一键登录")
                setLogBtnTextColor(ContextCompat.getColor(activity, R.color.auth_primary))
                setLogBtnTextSizeDp(16)
                setLogBtnHeight(44)
                setLogBtnBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_login_button))
                setLogBtnMarginLeftAndRight(32)
                setLogBtnOffsetY(415)
                setCheckBoxWidth(14)
                setCheckBoxHeight(14)
                setCheckedImgDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_checkbox_checked))
                setUncheckedImgDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_checkbox_unchecked))
                /** 页面背景图，包括引导背景图 */
                setPageBackgroundPath("page_background_color")
                setAuthPageActIn("login_fast_in", "none")
                setAuthPageActOut("none", "login_fast_out")
                setVendorPrivacyPrefix("《")
                setVendorPrivacySuffix("》")
                setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                // The built config is applied from inside the builder scope, after the token
                // request above has already started.
                authHelper?.setAuthUIConfig(create())
            }
        }.onFailure {
            it.printStackTrace()
            onCallback(false)
        }
    }

    /**
     * Exchanges the SDK token and vendor name for an app login; any job LoginManager still holds
     * is cancelled before the new one is stored there.
     */
    fun loginByToken(res: AliResponse) {
        LoginManager.cancelPendingJobs()
        LoginManager.pendingJob = launch(
            {
                loginRepository.loginByFast(res.token, res.vendorName)
            },
            { result ->
                loginResult.value = result
                // On success the SDK page is left open; isPunished must be exactly 0 for the event
                // to fire, so null data or any other value skips it.
                if (result.isSuccess) {
                    if (result.data?.isPunished == 0) {
                        AnalyticsTracker.trackEvent(50, value = "5")
                    }
                    return@launch
                }
                // On failure the page is closed and the SDK response code is recorded with the
                // event.
                quitAuthPage()
                AnalyticsTracker.trackEvent(18, res.code, "5")
            }
        )
    }

    /**
     * Shared by both token callbacks: code 600000 starts the server login, 600001 only records
     * page exposure, 600024 takes no action, and every other code closes the page.
     */
    fun handleAuthResult(res: AliResponse) {
        EventTracker.log(
            EventType.login,
            "AliLogin-->doAuth>res:$res"
        )
        when (res.code) {
            //600000：获取token成功
            "600000" -> {
                loginByToken(res)
            }
            //600001：唤起授权页成功
            "600001" -> {
                ClickTracker.track("oneclickloginpage_exposure")
                AnalyticsTracker.trackEvent(15)
            }
            //600024: 终端自检网络环境检查不支持,切换认证方式
            "600024" -> {
            }
            // 如果阿里云自己本身走失败了
            else -> {
                // The SDK message is shown only while PhoneLoginHelper.whiteGroup is set, and the
                // flag is cleared right after, so at most one such toast appears until something
                // sets it again.
                if (PhoneLoginHelper.whiteGroup) {
                    AppToast.show(res.msg)
                }
                PhoneLoginHelper.whiteGroup = false
                quitAuthPage()

                AnalyticsTracker.trackEvent(30, res.code)
            }
        }
    }

    /**
     * Requests WeChat authorization with the snsapi_userinfo scope; the reply is not handled in
     * this class, so success here only means the request was handed to WeChat.
     */
    fun requestWechatAuth() {
        if (!wxApi.isWXAppInstalled) {
            AppToast.show("请先安装微信")
            return
        }
        // Registration happens on each tap, just before the request is sent.
        wxApi.registerApp("YOUR_WECHAT_APP_ID")
        SendAuth.Req().apply {
            scope = "snsapi_userinfo"
        }.also { req ->
            val success = wxApi.sendReq(req)
            if (!success) {
                AppToast.show("发起微信授权失败")

                AnalyticsTracker.trackEvent(18, "发起微信授权失败", "1")
            }
        }
    }

    /**
     * Both listeners are detached before quitLoginPage, so callbacks raised while the page closes
     * do not reach handleAuthResult or handleUiClick.
     */
    fun quitAuthPage() {
        authHelper?.setAuthListener(null)
        authHelper?.setUIClickListener(null)
        authHelper?.quitLoginPage()
    }

    /**
     * Receives the SDK page click events; json is the SDK's payload and may be null or blank.
     */
    fun handleUiClick(
        activity: LoginCoverActivity,
        context: Context,
        code: String,
        json: String?,
        binding: LoginCoverBinding
    ) {
        DebugLog.log(tag, "doClickAuth", code, json.orEmpty())

        EventTracker.log(EventType.login, "AliLogin-->点击>code:${code},json:${json}")
        when (code) {
            "700000" -> {
                authHelper?.setUIClickListener(null)
                activity.finish()
                AnalyticsTracker.trackEvent(28)
            }

            "700001" -> {
                AnalyticsTracker.trackEvent(29)
            }

            "700002" -> {
                AnalyticsTracker.trackEvent(17, value = agreementChecked.toString())
                ClickTracker.track("oneclickloginpage_login_click")
                if (!agreementChecked) {
                    AppToast.show(context.getString(R.string.agree_protocol_tip))
                }
            }

            "700003" -> {
                // The checkbox payload is parsed for isChecked; a blank payload leaves
                // agreementChecked unchanged.
                if (!json.isNullOrBlank()) {
                    agreementChecked = JsonMapper.plainGson.fromJson(json, AliUiClickBean::class.java).isChecked
                    AnalyticsTracker.trackEvent(16, value = agreementChecked.toString())
                }
            }

            "700004" -> {

            }
        }
    }

    /**
     * Both values are lazy, so the list is shuffled once per process and the slogan keeps the same
     * count until the process restarts.
     */
    companion object {
        val slogan: String by lazy { "有 ${getRandomCount} 位有缘人在这里等你\n立即登录寻找吧" }
        /**
         * Takes the first entry after an in-place shuffle of ten fixed strings, which amounts to a
         * random pick among them.
         */
        val getRandomCount: String by lazy {
            mutableListOf(
                "1,001,586",
                "1,099,782",
                "1,076,389",
                "1,224,395",
                "1,558,190",
                "1,356,298",
                "1,268,560",
                "1,116,567",
                "1,981,006",
                "1,778,108",
            ).also {
                // 只打乱一次
                it.shuffle()
            }[0]
        }
    }
}
