/*
 * Collects a phone number, bank card number, name and an optional further card number, then asks
 * TellerBindBankViewModel to bind the bank card. Each field's text watcher hides that field's
 * error tip and re-checks whether submit is enabled. Submit is blocked until the agreement
 * checkbox is ticked. The bankcardState result drives the outcome: success navigates to a
 * phone-code route with the phone and a countdown, and a field-targeted error shows the server
 * message under one input. A true-name lookup started in initData prefills and locks the name
 * field and renders a partly coloured, partly clickable notice.
 */
package com.garrovia.chat.wallet.ui.teller.fragment

import android.graphics.Color
import android.text.Editable
import android.text.Html
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.viewModels
import com.lxj.xpopup.core.BasePopupView
import com.garrovia.chat.common.base.BaseFragment
import com.garrovia.chat.common.dialog.LoadingDialog
import com.garrovia.chat.common.http.entity.HttpError
import com.garrovia.chat.common.util.AppToast
import app.domain.H5Routes
import databinding.FragmentTellerBindBankBinding
import app.user.WebNavigator
import app.route.Router
import app.ui.setClickListener
import app.icon.ContextIconUtils
import viewmodel.TellerBindBankViewModel
import wallet.R

class TellerBindBankFragment : BaseFragment<FragmentTellerBindBankBinding>() {
    /**
     * Obtained with viewModels(), so it is scoped to this fragment and survives configuration
     * changes along with it.
     */
    private val viewModel: TellerBindBankViewModel by viewModels()
    /**
     * Read from the "MORE_CARD" argument in initView. A value of 1 makes showRealName use the
     * shorter template; any other value, including the default 0 when the argument is absent, uses
     * the longer one.
     */
    var moreCard = 0
    /**
     * Kept so a repeated submit can dismiss the previous dialog before opening another, and so
     * both result handlers can close it; it is reset to null after each dismiss.
     */
    private var loadingDialog: BasePopupView? = null
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTellerBindBankBinding {
        return FragmentTellerBindBankBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        arguments?.let {
            moreCard = it.getInt("MORE_CARD", 0)
        }
        binding.etPhoneNumber.setInputType(InputType.TYPE_CLASS_NUMBER)
        binding.etBankCardNumber.setInputType(InputType.TYPE_CLASS_NUMBER)
        binding.btnSubmit.setClickListener { onSubmitClick(it) }
        binding.cbAgreement.setOnCheckedChangeListener { buttonView, isChecked ->
            onAgreementChecked(
                buttonView, isChecked
            )
        }
        binding.tvHelp.setClickListener { onHelpClick(it) }
        // All four watchers act only in afterTextChanged. Each hides its own field's tip, because
        // a server message no longer applies once that text is edited, and then recomputes whether
        // submit is enabled.
        binding.etBankCardNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                binding.tvBankTip.visibility = View.GONE
                refreshSubmitButton()
            }

        })
        binding.etPhoneNumber.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                binding.tvPhoneTip.visibility = View.GONE
                refreshSubmitButton()
            }

        })
        binding.etName.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                binding.tvNameTip.visibility = View.GONE
                refreshSubmitButton()
            }

        })
        binding.etCardNumber.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                binding.tvCardTip.visibility = View.GONE
                refreshSubmitButton()
            }

        })

    }

    /**
     * Submit is enabled only when every required field is non-empty, and the card-number field
     * counts only while clCard is visible. For example, with clCard gone, filling the bank card,
     * phone and name enables the button even if etCardNumber is empty. The bank card field is
     * judged by its inputCleaner() result, not its raw text.
     */
    fun refreshSubmitButton() {
        val selected = if (binding.clCard.visibility == View.VISIBLE) {
            binding.etBankCardNumber.inputCleaner().isNotEmpty() && binding.etPhoneNumber.text.isNotEmpty() && binding.etName.text.isNotEmpty() && binding.etCardNumber.text.isNotEmpty()
        } else {
            binding.etBankCardNumber.inputCleaner().isNotEmpty() && binding.etPhoneNumber.text.isNotEmpty() && binding.etName.text.isNotEmpty()
        }
        binding.btnSubmit.isEnabled = selected
    }

    private fun onHelpClick(view: View) {
        WebNavigator.openWebPage(H5Routes.getSharingEconomyUrl())

    }

    /**
     * Restores the normal agreement text only when the box is ticked. Unticking leaves the current
     * text, so a warning set by onSubmitClick stays until the box is ticked again.
     */
    private fun onAgreementChecked(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            binding.cbAgreement.setText(R.string.teller_agreement_text)
        }
    }

    private fun onSubmitClick(view: View) {
        if (!binding.cbAgreement.isChecked) {
            // Shows an HTML-formatted tip in place of the checkbox label and returns, so nothing
            // reaches the view model.
            binding.cbAgreement.text = Html.fromHtml(getString(R.string.teller_agreement_unchecked_tip))
            return
        }
        // The loading dialog appears only while an activity is attached, but the bind request
        // below is sent in either case.
        activity?.let {
            // 取消旧的 loading dialog
            loadingDialog?.let { dialog ->
                dialog.dismiss()
                loadingDialog = null
            }
            loadingDialog = LoadingDialog.show(it, getString(R.string.teller_bind_loading))
        }
        // The bank card number goes through inputCleaner(), matching the check in
        // refreshSubmitButton; the other three values are sent as raw text. The result comes back
        // through the bankcardState observer.
        viewModel.bindBankCard(
            binding.etPhoneNumber.text.toString(),
            binding.etBankCardNumber.inputCleaner(),
            binding.etName.text.toString(),
            binding.etCardNumber.text.toString()
        )

    }

    override fun initListener() {
        viewModel.bankcardState().observeState(this) {
            onSuccess { bankResp ->
                loadingDialog?.dismiss()
                loadingDialog = null
                AppToast.show(getString(R.string.teller_bind_success))
                // The phone is read again from the field at success time, so any edit made after
                // submitting is what gets forwarded.
                val phone = binding.etPhoneNumber.text.toString()
                Router.navigateWithStringInfo("/login/phoneCode", phone) { postcard ->
                    postcard.withInt("SITE_KEY", 13)
                    postcard.withInt("COUNT_DOWN_KEY", bankResp.countDown!!)
                }
            }
            onError {
                // Only VIEW_ERROR responses that carry data get an inline tip; any other error
                // just closes the dialog below.
                if (it.code == HttpError.VIEW_ERROR.code) {
                    val msg = it.msg
                    val cardResp = it.data
                    cardResp?.let {
                        // showPosition selects which of the three tips shows the message and hides
                        // the other two. An unrecognised value changes no tip, and tvCardTip is
                        // never set on this path.
                        when (it.showPosition) {
                            "cardNo" -> {
                                binding.tvBankTip.text = msg
                                binding.tvBankTip.visibility = View.VISIBLE
                                binding.tvPhoneTip.visibility = View.GONE
                                binding.tvNameTip.visibility = View.GONE
                            }

                            "mobile" -> {
                                binding.tvPhoneTip.text = msg
                                binding.tvBankTip.visibility = View.GONE
                                binding.tvPhoneTip.visibility = View.VISIBLE
                                binding.tvNameTip.visibility = View.GONE
                            }

                            "trueName" -> {
                                binding.tvNameTip.text = msg
                                binding.tvBankTip.visibility = View.GONE
                                binding.tvPhoneTip.visibility = View.GONE
                                binding.tvNameTip.visibility = View.VISIBLE
                            }
                        }
                    }
                }
                loadingDialog?.dismiss()
                loadingDialog = null
            }
        }
        viewModel.trueNameState().observeState(this) {
            onSuccess {
                // setText triggers the name watcher, which hides tvNameTip and re-runs
                // refreshSubmitButton with the prefilled name.
                binding.etName.isEnabled = false
                binding.etName.setText(it.trueName)
                showRealName(" ${it.trueName} ${it.idNumber}")
            }
        }
    }

    fun showRealName(realName: String) {
        // The default template places the label on both sides of realName, while
        // teller_real_name_content1 takes the label once.
        var showStr = getString(
            R.string.teller_real_name_content, "银行卡账号", realName, "银行卡账号"
        )
        if (moreCard == 1) {
            showStr = getString(
                R.string.teller_real_name_content1, "银行卡账号", realName
            )
        }
        val spannableString = SpannableString(showStr)
        // Offsets 10 to 28 are coloured red whatever the formatted string holds, so the template
        // and the inserted values decide which text falls inside that range.
        spannableString.setSpan(
            ForegroundColorSpan(Color.RED),
            10,
            28,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Makes the last four characters a link drawn in teller_link_color without an underline. A
        // 40-character string, for example, gets a span from 36 to 40.
        spannableString.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextIconUtils.getColor(requireContext(), R.color.teller_link_color)
            }

            override fun onClick(widget: View) {
                WebNavigator.openCustomerService()
            }

        }, showStr.length - 4, showStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvAgreement.text = spannableString
        // Without LinkMovementMethod, the ClickableSpan would not receive taps.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initData() {
        // The lookup result is handled by the trueNameState observer registered in initListener.
        viewModel.loadTrueName()
    }
}
