/*
 * Centred popup that lists rule strings, one bold 14sp TextView per entry added to llRules, and
 * offers an underlined link to the real-header screen plus a close button. The verification row
 * shows only when the user is not portrait-verified.
 */
package com.garrovia.chat.common.dialog

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import databinding.EarningsRuleBinding
import app.domain.R
import app.route.Router
import app.ui.setClickListener
import app.user.UserManager
import app.util.ScreenUtil
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.XPopup

class EarningsRuleDialog(context: Context, val data: List<String>) : CenterPopupView(context) {

    private lateinit var binding: EarningsRuleBinding

    override fun getImplLayoutId(): Int = R.layout.dialog_earnings_rule

    override fun onCreate() {
        super.onCreate()
        binding = EarningsRuleBinding.bind(popupImplView)
        // Assigning flags replaces every existing paint flag with the underline flag alone, so
        // anti-aliasing has to be switched back on in the next line.
        binding.tvRealHeader.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvRealHeader.paint.isAntiAlias = true
        data.forEach {
            val textView = TextView(context)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            textView.typeface = Typeface.DEFAULT_BOLD
            textView.setTextColor(context.getColor(R.color.rule_text))
            textView.text = it
            // The cast below depends on addView having given the view LinearLayout.LayoutParams;
            // layoutParams is read only after this call.
            binding.llRules.addView(textView)
            val layoutParams = textView.layoutParams as LinearLayout.LayoutParams
            // Each rule, including the first, gets an 8dp gap above it.
            layoutParams.topMargin = ScreenUtil.dpToPx(8f)
            textView.layoutParams = layoutParams
        }
        binding.llVerify.visibility = if (UserManager.getInstance().isPortraitVerified) View.GONE else View.VISIBLE
        binding.tvRealHeader.setClickListener {
            Router.navigate("/user/realHeader")
            dismiss()
        }
        binding.ivClose.setClickListener {
            dismiss()
        }
    }

    companion object {
        fun show(context: Context, data: List<String>) {
            XPopup.Builder(context)
                .asCustom(EarningsRuleDialog(context, data))
                .show()
        }
    }
}
