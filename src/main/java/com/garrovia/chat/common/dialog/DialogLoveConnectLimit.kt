/*
 * Shows a centred notice built from a LoveConnectLimitBean, whose type picks the actions offered:
 * type 1 shows only the go-chat button, and any other type shows the set-word and edit buttons.
 * Each button dismisses the popup and navigates only in the dismiss callback. The companion show()
 * checks the current activity, the activity stack and the user state, and returns without showing
 * anything in several cases.
 */
package com.garrovia.chat.common.dialog

import android.content.Context
import android.view.View
import databinding.LoveConnectLimitBinding
import app.domain.R
import app.route.Router
import app.ui.setClickListener
import app.user.ActivityStackManager
import app.user.RouterManager
import app.user.UserManager
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.common.net.entity.LoveConnectLimitBean
import com.lxj.xpopup.XPopup

class DialogLoveConnectLimit(context: Context, val info: LoveConnectLimitBean) : CenterPopupView(context) {

    /**
     * Nullable until onCreate() binds it, hence the safe calls below.
     */
    private var binding: LoveConnectLimitBinding? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_love_connect_limit

    override fun onCreate() {
        super.onCreate()
        binding = LoveConnectLimitBinding.bind(popupImplView)
        // with(binding) makes this nullable, so every access below goes through this?.
        with (binding) {
            this?.tvTitle?.text = info.title
            this?.tvContent?.text = info.content
            this?.tvGoChat?.visibility = if (info.type == 1) View.VISIBLE else View.GONE
            this?.tvSetWord?.visibility = if (info.type == 1) View.GONE else View.VISIBLE
            this?.tvEdit?.visibility = if (info.type == 1) View.GONE else View.VISIBLE
            this?.tvGoChat?.setClickListener { onGoChatClick() }
            this?.tvSetWord?.setClickListener { onSetWordClick() }
            this?.tvEdit?.setClickListener { onEditClick() }
        }
    }

    private fun onGoChatClick() {
        // dismissWith runs the lambda after dismissal, so navigation starts only once the popup
        // has closed; the other two buttons follow the same order.
        dismissWith {
            navigateToChat()
        }
    }

    private fun navigateToChat() {
        RouterManager.openHome()
    }

    private fun onSetWordClick() {
        dismissWith {
            navigateToAddCommonWords()
        }
    }

    private fun navigateToAddCommonWords() {
        Router.navigate("/add/commonWords")
    }

    private fun onEditClick() {
        dismissWith {
            navigateToEditUser()
        }
    }

    private fun navigateToEditUser() {
        Router.navigate("/user/edit")
    }

    companion object {
        fun show(info: LoveConnectLimitBean) {
            // Matching is by simple class name string, so renaming one of these activity classes
            // silently removes it from the check.
            ActivityStackManager.getInstance().currentActivity?.let {
                // return is a non-local return from show(), since let is inline, so no popup is
                // built.
                if ("P2PMessageActivity" == it.javaClass.simpleName) return
                if ("TopupNewActivity" == it.javaClass.simpleName) return
                if ("CertificationActivity" == it.javaClass.simpleName) return
                if ("AuthorizationAgreeActivity" == it.javaClass.simpleName) return
                if ("AuthorizationResultActivity" == it.javaClass.simpleName) return
                if ("LifePostActivity" == it.javaClass.simpleName) return
                if ("SettingsFaceunityActivity" == it.javaClass.simpleName) return
            }
            // Unlike the checks above, these look anywhere in the activity stack, not only at the
            // top.
            if (ActivityStackManager.getInstance().findActivityBySimpleName("EditUserActivity") != null) return
            if (ActivityStackManager.getInstance().findActivityBySimpleName("PictureSelectorActivity") != null) return
            // run calls these on the UserManager instance; either returning true ends show()
            // early.
            UserManager.getInstance().run {
                if (isPrivileged()) return
                if (isCallConnected()) return
            }
            // With no current activity nothing is shown.
            ActivityStackManager.getInstance().currentActivity?.let {activity ->
                XPopup.Builder(activity)
                    .asCustom(DialogLoveConnectLimit(activity, info))
                    .show()
            }
        }
    }
}
