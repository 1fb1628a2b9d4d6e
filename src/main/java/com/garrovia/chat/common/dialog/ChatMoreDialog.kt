/*
 * A bottom sheet of actions for the user identified by uid: open that user's detail page through
 * the router, set a remark for them, or cancel. The companion keeps a soft reference to the last
 * sheet it showed, so a new show call first dismisses any earlier sheet that is still reachable.
 */
package com.garrovia.chat.common.dialog

import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.BottomPopupView
import databinding.ChatMoreBinding
import res.R
import app.route.Router
import app.ui.setClickListener
import app.user.UserManager
import java.lang.ref.SoftReference

class ChatMoreDialog(
    val activity:FragmentActivity,
    val uid:String
    ) : BottomPopupView(activity) {

    private lateinit var binding: ChatMoreBinding

    companion object {
        var instance: SoftReference<ChatMoreDialog>? = null

        fun show(context:FragmentActivity, uid: String) {
            // Dismisses the earlier sheet before the new one replaces it in instance.
            instance?.get()?.dismiss()
            val dialog = ChatMoreDialog(context, uid)
            com.lxj.xpopup.XPopup.Builder(context).asCustom(dialog).show()
            instance = SoftReference(dialog)
        }
    }

    override fun onCreate() {
        super.onCreate()
        binding = ChatMoreBinding.bind(popupImplView)
        bindClickListeners()
    }

    fun bindClickListeners() {
        binding.tvCancel.setClickListener(false) {
            dismiss()
        }

        binding.tvUserDetail.setClickListener {
            Router.navigateWithString(
                "/home/userDetail",
                uid
            )
            dismiss()
        }

        binding.tvSetRemark.setClickListener {
            // The remark dialog opens only when UserManager allows it, but this sheet is dismissed
            // either way.
            UserManager.instance.runIfNotRestricted {
                SetRemarkDialog.show(context, uid, null)
            }
            dismiss()
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.chat_more
    }
}
