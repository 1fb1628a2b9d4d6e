/*
 * Shows a centered popup asking the user to edit their hometown; close only dismisses, edit opens
 * the user edit route and then dismisses. showIfNeeded limits it to once per day by comparing a
 * stored timestamp with today.
 */
package com.garrovia.chat.home.ui.commend

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import databinding.DialogHometownBinding
import com.lxj.xpopup.XPopup
import res.R
import app.route.Router
import app.ui.setClickListener
import app.util.MmkvUtil
import app.util.TimeUtil

class HometownDialog(context: Context)
    : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_hometown
    }

    override fun onCreate() {
        super.onCreate()
        // Binds to the view inflated from getImplLayoutId.
        val binding = DialogHometownBinding.bind(popupImplView)
        binding.closeButton.setClickListener { dismiss() }
        binding.editButton.setClickListener {
            Router.navigate("/user/edit")
            dismiss()
        }
    }

    companion object {
        fun showIfNeeded(context: Context) {
            val time = MmkvUtil.getLong("EDIT_HOMETOWN_TIME_KEY", 0)
            // show only when the dialog has not been shown today
            if (time == 0L || !TimeUtil.isToday(time)) {
                // The time is saved before showing, so a popup closed at once still counts for
                // today.
                MmkvUtil.putLong("EDIT_HOMETOWN_TIME_KEY", System.currentTimeMillis())
                XPopup.Builder(context).asCustom(HometownDialog(context)).show()
            }
        }
    }
}
