/*
 * Binds a WeChat or Alipay account, picked by the "teller_bind_type" argument, after showing the
 * user's real-name details. On load it requests the real-name record, and its success fills the
 * icon, title and a styled tip. The bind button checks that the client app is installed before
 * asking BindAccountViewModel to start authorization. WeChat's reply arrives over LiveEventBus and
 * goes back to the view model. A successful detailResult shows a toast and routes to
 * "/wallet/teller".
 */
package com.garrovia.chat.wallet.ui.teller.fragment

import android.graphics.Color
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.bind.BindAccountViewModel
import databinding.TellerBindThirdBinding
import app.route.Router
import app.ui.setClickListener
import app.user.WebNavigator
import app.util.AppInstallChecker
import app.icon.ContextIconUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseFragment
import com.garrovia.chat.common.net.entity.MyDetailBean
import com.garrovia.chat.common.net.entity.TrueName
import com.garrovia.chat.common.util.AppToast
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import realname.RealNameViewModel
import res.R

class TellerBindThirdFragment : BaseFragment<TellerBindThirdBinding>() {

    private val bindViewModel by viewModels<BindAccountViewModel>()
    private val realNameViewModel by viewModels<RealNameViewModel>()

    // 1 = WeChat, 2 = Alipay
    private var tellerType: Int = 1

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TellerBindThirdBinding {
        return TellerBindThirdBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        arguments?.also {
            // The type and the button listener are set only when arguments exist. A bundle without
            // the key gives 0, which onBindClick treats as Alipay and showBindTip shows with an
            // empty name.
            tellerType = it.getInt("teller_bind_type", 0)
            binding.bindButton.setClickListener {
                onBindClick(it)
            }
        }
    }

    override fun initListener() {
        // The WeChat SDK response comes in under this event key. Observing with the fragment as
        // lifecycle owner stops delivery once it is destroyed.
        LiveEventBus.get<BaseResp>("EVENT_WX_LOGIN").observe(this) {
            onWxLogin(it)
        }
        // Only the success state is handled here, so a failed bind shows nothing from this
        // fragment.
        bindViewModel.detailResult.observeState(this) {
            onSuccess {
                handleDetail(it)
            }
        }
        // 实名认证
        realNameViewModel.trueNameResult.observeState(this) {
            onSuccess {
                handleTrueName(it)
            }
        }
    }

    override fun initData() {
        // The icon and title stay at their layout defaults until this request succeeds.
        realNameViewModel.loadTrueName()
    }

    private fun onBindClick(view: View) {
        activity?.run {
            // Only 1 means WeChat; every other value takes the Alipay path.
            if (tellerType == 1) {
                if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    bindViewModel.requestWechatAuth(this)
                } else {
                    AppToast.show(getString(R.string.not_install_wechat_client))
                }
            } else {
                if (AppInstallChecker.isAlipayInstalled(this)) {
                    bindViewModel.alipayBind(this)
                } else {
                    AppToast.show(getString(R.string.please_install_alipay_client))
                }
            }
        }
    }

    private fun onWxLogin(resp: BaseResp) {
        bindViewModel.onWechatAuthResp(resp)
    }

    private fun handleDetail(bean: MyDetailBean) {
        // For example, type 2 picks R.string.alipay, and that name is inserted into the success
        // toast.
        val typeName = getString(if (tellerType == 1) {
            R.string.wechat
        } else {
            R.string.alipay
        })
        AppToast.show(getString(R.string.teller_bind_success, typeName))
        // CLEAR_TOP finishes the activities above an existing wallet teller screen instead of
        // stacking a new one.
        Router.navigateWithInfo("/wallet/teller") { postCard ->
            postCard.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    private fun handleTrueName(it: TrueName) {
        // The leading spaces separate the real name from the ID number inside the tip.
        showBindTip(" ${it.trueName} ${it.idNumber}")
    }

    private fun showBindTip(tip: String) {
        val typeName = when (tellerType) {
            2 -> {
                binding.iconImage.setImageResource(R.drawable.alipay)
                getString(R.string.alipay)
            }
            1 -> {
                binding.iconImage.setImageResource(R.drawable.wechat)
                getString(R.string.wechat)
            }
            else -> ""
        }
        binding.titleText.text = getString(R.string.teller_bind_third_auth, typeName)
        val text = getString(R.string.teller_bind_third_tips, typeName, tip, typeName)
        binding.tipText.text = SpannableString(text).apply {
            // The offsets are fixed counts past the type name's length, so with a 2-character name
            // the red run covers characters 7 to 25. The formatted string must be at least that
            // long, or setSpan throws.
            setSpan(ForegroundColorSpan(Color.RED), typeName.length + 5, typeName.length + 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The last four characters become a link to customer service, drawn in the primary
            // color with no underline.
            setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color = ContextIconUtils.getColor(requireContext(), R.color.common_primary)
                }
                override fun onClick(widget: View) {
                    WebNavigator.openCustomerService()
                }
            }, text.length - 4, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Without LinkMovementMethod, the ClickableSpan would not receive taps.
        binding.tipText.movementMethod = LinkMovementMethod.getInstance()
    }
}
