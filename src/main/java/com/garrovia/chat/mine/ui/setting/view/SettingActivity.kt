/*
 * Wires each settings row to a click handler; the page holds no state of its own. Most rows
 * navigate to a path from RoutePaths. The password and real-name rows hand off to PhoneManager,
 * the invite row opens a dialog, and log out goes through SettingsViewModel. All wiring happens in
 * initListeners, while initView and initData stay empty.
 */
package com.garrovia.chat.mine.ui.setting.view

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.route.RoutePaths
import app.route.Router
import app.ui.setClickListener
import app.user.PhoneManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.dialog.InputInviteCodeDialog
import databinding.ActivitySettingBinding
import settings.SettingsViewModel

/**
 * 设置 (/mine/setting): one row per settings page of RoutePaths; the login password first proves
 * the bound phone by SMS code, real-name goes through PhoneManager.checkRealName; log out ends the
 * session; the invite code is entered in InputInviteCodeDialog.
 */
@Route(path = "/mine/setting")
class SettingActivity : BaseActivity<ActivitySettingBinding>() {

    val viewModel by viewModels<SettingsViewModel>()

    override fun createBinding(): ActivitySettingBinding = ActivitySettingBinding.inflate(layoutInflater)

    override fun initView() {}

    override fun initData() {}

    override fun initListeners() {
        binding.itemBindAccount.setClickListener { Router.navigate(RoutePaths.bindAccountPath) }
        // The activity's lifecycleScope is handed over so that the code request runs tied to this
        // page's lifetime.
        binding.itemPassword.setClickListener { PhoneManager.instance.checkAndSendCode(this, lifecycleScope) }
        binding.itemTeenager.setClickListener { Router.navigate(RoutePaths.teenagerModePath) }
        binding.itemBlack.setClickListener { Router.navigate(RoutePaths.blackPath) }
        binding.itemPermission.setClickListener { Router.navigate(RoutePaths.permissionSettingPath) }
        binding.itemPrivate.setClickListener { Router.navigate(RoutePaths.privateSettingPath) }
        binding.itemEffect.setClickListener { Router.navigate(RoutePaths.effectPath) }
        binding.itemRealName.setClickListener { PhoneManager.instance.checkRealName(this) }
        binding.itemInviteCode.setClickListener { InputInviteCodeDialog.show(this) }
        binding.itemFeedback.setClickListener { Router.navigate(RoutePaths.feedbackPath) }
        binding.itemAbout.setClickListener { Router.navigate(RoutePaths.aboutPath) }
        // Logging out is left entirely to the view model; this page does not finish itself here.
        binding.tvLogout.setClickListener { viewModel.logout() }
    }
}
