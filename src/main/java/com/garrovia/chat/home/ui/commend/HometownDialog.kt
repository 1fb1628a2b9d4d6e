package com.garrovia.chat.home.ui.commend

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import databinding.DialogHometownBinding
import ok.c_2
import res.Res
import app.route.Router
import ui.setClickListener
import app.util.MmkvUtil
import app.util.TimeUtil

class HometownDialog(context: Context)
    : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return Res.Layout.dialog_hometown
    }

    override fun D() {
        super.D()
        val binding = DialogHometownBinding.bind(popupImplView)
        binding.closeButton.setClickListener { o() }
        binding.editButton.setClickListener {
            Router.navigate("/user/edit")
            o()
        }
    }

    companion object {
        fun showIfNeeded(context: Context) {
            // 0 means no stored time, so the dialog has never been shown.
            val time = MmkvUtil.getLong2("EDIT_HOMETOWN_TIME_KEY", 0)
            // show only when the dialog has not been shown today
            if (time == 0L || !TimeUtil.isToday(time)) {
                // The time is stored before showing, so closing the dialog at once still counts
                // and it returns only on a later day.
                MmkvUtil.putLong2("EDIT_HOMETOWN_TIME_KEY", System.currentTimeMillis())
                c_2.b_2(context).r(HometownDialog(context)).J()
            }
        }
    }
}
