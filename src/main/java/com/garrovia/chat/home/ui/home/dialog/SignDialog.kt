/*
 * Shows a centered daily sign-in popup that fills a row of item views from a TodaySignInRecord,
 * either passed in or fetched through the repository, and switches its two buttons depending on
 * whether today's sign-in is done. bindRecord stores the intended action in the main button's tag,
 * and the click listener set in onCreate reads that tag to choose between signing in and opening
 * the task web page. A successful sign-in opens SignInSuccessDialog with the returned data and
 * then dismisses this popup. The companion show runs an optional callback whenever the popup is
 * dismissed.
 */
package com.garrovia.chat.home.ui.home.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.core.view.forEachIndexed
import androidx.lifecycle.lifecycleScope
import app.databinding.DialogSignBinding
import app.databinding.SignItemBinding
import app.domain.H5Routes
import app.res.R
import app.ui.launchRequest
import app.ui.screenWidth
import app.user.PhoneManager
import app.user.UserManager
import manager.UserRepository
import app.user.WebNavigator
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.net.entity.SignIn
import com.garrovia.chat.common.net.entity.TodaySignInRecord
import com.garrovia.chat.common.util.AppToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback

/**
 * 签到弹窗
 */
class SignDialog(context: Context, val info: TodaySignInRecord? = null) : CenterPopupView(context) {

    /**
     * Assigned in onCreate before loadInfo runs; bindRecord reads it, so calling bindRecord before
     * the popup is created throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogSignBinding
    private val repo by lazy { UserRepository() }

    override fun getImplLayoutId() = R.layout.dialog_sign

    /**
     * The maximum width is the full screen width, so the centered popup can span the display.
     */
    override fun getMaxWidth() = context.screenWidth()

    override fun onCreate() {
        super.onCreate()
        binding = DialogSignBinding.bind(popupImplView)
        loadInfo()
        // The tag is set in bindRecord: 1 signs in and 2 opens the task page. Before any record is
        // bound the tag is null, so a click matches no branch but still reaches dismiss().
        binding.btnAction.setOnClickListener {
            when (it.tag) {
                1 -> signIn()
                2 -> WebNavigator.openWebPage(H5Routes.getTaskUrl())
                3 -> PhoneManager.getInstanceLazy().checkRealName(context)
            }
            // Tag 1 keeps the dialog open because signIn dismisses it itself, and only after
            // success; any other tag closes it straight after its branch.
            if (it.tag != 1) dismiss()
        }

        binding.btnSecondary.setOnClickListener {
            WebNavigator.openWebPage(H5Routes.getTaskUrl())
            dismiss()
        }
    }

    /**
     * 填充
     */
    @SuppressLint("ResourceAsColor")
    fun bindSignItem(
        position: Int,
        signIns: List<SignIn>,
        view: SignItemBinding
    ) {
        val signIn = signIns[position]
        // The label is 1-based, so position 0 shows "1".
        view.tvIndex.text = (position + 1).toString()
        view.ivIcon.loadImage(signIn.pic)
        // When isCheckIn is 1, the day is shown as signed, with a dimmed icon and the checked
        // background. When it is 0, the day is unsigned and gets the unchecked background. When it
        // is 2, the day is treated like 0 but keeps its current background. Any other value leaves
        // the view as it is.
        when (signIn.isCheckIn) {
            1 -> {
                view.tvNum.text = "已签到"
                view.root.setBackgroundResource(R.drawable.bg_sign_item_checked)
                view.ivIcon.alpha = 0.5f
            }

            0 -> {
                view.ivIcon.visibility = View.VISIBLE
                view.tvNum.visibility = View.VISIBLE
                view.tvNum.text = signIn.numText
                view.root.setBackgroundResource(R.drawable.bg_sign_item_unchecked)
                view.ivSigned.visibility = View.GONE
            }

            2 -> {
                view.ivIcon.visibility = View.VISIBLE
                view.tvNum.visibility = View.VISIBLE
                view.tvNum.text = signIn.numText
                view.ivSigned.visibility = View.GONE
            }
        }
    }


    /**
     * 绑定数据
     */
    fun bindRecord(record: TodaySignInRecord) {
        // Items are matched by index, so child n of layoutFemale reads signInList[n]. The list
        // must have at least as many entries as the layout has children.
        binding.layoutFemale.forEachIndexed { index: Int, view: View ->
            bindSignItem(index, record.signInList, SignItemBinding.bind(view))
        }
        // When todaySignIn is 1, the main button leads to the task page (tag 2) and the secondary
        // button is disabled. Any other value arms the sign-in action (tag 1) and moves the task
        // link to the secondary button.
        if (record.todaySignIn == 1) {
            binding.btnAction.text = subTitle
            binding.btnAction.tag = 2
            binding.btnSecondary.text = "今日已签到"
            binding.btnSecondary.isEnabled = false
        } else {
            binding.btnAction.text = "立即签到"
            binding.btnAction.tag = 1
            binding.btnSecondary.text = subTitle
            binding.btnSecondary.isEnabled = true
        }
    }


    /**
     * 签到
     */
    fun signIn() {
        // Frozen accounts get a toast and no request is sent.
        if (UserManager.getInstance().isFrozen) {
            AppToast.show(R.string.sign_in_frozen_tip)
            return
        }
        lifecycleScope.launchRequest({ repo.signIn() }, {
            // On failure nothing happens and the dialog stays open. dismiss() runs only after a
            // successful sign-in.
            if (it.isSuccess()) {
                it.data?.let { s -> SignInSuccessDialog.show(context, s) }
                dismiss()
            }
        })
    }

    private fun loadInfo() {
        // A record given to the constructor is bound directly, and the network fetch is skipped.
        info?.let { bindRecord(it); return }
        // The fetched record is bound inside the response callback. Exceptions thrown while
        // binding are caught, and a null data leaves the layout unbound.
        lifecycleScope.launchRequest({ repo.getSignInfo() }, { runCatching { it.data?.let(::bindRecord) } })
    }

    /**
     * Recomputed on each read from the current user's gender flag. bindRecord puts it on whichever
     * button leads to the task page.
     */
    private val subTitle: String
        get() = if (UserManager.getInstance().isMale) "赚更多钻石" else "赚更多现金"

    companion object {
        /**
         * The callback is called from onDismiss, so it fires however the popup closes, including
         * after a successful sign-in.
         */
        fun show(context: Context, record: TodaySignInRecord? = null, callback: (() -> Unit)? = null) {
            XPopup.Builder(context)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onDismiss(popupView: BasePopupView?) {
                        callback?.invoke()
                    }
                })
                .asCustom(SignDialog(context, record))
                .show()
        }
    }
}
