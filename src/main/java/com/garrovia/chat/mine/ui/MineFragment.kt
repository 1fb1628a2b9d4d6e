package com.garrovia.chat.mine.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.user.UserInfoViewModel
import app.util.MmkvUtil
import com.garrovia.chat.common.dialog.UserStatusDialog
import app.route.RoutePaths
import app.route.Router
import app.route.WalletRoutes
import app.user.UserManager

/**
 * The main screen's "mine" tab (HOME_PAGE_KEY 2): the signed-in user's nickname and the rows to
 * my profile (/user/edit), my wallet (/wallet/index), who viewed me (/see/me), the settings page
 * (/mine/setting) and my online status.
 */
class MineFragment : Fragment() {

    private val userViewModel by viewModels<UserInfoViewModel>()
    private var nicknameView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = UserManager.getInstance().userInfo?.nickname; nicknameView = this })
            addView(row("编辑资料", RoutePaths.editPath))
            addView(row("我的钱包", WalletRoutes.walletIndexPath))
            addView(row("谁看过我", RoutePaths.seeMePath))
            addView(row("设置", RoutePaths.settingPath))
            addView(TextView(context).apply {
                text = "在线状态"
                setPadding(0, 32, 0, 32)
                // the dialog leaves keeping the status to its caller: stored per user and sent to the server
                setOnClickListener {
                    UserStatusDialog.show(requireActivity()) { status ->
                        MmkvUtil.putInt("User_Status_Key_${UserManager.instance.userId}", status)
                        userViewModel.updateUserStatus(status)
                    }
                }
            })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        userViewModel.userBaseInfoState.observe(viewLifecycleOwner) { result -> result.data?.let { nicknameView?.text = it.nickname } }
    }

    /** Each time the tab is shown it reads the current profile (an edit elsewhere may have changed it). */
    override fun onResume() {
        super.onResume()
        userViewModel.refreshUserInfo()
    }

    private fun row(title: String, path: String) = TextView(requireContext()).apply {
        text = title
        setPadding(0, 32, 0, 32)
        setOnClickListener { Router.navigate(path) }
    }
}
