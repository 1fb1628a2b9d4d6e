/*
 * Lets the user enter a phone number and request an SMS code, with the flow chosen by the integer
 * SITE_KEY extra. For SITE_KEY 2 the button calls bindPhone with 5, and for 3 or 14 it calls
 * sendCode with 2. A success from the view model's code state shows a toast and routes to
 * /login/phoneCode with the number, SITE_KEY and the returned countdown. A VIEW_ERROR shows its
 * message inline, and a BIND_PHONE_SUCCESS event closes the screen.
 */
package com.garrovia.chat.login.ui.verify

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import app.ui.getStringRes
import app.util.KeyboardUtils2 as KeyboardUtils
import viewutil.ViewClickListener
import app.route.Router
import res.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.http.entity.HttpError
import com.garrovia.chat.common.util.AppToast
import databinding.ActivityPhoneVerifyBinding
import viewmodel.PhoneVerifyViewModel

@Route(path = "/login/phoneVerify")
class PhoneVerifyActivity : BaseActivity<ActivityPhoneVerifyBinding>() {

    val viewModel: PhoneVerifyViewModel by viewModels()

    val clickListener: ViewClickListener = object : ViewClickListener() {
        override fun onViewClick(view: View?) {
            // The number is read on every click, before the id is checked, so the request uses the
            // text as it is at that moment.
            val phoneNum = binding.phoneEdit.text.toString()
            when (view?.id) {
                R.id.titleLeftIv -> {
                    // 返回
                    finish()
                }

                R.id.rootLl -> {
                    // 收起键盘
                    KeyboardUtils.hideKeyboard(view)
                }

                R.id.loginButton -> {
                    // 获取验证码
                    when (siteKey) {

                        // Both branches send the same text; only the view model method and its
                        // second argument differ by siteKey.
                        2 -> viewModel.bindPhone(phoneNum, 5)

                        3,
                        14 -> viewModel.sendCode(phoneNum, 2)
                    }
                }
            }
        }
    }

    /**
     * Read on first use; a missing extra gives 0, which matches no branch here or in refreshTexts,
     * so the button does nothing and the titles stay as inflated.
     */
    val siteKey by lazy {
        intent.getIntExtra("SITE_KEY", 0)
    }

    override fun createBinding() = ActivityPhoneVerifyBinding.inflate(layoutInflater)

    override fun initView() {
        // 首次设置文字内容
        refreshTexts()
    }

    override fun initListeners() {

        setClickListeners(clickListener, binding.rootLl, binding.titleLeftIv, binding.loginButton)


        viewModel.codeState().observeState(this) {
            onSuccess { bean ->
                AppToast.show("短信验证码已发送")
                Router.navigateWithStringInfo(
                    "/login/phoneCode",
                    binding.phoneEdit.text.toString()
                ) {
                    // The countdown comes from the success result, and SITE_KEY is forwarded
                    // unchanged so the next screen sees the same flow.
                    it.withInt("SITE_KEY", siteKey)
                        .withInt("COUNT_DOWN_KEY", bean.countDown)
                }
            }
            onError { code, message ->

                when (code) {
                    // Other error codes fall through with no feedback on this screen.
                    HttpError.VIEW_ERROR.code -> {
                        binding.errorTv.visibility = View.VISIBLE
                        binding.errorTv.text = message
                    }
                }
            }
        }


        // 编辑时的错误提示
        binding.phoneEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // After any edit, lengths such as 10 or 12 disable the button, so taps only send
                // 11-character input.
                binding.loginButton.isEnabled = s != null && s.length == 11 // 简单判断手机号长度，只判断11位
                if (s != null && s.length == 0) binding.errorTv.visibility = View.GONE // 隐藏已输入号码长度为0时的错误
            }
        })


        // 绑定手机成功
        LiveEventBus.get<Boolean>("BIND_PHONE_SUCCESS").observe(this@PhoneVerifyActivity) {
            // The event's Boolean value is ignored; any post closes this screen while the observer
            // is tied to its lifecycle.
            finish()
        }

    }

    override fun initData() {
    }


    /**
     * Called once from initView; any other siteKey leaves both text views untouched.
     */
    fun refreshTexts() {
        when (siteKey) {

            2 -> {
                binding.titleTv.text = getStringRes(R.string.ii)
                binding.subtitleTv.text = getStringRes(R.string.ci)
            }

            3,
            14 -> {
                binding.titleTv.text = getStringRes(R.string.X6)
                binding.subtitleTv.text = getStringRes(R.string.W6)
            }

        }
    }

}
