/*
 * Shows a verification-code screen for a phone number passed in the launching intent, and chooses
 * every action by the integer siteType from the same intent. The resend countdown starts when the
 * view is built and restarts whenever the view model's code state succeeds. Finishing code entry
 * calls login, phone binding or a generic check, depending on siteType. Results come back through
 * view-model states observed in observeData, which store the token or the user's phone, navigate
 * onward and close the screen.
 */
package com.garrovia.chat.login.ui.code

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseActivity
import databinding.PhoneCodeBinding
import login.R
import app.route.Router
import app.ui.getStringRes
import app.ui.maskPhoneNumber
import app.user.AppDialogs
import app.user.LoginManager
import app.user.UserManager
import app.util.ClickDebouncer
import app.util.KeyboardUtils2 as KeyboardUtils3
import viewmodel.PhoneCodeViewModel

@Route(path = "/login/phoneCode")
class PhoneCodeActivity : BaseActivity<PhoneCodeBinding>() {

    val viewModel by viewModels<PhoneCodeViewModel>()
    /**
     * A missing extra gives an empty string, and every request and the masked label then use that
     * empty value.
     */
    val phone by lazy { intent.getStringExtra("INFO_KEY") ?: "" }
    /**
     * A missing extra gives 0, which falls into every else branch: resend uses type 2, the default
     * title is shown, and finishing entry calls checkCode.
     */
    val siteType by lazy { intent.getIntExtra("SITE_KEY", 0) }
    /**
     * Countdown length in the units startCountDown expects; 60 when the extra is absent.
     */
    val countDown by lazy { intent.getIntExtra("COUNT_DOWN_KEY", 60) }

    /**
     * Dispatches debounced clicks by view id; a null view matches no branch and does nothing.
     */
    val clickListener = object : ClickDebouncer() {
        override fun onSingleClick(v: View?) {
            when (v?.id) {
                R.id.loginPasswordTv -> {
                    // Opens the password-login page with SITE_KEY 7; CLEAR_TOP closes any
                    // activities above an existing instance of that page in the task.
                    Router.navigateWithInfo("/login/loginCover") {
                        it.withInt("SITE_KEY", 7)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                }
                R.id.resendCDT -> { // 重新获取验证码
                    // 按页面来源决定验证码类型
                    when (siteType) {
                        1, 2 -> {
                            viewModel.sendLoginCode(phone)
                        }
                        8 -> {
                            viewModel.sendPhoneCode(3, phone)
                        }
                        9 -> {
                            viewModel.sendPhoneCode(4, phone)
                        }
                        10 -> {
                            viewModel.sendPhoneCode(6, phone)
                        }
                        else -> {
                            viewModel.sendPhoneCode(2, phone)
                        }
                    }
                }
                R.id.titleLeftIv -> {
                    finish()
                }
                R.id.rootLl -> { // 点击空白
                    KeyboardUtils3.hideKeyboard(v)
                }
            }
        }
    }

    override fun initData() {

    }

    override fun createBinding() = PhoneCodeBinding.inflate(layoutInflater)

    override fun initView() {
        binding.apply {
            // One debounced listener serves all four views, so the when block above must cover
            // each id.
            setClickListeners(clickListener, rootLl, titleLeftIv, loginPasswordTv, resendCDT)
            viewModel.attachBinding(this)
            KeyboardUtils3.showKeyboardDelayed(binding.code1Edit)

            // Builds the label as the string resource, one space, then the masked number.
            phoneTv.text = getStringRes(R.string.phone_code_phone_label) + " " + phone.maskPhoneNumber()
            // The first countdown runs on open without this screen sending a code.
            binding.resendCDT.startCountDown(countDown)
        }
        updateTitle()
    }

    /**
     * Only siteType 1 reveals the password-login link; 2 gets the alternate title.
     */
    fun updateTitle() {
        when (siteType) {
            1 -> {
                binding.titleTv.text = getStringRes(R.string.phone_code_title)
                binding.loginPasswordTv.visibility = View.VISIBLE
            }
            2 -> {
                binding.titleTv.text = getStringRes(R.string.phone_code_alt_title)
            }
            else -> {
                binding.titleTv.text = getStringRes(R.string.phone_code_title)
            }
        }
    }

    override fun observeData() {
        // Routes the entered code: 1 or 2 log in, 3 or 14 bind the phone, any other type is
        // checked with siteType passed along.
        binding.codeEdit.setOnDone {
            when (siteType) {
                1, 2 -> {
                    viewModel.loginByCode(phone, it)
                }
                3, 14 -> {
                    viewModel.bindPhone(phone, it)
                }
                else -> {
                    viewModel.checkCode(it, siteType)
                }
            }
        }
        viewModel.codeState().observeState(this) {
            onSuccess {
                // Restarts with the countdown value carried in the result, not the intent's value.
                binding.resendCDT.startCountDown(it.countDown)
            }
        }
        viewModel.loginState().observeState(this) {
            onSuccess {
                // A null token is stored as an empty string.
                LoginManager.setLoginToken(it.token ?: "") // 保存登陆token

                // For other siteTypes a login result only saves the token.
                if (siteType == 1 || siteType == 2) {
                    if (it.isPunished == 0) {
                        // A new, unpunished user is sent to the info page and this screen closed;
                        // a returning one is logged in.
                        if (it.isNew) { // 新用户
                            Router.navigateWithParcelable("/login/info", it)
                            finish()
                        } else {
                            LoginManager.login(this@PhoneCodeActivity, it)
                        }
                    } else {
                        AppDialogs.showPunishDialog(this@PhoneCodeActivity, it.punishData)
                    }
                }
            }
        }
        viewModel.checkState().observeState(this) {
            onSuccess { finish() }
        }
        viewModel.bindState().observeState(this) {
            onSuccess {
                // siteType 14 also opens real-name verification before this screen closes.
                if (siteType == 14) {
                    Router.navigate("/user/realName")
                }
                // The cached phone is updated only when user info exists, though the cache is
                // saved and the event posted either way.
                UserManager.getInstance().userInfo?.let {
                    it.phone = phone
                }
                UserManager.getInstance().saveUserCache() // 保存用户信息
                LiveEventBus.get<Boolean>("BIND_PHONE_SUCCESS").post(true)
                finish()
            }
        }
    }

    override fun onDestroy() {
        KeyboardUtils3.hideKeyboard(binding.root)
        super.onDestroy()
    }
}
