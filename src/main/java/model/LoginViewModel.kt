package model

import app.res.R
import app.ui.ClickSpan
import app.ui.getColorCompat
import app.ui.getStringRes
import app.user.WebNavigator
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.extension.setClickableSpans
import databinding.LoginCoverBinding

/**
 * The login cover page: its agreement line, beside the check box, links the user service
 * agreement and the privacy policy to their H5 pages.
 */
class LoginViewModel : BaseViewModel() {

    fun bind(binding: LoginCoverBinding) {
        val context = binding.root.context
        binding.protocolCheck.setClickableSpans(
            context.getStringRes(R.string.login_protocol),
            false,
            ClickSpan(
                context.getColorCompat(R.color.protocol_link_color),
                context.getStringRes(R.string.service_agreement),
                onClickListener = { WebNavigator.openServiceAgreement() }),
            ClickSpan(
                context.getColorCompat(R.color.protocol_link_color),
                context.getStringRes(R.string.privacy_policy),
                onClickListener = { WebNavigator.openChildPolicy() })
        )
    }
}
