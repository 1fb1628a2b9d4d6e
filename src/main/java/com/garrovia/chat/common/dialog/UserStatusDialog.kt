/*
 * Bottom sheet that lets the user pick one of three statuses, reported as 1, 2 or 3 through
 * onStatusChanged just before the sheet closes. Callers go through show. onCreate wires the three
 * rows to their handlers and pre-selects one row from the value stored in MMKV for the current
 * user id.
 */
package com.garrovia.chat.common.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import app.util.MmkvUtil
import com.noober.background.view.BLLinearLayout
import app.domain.R
import app.user.UserManager

/**
 * 设置用户状态
 */
class UserStatusDialog(
    val activity: FragmentActivity,
    val onStatusChanged: (Int) -> Unit
) : BottomPopupView(activity) {
    companion object {
        /**
         * Uses the default XPopup builder options, so an outside tap can close the sheet without
         * any status being reported.
         */
        fun show(context: FragmentActivity, onStatusChanged: (Int) -> Unit) {
            val userStatusDialog = UserStatusDialog(context, onStatusChanged)
            XPopup.Builder(context)
                .asCustom(userStatusDialog)
                .show()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_user_status

    /**
     * Each handler ignores the clicked view, and the callback runs before dismiss.
     */
    private fun selectStatusOne(view: View) {
        onStatusChanged(1)
        dismiss()
    }

    private fun selectStatusTwo(view: View) {
        onStatusChanged(2)
        dismiss()
    }

    private fun selectStatusThree(view: View) {
        onStatusChanged(3)
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()
        val catLayoutStatusOne = findViewById<BLLinearLayout>(R.id.catLayout_status_one)
        val catLayoutStatusTwo = findViewById<BLLinearLayout>(R.id.catLayout_status_two)
        val catLayoutStatusThree = findViewById<BLLinearLayout>(R.id.catLayout_status_three)
        catLayoutStatusOne.setOnClickListener(this::selectStatusOne)
        catLayoutStatusTwo.setOnClickListener(this::selectStatusTwo)
        catLayoutStatusThree.setOnClickListener(this::selectStatusThree)
        // A missing key reads as 1. Any stored value other than 1 or 2, such as 0 or 7, highlights
        // the third row.
        when (MmkvUtil.getInt(
            "User_Status_Key_${UserManager.instance.userId}",
            1
        )) {
            1 -> catLayoutStatusOne.isSelected = true
            2 -> catLayoutStatusTwo.isSelected = true
            else -> catLayoutStatusThree.isSelected = true
        }
    }
}
