/*
 * A view model for phone login that sends a verification code and logs in through a lazily created
 * repository, with each call running in a coroutine started by the base class's launch. Each
 * result is posted to its LiveData first, and then an analytics event is recorded depending on
 * success or failure. A login first asks LoginManager to cancel its pending jobs and then stores
 * the new job there, while code sending is never registered with LoginManager. It also turns the
 * protocol text into three clickable links.
 */
package login

import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.extension.setClickableSpans
import com.garrovia.chat.common.net.entity.CodeResponse
import com.garrovia.chat.common.net.entity.LoginResponse
import app.log.AnalyticsTracker
import databinding.ActivityPhoneLoginBinding as PhoneLoginBinding
import app.res.R
import app.user.LoginManager
import app.user.WebNavigator
import app.ui.ClickSpan
import app.ui.getColorCompat
import app.ui.getStringRes
import unnamed.ResultLiveData

class PhoneLoginViewModel : BaseViewModel() {

    val phoneKey: String = "LOGIN_PHONE_KEY"
    val codeLiveData = ResultLiveData<CodeResponse>()
    val loginLiveData = ResultLiveData<LoginResponse>()
    /**
     * The repository is not built until the first sendCode or loginByPhone call reads it.
     */
    private val repositoryLazy = lazy { PhoneLoginRepo() }
    val repository by repositoryLazy

    /**
     * 协议链接绑定
     */
    fun bindProtocolLinks(binding: PhoneLoginBinding) {
        val context = binding.root.context
        // All three spans use the same link colour, each opens a different page through
        // WebNavigator, and isLast is passed as false.
        binding.protocolTv.setClickableSpans(
            data = context.getStringRes(R.string.login_protocol_text),
            isLast = false,
            ClickSpan(
                context.getColorCompat(R.color.protocol_link_color),
                context.getStringRes(R.string.user_help),
                onClickListener = { WebNavigator.openHelp() }),
            ClickSpan(
                context.getColorCompat(R.color.protocol_link_color),
                context.getStringRes(R.string.service_agreement),
                onClickListener = { WebNavigator.openServiceAgreement() }),
            ClickSpan(
                context.getColorCompat(R.color.protocol_link_color),
                context.getStringRes(R.string.child_policy),
                onClickListener = { WebNavigator.openChildPolicy() })
        )
    }

    /**
     *使用手机号码登录，内部有起协程
     * @param phone 手机号
     * @param code 验证码
     */
    fun loginByPhone(phone: String, code: String) {
        // Pending jobs are cancelled before launching, so a repeated login replaces the job that
        // LoginManager holds.
        LoginManager.cancelPendingJobs()
        LoginManager.pendingJob = launch({ repository.loginByPhone(phone, code) }, { result ->
            loginLiveData.value = result
            if (!result.isSuccess()) {
                AnalyticsTracker.trackEvent(
                    18,
                    result.code.toString(),
                    "4"
                )
            } else {
                // The event fires only when data is present and isPunished is exactly 0, because
                // null data compares unequal to 0.
                if (result.data?.isPunished == 0)
                    AnalyticsTracker.trackEvent(50, value = "4")
            }
        })
    }


    /**
     * 发送验证码，内部有起协程
     *
     * @param phone 手机号
     */
    fun sendCode(phone: String) {
        // This job is not stored in LoginManager, so a later loginByPhone does not cancel a code
        // request that is still running.
        launch({ repository.sendCode(phone) }, { result ->
            codeLiveData.value = result
            if (!result.isSuccess()) {
                AnalyticsTracker.trackEvent(
                    32,
                    result.code.toString()
                )
            } else {
                AnalyticsTracker.trackEvent(53)
            }
        })
    }

}
