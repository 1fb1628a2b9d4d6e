/*
 * Runs the login cover screen, which offers three ways in: a one-click authentication started
 * shortly after the view is built, a phone field that requests a verification code, and a WeChat
 * login button. The phone and WeChat buttons follow the same steps. First LoginChecker may block
 * the login. Next the protocol checkbox must be ticked, and a dialog can tick it. Last,
 * runWhenAllowed checks the login config before acting. Results come back through LiveData:
 * one-click and WeChat results go to LoginManager.login, and code-send results open the code page
 * or a punishment dialog. The two observeForever observers added in initListeners have to be
 * removed in onDestroy.
 */
package com.garrovia.chat.login.ui.cover

import android.Manifest
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.dialog.UpdateDialog
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.CodeResponse
import com.garrovia.chat.common.net.entity.LoginResponse
import com.garrovia.chat.common.util.AppToast
import com.tencent.mm.opensdk.modelbase.BaseResp
import databinding.LoginCoverBinding
import app.log.AnalyticsTracker
import app.log.EventTracker
import app.log.EventType
import model.LoginViewModel
import app.user.AppDialogs
import app.user.CommonConfigManager
import app.user.LoginManager
import app.user.UserManager
import app.user.WebNavigator
import login.AliLoginViewModel
import login.PhoneLoginViewModel
import login.ThirdLoginViewModel
import app.route.Router
import app.ui.setClickListener as onClick
import app.ui.requestPermissions as request
import app.util.KeyboardUtils2 as KeyboardUtils3
import util.LoginChecker
import app.util.PermissionUtil
import app.util.SpUtil
import app.log.AnalyticsTracker as PageTracker
import resource.R
import com.hjq.permissions.XXPermissions

@Route(path = "/login/loginCover")
class LoginCoverActivity : BaseActivity<LoginCoverBinding>() {

