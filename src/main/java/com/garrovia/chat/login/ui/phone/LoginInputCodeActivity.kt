/*
 * Runs the screen where the user enters a phone verification code. It shows the phone number from
 * the intent and enables confirm only at exactly four characters. Login and resend requests go
 * through PhoneLoginViewModel, and their results come back through the two LiveData observers. On
 * login success the observer saves the login mode and phone number; on resend it restarts the
 * countdown or shows a punishment dialog.
 */
package com.garrovia.chat.login.ui.phone

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.WindowManager
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.util.AppToast
import databinding.ActivityLoginInputCodeBinding
import login.PhoneLoginViewModel
import app.user.AppDialogs
import app.user.LoginManager
import app.util.KeyboardUtils2 as KeyboardUtils3
import app.util.SpUtil as UserRepository
import app.ui.setClickListener as singleClick
import app.log.AnalyticsTracker as Analytics

@Route(path = "/login/phoneLoginCode")  //页面路由
class LoginInputCodeActivity : BaseActivity<ActivityLoginInputCodeBinding>() {

    //初始化 ViewModel 和 intent 传递的参数
    private val viewModel by viewModels<PhoneLoginViewModel>()
    /**
     * Read lazily on first use and may be null; the ViewModel calls pass an empty string in that
     * case.
     */
    private val info by lazy { intent.getStringExtra("INFO_KEY") }

//    当文本改变时，获取文本长度，若输入了4个字符，启用确认按钮，并隐藏键盘
    private val textListener = { editable: Editable? ->
        val count = binding.etCode.text?.length ?: 0
        binding.btnConfirm.isEnabled = count == 4
        if (count == 4) {
            KeyboardUtils3.hideKeyboard(binding.root)//隐藏键盘
        }
    }

    override fun initView() {
        binding.tvPhone.text = info.toString()   //显示手机号

        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Only afterTextChanged forwards to textListener, so the check runs once per edit
                // on the final text.
                textListener.invoke(s)
            }
        })

// 设置发送验证码和确认按钮点击事件
        binding.btnConfirm.setOnClickListener {
            viewModel.loginByPhone(info ?: "", binding.etCode.text.toString())
        }
        // Starts at 60 on entering the screen; each successful resend restarts it with the
        // server's countDown.
        binding.tvResend.startCountDown(60)
        binding.tvResend.singleClick {
            viewModel.sendCode(info ?: "")
        }
    }

    override fun initData() {

    }

    override fun observeData() {
        viewModel.loginLiveData.observeState(this) {
            onSuccess {
                LoginManager.login(this@LoginInputCodeActivity, it)
                UserRepository.putInt("LOGIN_MODE_KEY", 3)
                UserRepository.saveLoginPhone(viewModel.phoneKey, info)
            }
        }
        viewModel.codeLiveData.observeState(this) {
            onSuccess {
                // Only 0 counts as sent; any other value shows the punishment dialog and leaves
                // the countdown alone.
                if (it.isPunished == 0) {
                    AppToast.show("验证码已发送")
                    binding.tvResend.startCountDown(it.countDown)
                    KeyboardUtils3.showKeyboardDelayed(binding.etCode)
                } else {
                    AppDialogs.showPunishDialog(this@LoginInputCodeActivity, it.punishData)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the keyboard stays hidden when the window first appears.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        super.onCreate(savedInstanceState)
        Analytics.onEvent("wechatpage_exposure")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown from ticking after the activity is gone.
        binding.tvResend.cancelCountDown()
    }

    override fun createBinding(): ActivityLoginInputCodeBinding {
        return ActivityLoginInputCodeBinding.inflate(layoutInflater)
    }
}
