/*
 * Drives login by phone number and SMS code. On init it restores the last cached phone number into
 * the phone field. Tapping send requests a code, and login runs either when the code field reaches
 * six characters or when the login button is pressed. Results come back through LiveData on
 * loginViewModel: a sent code starts the countdown or shows a punishment dialog, and a successful
 * login goes to LoginManager while SpUtil records login mode 3 and the phone number. Two more
 * observers are attached with observeForever in initListeners and removed in onDestroy; they
 * handle results from accountViewModel and smsViewModel and set loginType to 4 or 2 before calling
 * LoginManager.
 */
package com.garrovia.chat.login.ui.phone

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.LoginResponse
import com.garrovia.chat.common.util.AppToast
import databinding.ActivityPhoneLoginBinding
import app.log.AnalyticsTracker
import app.log.EventTracker
import app.log.EventType
import app.user.AppDialogs
import app.user.LoginManager
import login.AliLoginViewModel
import login.PhoneLoginViewModel
import login.ThirdLoginViewModel
import app.util.KeyboardUtils2 as KeyboardUtils3
import app.util.SpUtil
import app.ui.statusBarHeight
import app.ui.setClickListener
import app.log.AnalyticsTracker as PageTracker

/**
 * Registered with ARouter under this path, so other modules can open the screen by route string
 * instead of by class.
 */
@Route(path = "/login/phoneLogin")
class PhoneLoginActivity : BaseActivity<ActivityPhoneLoginBinding>() {

    private val loginViewModel: PhoneLoginViewModel by viewModels()
    private val smsViewModel: ThirdLoginViewModel by viewModels()