    val loginViewModel: LoginViewModel by viewModels()
    val wechatViewModel: ThirdLoginViewModel by viewModels()
    private val phoneCodeViewModel: PhoneLoginViewModel by viewModels()
    private val accountViewModel: AliLoginViewModel by viewModels()

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .navigationBarDarkIcon(true)
            .statusBarDarkFont(true, 0f)
            .init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the window does not open with the keyboard; the keyboard is
        // only raised later, by startPhoneAuth, when one-click auth is unsupported.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        super.onCreate(savedInstanceState)
        PageTracker.track("wechatpage_exposure")
    }

    override fun onDestroy() {
        super.onDestroy()
        // observeForever observers are not tied to the lifecycle, so without these removals the
        // view models would keep calling into this destroyed activity.
        wechatViewModel.loginLiveData.removeObserver(authResultObserver)
        accountViewModel.loginResult.removeObserver(loginResultObserver)
        accountViewModel.quitAuthPage()
    }

    override fun initData() {
        AnalyticsTracker.trackEvent(2)
        UpdateDialog.checkUpdate(this)
        loginViewModel.bind(binding)
    }

    override fun initView() {
        UserManager.getInstance().isUserInfoLoaded = false
        binding.phoneEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // let { Unit } throws away the lambda's result so the override keeps its Unit return
            // type.
            override fun afterTextChanged(s: Editable?) = phoneTextChangedListener(s).let { Unit }
        })

        binding.tvKF.setOnClickListener { onServiceClick(it) }
        // The post runs on the UI thread about 300 ms after initView returns, so the one-click
        // auth starts only once the layout is attached.
        binding.root.postDelayed({ startPhoneAuth(this) }, 300)

        binding.tvEnv.isVisible = false
    }

    /**
     * The button is enabled only at exactly 11 characters: at 10 it stays disabled, and at 11 it
     * is enabled and the keyboard is hidden. A null text counts as length 0.
     */
    private val phoneTextChangedListener: (Editable?) -> Unit = {
        val length = binding.phoneEdit.text?.length ?: 0
        binding.phoneLoginButton.isEnabled = length == 11

        if (length == 11) {
            KeyboardUtils3.hideKeyboard(binding.root)
        }
    }

    override fun initListeners() {
        binding.phoneLoginButton.onClick { onPhoneLoginClick(it) }

        binding.wechatLoginButton.onClick { onWechatLoginClick(it) }

        // The listener also fires when a protocol dialog ticks the box in code;
        // onProtocolCheckedChanged uses isPressed to tell the two cases apart.
        binding.protocolCheck.setOnCheckedChangeListener(::onProtocolCheckedChanged)

        wechatViewModel.loginLiveData.observeForever(authResultObserver)

        // This is observed with this activity's lifecycle, so unlike the observers above it needs
        // no manual removal; each WeChat SDK response is passed on to wechatViewModel.
        LiveEventBus.get<BaseResp>("EVENT_WX_LOGIN")
            .observe(this, Observer { handleWechatResponse(it) })

        phoneCodeViewModel.codeLiveData.observeState(this) { onSuccess { response -> handleSendCodeSuccess(response) } }

        accountViewModel.loginResult.observeForever(loginResultObserver)
    }


    /**
     * Only successful results act here. The code stores login mode 3 and sets loginType to 4 on
     * the response before handing it to LoginManager; a null data does nothing.
     */
    private val loginResultObserver = Observer<ApiResponse<LoginResponse>> { result ->
        if (result.isSuccess) {
            SpUtil.putInt("LOGIN_MODE_KEY", 3)
            result.data?.apply {
                loginType = 4
                LoginManager.login(this@LoginCoverActivity, this)

                //进行封禁后，关闭闪验页面
                if (isPunished == 1) accountViewModel.quitAuthPage()
            }
        }
    }

    private fun startPhoneAuth(activity: LoginCoverActivity) {
        // A false isSupport means one-click auth cannot be used, so focus falls back to manual
        // entry by opening the keyboard on the phone field.
        activity.accountViewModel.startOneClickAuth(activity, activity.binding) { isSupport ->
            if (!isSupport) {
                KeyboardUtils3.showKeyboard(activity.binding.phoneEdit)
            }
        }
    }

    /**
     * On success the response is passed to login, and event 50 is tracked only when isPunished is
     * 0. On failure, event 18 is tracked with the server message. A success with null data skips
     * both steps.
     */
    private val authResultObserver = Observer<ApiResponse<LoginResponse>> { result ->
        if (result.isSuccess) {
            result.data?.let {
                LoginManager.login(this@LoginCoverActivity, it)
            }
            result.data?.run {
                if (isPunished == 0) AnalyticsTracker.trackEvent(50, value = "1")
            }
        } else {
            AnalyticsTracker.trackEvent(18, result.msg, "1")
        }
    }

    private fun handleWechatResponse(resp: BaseResp) {
        wechatViewModel.onWxResponse(resp)
    }

    private fun handleSendCodeSuccess(response: CodeResponse) {
        // When isPunished is 0, the current field text is carried to the code page. Any other
        // value shows the punish dialog with punishData, and no navigation happens.
        if (response.isPunished == 0) {
            AppToast.show("验证码发送成功")
            Router.navigateWithString(
                "/login/phoneLoginCode",
                binding.phoneEdit.text.toString()
            )
        } else {
            AppDialogs.showPunishDialog(this, response.punishData)
        }
    }

    override fun createBinding(): LoginCoverBinding = LoginCoverBinding.inflate(layoutInflater)

    private fun onServiceClick(view: View) {
        WebNavigator.openCustomerService()
    }

    private fun onPhoneLoginClick(view: View) {
        // A true result blocks login: the customer-service link appears, a toast shows, and the
        // method returns before any tracking.
        if (LoginChecker.canShowLoginPage(this, true)) {
            binding.tvKF.isVisible = true
            AppToast.show("暂不允许登录，请联系客服")
            return
        }

        AnalyticsTracker.trackEvent(8)

        EventTracker.track(EventType.login, "LoginCover-->phoneLogin")

        PageTracker.track("phone_click")

        // With the box ticked, the explanation dialog shows and the code is sent through
        // runWhenAllowed. Otherwise the protocol dialog's confirm ticks the box and then runs the
        // same steps. In both cases the text is read only when the action runs.
        if (binding.protocolCheck.isChecked) {
            BaseApplication.instance.showJurisdictionDialog(6)

            runWhenAllowed {
                phoneCodeViewModel.sendCode(binding.phoneEdit.text.toString())
            }
        } else {
            BaseDialog.show(this, title = "", content = getString(R.string.login_protocol),
                confirm = "确认", onConfirm = {
                    binding.protocolCheck.isChecked = true
                    BaseApplication.instance.showJurisdictionDialog(6)
                    runWhenAllowed {
                        phoneCodeViewModel.sendCode(binding.phoneEdit.text.toString())
                    }

                })

            // Tracked only when the protocol dialog is shown, not on the ticked path.
            PageTracker.track("phonepage_permission_exposure")
        }
    }

    private fun onWechatLoginClick(view: View) {
        // Mirrors onPhoneLoginClick, except there is no exposure tracking when the protocol dialog
        // opens.
        if (LoginChecker.canShowLoginPage(this, true)) {
            binding.tvKF.isVisible = true
            AppToast.show("暂不允许登录，请联系客服")
            return
        }

        AnalyticsTracker.trackEvent(6)

        EventTracker.track(EventType.login, "LoginCover-->wechatLogin")

        PageTracker.track("wechat_click")

        if (binding.protocolCheck.isChecked) {
            BaseApplication.instance.showJurisdictionDialog(6)
            runWhenAllowed {
                wechatViewModel.startWxLogin()
            }
        } else {
            BaseDialog.show(
                this,
                title = "",
                content = getString(R.string.login_protocol),
                confirm = "确认",
                onConfirm = {
                    binding.protocolCheck.isChecked = true
                    BaseApplication.instance.showJurisdictionDialog(6)
                    runWhenAllowed {
                        wechatViewModel.startWxLogin()
                    }
                }
            )
        }
    }

    private fun onProtocolCheckedChanged(v: CompoundButton?, checked: Boolean) {
        // isPressed is true only for a user tap, so ticks made in code by the protocol dialogs
        // skip this event; event 3 is still recorded for every change, checked or not.
        if (checked && v?.isPressed == true) PageTracker.track("wechat_bottompermission_click")

        AnalyticsTracker.trackEvent(3, value = checked.toString())
    }


    // Runs the action directly when the config's amode is 2, otherwise after requesting the phone-state permission
    private fun runWhenAllowed(action: () -> Unit = {}) {
        // The action runs only inside onAllow, and the explanation dialog is dismissed before it
        // in both branches.
        CommonConfigManager.checkLoginAppConfig(
            onAllow = {
                if (it.amode == 2) {
                    BaseApplication.instance.dismissJurisdictionDialog()
                    action()
                } else {
                    // The request callback ignores both of its arguments, so the action runs when
                    // the callback fires whatever the grant result; the tips are shown right after
                    // the request starts.
                    XXPermissions.with(this).permission(Manifest.permission.READ_PHONE_STATE)
                        .request { _, _ ->
                            BaseApplication.instance.dismissJurisdictionDialog()
                            action()
                        }
                    PermissionUtil.showPermissionTips(this, Manifest.permission.READ_PHONE_STATE)
                }
            }
        )
    }
}
