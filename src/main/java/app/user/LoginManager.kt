/*
 * Handles a user's login and logout and clears the stored session. login first cancels both
 * tracked jobs and stores the token. A new user is then sent to an info page. A returning user has
 * base info stored and a request launched for an IM signature; once the signature is saved, the IM
 * login starts. A punished account only gets a dialog. logout can sign out of the IM SDK first,
 * then clearSession wipes stored keys and flags, posts a logout event, routes to the login cover
 * and finishes the remaining activities.
 */
package app.user

import manager.UserRepository
import android.content.Context
import android.content.Intent
import app.log.AnalyticsTracker
import app.log.EventTracker
import app.log.EventType
import app.route.Router
import app.ui.launchRequest
import app.util.MmkvUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.net.entity.LoginResponse
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope

/**
 * 登录协调器：登录、登出与会话数据清理
 */
object LoginManager {

    fun cancelPendingJobs() {
        // 与登录流程相关的协程统一取消入口
        pendingJob?.cancel()
        loginJob?.cancel()
    }

    var pendingJob: Job? = null
    var loginJob: Job? = null

    fun showLoginCover() {
        // A call within 800 ms of the last one that went through is ignored: last at 10_000, call
        // at 10_500 gives 500, so nothing happens. The stamp is set after logout returns, even if
        // clearSession runs later from the SDK callback.
        if (System.currentTimeMillis() - lastCoverTime > 800) { // 选择一个合适的容差时间
            logout()
            lastCoverTime = System.currentTimeMillis()
        }
    }

    private fun clearSession() {
        // 通知登出事件
        LiveEventBus.get<Boolean>("LOGOUT_EVENT").post(true)
        RedPacketPopupManager.getInstance().clearSocketData()

        // Empty strings are written instead of removing the keys, and isLoggedIn reads an empty
        // value as logged out.
        MmkvUtil.putString("LOGIN_TOKEN", "")
        MmkvUtil.putString("IM_SIG", "")
        MmkvUtil.putString("BASE_INFO_BEAN", "")
        MmkvUtil.putString("USER_ID_CACHE", "")

        // 清除与用户绑定的sp
        MmkvUtil.putLong("MALE_SEND_FLOWER_DIALOG", 0)
        MmkvUtil.putBoolean("MALE_REGISTER_GUIDE_DIALOG", false)
        MmkvUtil.putLong("FEMALE_PERFECT_INFO", 0)
        MmkvUtil.putLong("FEMALE_MSG_PERFECT_GUIDE", 0)
        MmkvUtil.putBoolean("MALE_MSG_PERFECT_GUIDE", false)
        SessionFlags.setGreetingEnabled(false)
        SessionFlags.setTeenPromptShown(false)
        SessionFlags.setRealPeopleVerified(false)
        ImNotifier.clearBadge()

        // 跳转到欢迎/登录
        Router.navigateWithInfo("/login/loginCover") { postcard ->
            postcard.greenChannel()
            // 清理任务栈相关 flags；这些属于 Activity 启动标志
            postcard.withFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_NEW_TASK
            )
        }
        // 关闭其余残留页面
        ActivityStackManager.getInstance().finishAll()
    }

    /**
     * Milliseconds of the last accepted showLoginCover call. Starting at 0 lets the first call
     * pass.
     */
    var lastCoverTime: Long = 0

    /** 是否已经登录：token 与 im_sig 都存在时视为已登录 */
    fun isLoggedIn(): Boolean {
        val token = MmkvUtil.getString("LOGIN_TOKEN", "") ?: ""
        val sig = MmkvUtil.getString("IM_SIG", "") ?: ""
        // Both values must be non-empty. A token without a signature, as a new user has after
        // login, counts as logged out.
        return token.isNotEmpty() && sig.isNotEmpty()
    }

    fun login(context: Context, loginInfo: LoginResponse, isAutoLogin: Boolean = false) {
        // Cancelling here stops an earlier signature request from finishing after this login and
        // overwriting its state.
        cancelPendingJobs()

        UserManager.getInstance().setCrashUserId(loginInfo.uid ?: "")

        // Only 0 goes on to store the token. Any other value shows the dialog and leaves stored
        // credentials as they were.
        if (loginInfo.isPunished == 0) { // 未处罚
            setLoginToken(loginInfo.token ?: "")
            if (loginInfo.isNew) {
                // 新用户：跳转到信息完善引导页，不做其它用户态设置
                Router.navigateWithParcelable(path = "/login/info", loginInfo)
            } else {
                // 老用户：设置用户基础信息（持久化）
                if (loginInfo.uid.isNullOrBlank()) {
                    AnalyticsTracker.track(33)
                }
                loginInfo.baseInfo?.let { UserManager.getInstance().setUserInfo(it) }
                // The signature is saved before loginIm runs, so both keys are present once IM
                // login starts. Event 34 is tracked whenever the result is not a success, whether
                // or not data came back.
                loginJob = scope.launchRequest(
                    {
                        client.requestImSig()
                    },
                    onSuccess = { result ->
                        if (result.data != null) {
                            setImSig(result.data?.sign ?: "")
                            BaseApplication.instance.loginIm(
                                goHomePage = true,
                                isClickLogin = !isAutoLogin,
                                imSign = result.data?.sign ?: ""
                            )
                        }
                        EventTracker.log(EventType.chat, "Im_Sign_res:${result.code}}")
                        if (!result.isSuccess){
                            AnalyticsTracker.track(
                                34,
                                "login"+result.code,
                                "1"
                            )
                        }

                    }
                )
            }
        } else {
            AppDialogs.showPunishDialog(context, loginInfo.punishData)
            AnalyticsTracker.track(18,"违规处罚","1")
        }
    }

    fun logout(outSdk: Boolean = false) {
        cancelPendingJobs()
        // true skips the IM SDK logout and clears at once. Otherwise clearSession runs from
        // onError and onSuccess, so the session is wiped whether the SDK logout succeeds or fails.
        if (outSdk) {
            clearSession()
        } else {
            V2TIMManager.getInstance().logout(object : V2TIMCallback {
                override fun onError(code: Int, desc: String?) {
                    clearSession()
                }

                override fun onSuccess() {
                    clearSession()
                }
            })
        }
    }

    fun isLoginInfoCompleted(): Boolean {
        // A key that was never written reads as true, so info counts as completed by default.
        return MmkvUtil.getBoolean("LOGIN_INFO_COMPLETED", true)
    }

    fun setLoginToken(token: String) {
        MmkvUtil.putString("LOGIN_TOKEN", token)
    }

    fun setImSig(imSig: String) {
        MmkvUtil.putString("IM_SIG", imSig)
    }

    /**
     * MainScope runs the launched request's callbacks on the main thread. The scope is never
     * cancelled as a whole; only the two jobs are.
     */
    private val scope = MainScope()

    /**
     * The repository is created on the first signature request.
     */
    private val client by lazy {
        UserRepository()
    }
}