    /**
     * Read from the launching intent on first access only, and false when the extra is absent.
     */
    private val infoFlag: Boolean by lazy { intent.getBooleanExtra("INFO_KEY", false) }
    private val accountViewModel: AliLoginViewModel by viewModels()

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .navigationBarDarkIcon(true)
            .statusBarDarkFont(true, 0f)
            .init()
    }

    override fun initData() {
        AnalyticsTracker.trackEvent(9)
        // 读取缓存的手机号，回填到输入框
        val cachedPhone = SpUtil.getString(loginViewModel.phoneKey, "")
        // Blank when nothing is cached. The same key is written in the loginLiveData success
        // handler, so this is the phone number of the last successful login here.
        binding.phoneEdit.setText(cachedPhone)
        EventTracker.log(EventType.login, "PhoneLogin-->cachePhone:$cachedPhone")
        loginViewModel.bindProtocolLinks(binding)
    }

    override fun initView() {
        // Sets the title bar's top margin to the status bar height. The params are assigned back
        // so the margin change is applied.
        val layoutParams = binding.titleBar.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = statusBarHeight()
        binding.titleBar.layoutParams = layoutParams
        // The agreement box starts unchecked each time the view is initialised.
        binding.agreement.isChecked = false

        // 隐藏体验登录入口
        binding.tvGirl.visibility = View.GONE
        binding.tvBoy.visibility = View.GONE
        // Listeners stay attached even though both views are hidden above; each logs in with a
        // fixed phone and code.
        binding.tvGirl.setOnClickListener { quickLoginFirst(it) }
        binding.tvBoy.setOnClickListener { quickLoginSecond(it) }
    }

    override fun initListeners() {
        binding.root.setOnClickListener { hideKeyboard(it) }

        // Runs after every edit. The button is enabled only at exactly six characters, and
        // reaching six also hides the keyboard and submits at once. Deleting back to five disables
        // the button again.
        binding.codeEdit.addTextChangedListener(CodeTextWatcher { _ ->
            val length = binding.codeEdit.text?.length ?: 0
            binding.loginButton.isEnabled = length == 6
            if (length == 6) {
                KeyboardUtils3.hideKeyboard(binding.root)
                doLogin()
            }
        })

        binding.agreement.setOnCheckedChangeListener { button, isChecked ->
            if (binding.agreement.isPressed && isChecked) {
                PageTracker.report("phonepage_bottompermission_click")
            }
            // Unlike the report above, this fires on every change, programmatic ones included.
            AnalyticsTracker.trackEvent(12, value = isChecked.toString())
        }

        binding.sendCode.setClickListener { view ->
            AnalyticsTracker.trackEvent(10)
            EventTracker.log(EventType.login, "PhoneLogin-->verificationcode_click")
            PageTracker.report("phonepage_verificationcode_click")

            val phone = binding.phoneEdit.text?.toString()
            // A null or blank phone shows a toast and sends nothing; no other format check happens
            // here.
            if (!phone.isNullOrBlank()) {
                loginViewModel.sendCode(phone)
            } else {
                AppToast.show("请输入手机号")
            }
        }

        binding.loginButton.setClickListener { view ->
            AnalyticsTracker.trackEvent(11)
            EventTracker.log(EventType.login, "PhoneLogin-->login_click")
            PageTracker.report("phonepage_login_click")

            doLogin()
        }

        loginViewModel.codeLiveData.observeState(this) {
            onSuccess {
                // Zero means the code was sent and its countDown value drives the send button
                // timer; any other value opens the punishment dialog with punishData.
                if (it.isPunished == 0) {
                    AppToast.show("验证码已发送")
                    binding.sendCode.startCountDown(it.countDown)
                    KeyboardUtils3.showKeyboardDelayed(binding.codeEdit)
                } else {
                    // 被封禁
                    AppDialogs.showPunishDialog(this@PhoneLoginActivity, it.punishData)
                }
            }
        }

        loginViewModel.loginLiveData.observeState(this) {
            onSuccess {
                LoginManager.login(this@PhoneLoginActivity, it)
                // 保存最后登录类型
                SpUtil.putInt("LOGIN_MODE_KEY", 3)

                // 缓存当前用户手机号
                val phoneKey = loginViewModel.phoneKey
                // Saves whatever the phone field holds when the success arrives, not when the
                // request was made.
                SpUtil.putStringAsync(phoneKey, binding.phoneEdit.text?.toString())
            }
        }

        // observeForever is not bound to the lifecycle, which is why both observers are removed by
        // hand in onDestroy.
        accountViewModel.loginResult.observeForever(loginResultObserver)

        smsViewModel.loginLiveData.observeForever(smsResultObserver)
    }

    /**
     * Acts only on success with non-null data; failures are ignored. Sets loginType to 4 before
     * handing the response on.
     */
    private val loginResultObserver = Observer<ApiResponse<LoginResponse>> { response ->
        if (response.isSuccess) {
            SpUtil.putInt("LOGIN_MODE_KEY", 3)
            response.data?.let {
                it.loginType = 4
                LoginManager.login(this, it)

                // 被处罚时关闭授权页
                if (it.isPunished == 1) {
                    // Here the auth page is closed only when the user is punished, whereas
                    // smsResultObserver closes it after every successful login.
                    accountViewModel.quitAuthPage()
                }
            }
        }
    }

    private val smsResultObserver = Observer<ApiResponse<LoginResponse>> { response ->
        if (response.isSuccess) {
            response.data?.let { data ->
                SpUtil.putInt("LOGIN_MODE_KEY", 3)
                data.loginType = 2
                LoginManager.login(this@PhoneLoginActivity, data)

                accountViewModel.quitAuthPage()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PageTracker.report("phonepage_exposure")
    }

    override fun onRestart() {
        super.onRestart()
        // onRestart runs when the activity comes back from being stopped, not on first launch, so
        // this focus choice applies only on return.
        val phoneCache = SpUtil.getString(loginViewModel.phoneKey, "")
        // 有缓存手机号时聚焦验证码，否则聚焦手机号
        if (phoneCache.isNullOrBlank()) {
            KeyboardUtils3.showKeyboardDelayed(binding.phoneEdit)
        } else {
            KeyboardUtils3.showKeyboardDelayed(binding.codeEdit)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        smsViewModel.loginLiveData.removeObserver(smsResultObserver)

        accountViewModel.loginResult.removeObserver(loginResultObserver)
        // Called on every destroy, whatever the login outcome.
        accountViewModel.quitAuthPage()

        // Stops the send-code countdown so its timer does not outlive the screen.
        binding.sendCode.stopCountDown()
    }

    /**
     *  体验登录女生账号
     */
    private fun quickLoginFirst(view: View) {
        loginViewModel.loginByPhone("10000000001", "000000")
    }

    /**
     *  体验登录男账号
     */
    private fun quickLoginSecond(view: View) {
        loginViewModel.loginByPhone("10000000002", "000000")
    }

    /*
     * 隐藏键盘
     */
    private fun hideKeyboard(view: View) {
        KeyboardUtils3.hideKeyboard(view)
    }

    /**
     * Null text becomes an empty string. This method checks neither code length nor the agreement
     * box before calling loginByPhone.
     */
    private fun doLogin() {
        val phone = binding.phoneEdit.text?.toString()
        val code = binding.codeEdit.text?.toString()

        loginViewModel.loginByPhone(phone ?: "", code ?: "")
    }

    override fun createBinding(): ActivityPhoneLoginBinding {
        return ActivityPhoneLoginBinding.inflate(layoutInflater)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Adapts TextWatcher to one lambda called from afterTextChanged; the other two callbacks are
     * empty.
     */
    private class CodeTextWatcher(
        private val listener: (s: Editable?) -> Unit
    ) : TextWatcher {

        override fun afterTextChanged(s: Editable?) {
            listener(s)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }
}
