/*
 * Settings screen for message permissions, where a switch writes the isEnableFateRecommend flag
 * and rows open system screens for notifications, the floating window and other permissions. On
 * creation it may show a permission dialog followed by an overlay dialog. Each onResume refreshes
 * the notification and floating-window rows from the current checks.
 */
package com.garrovia.chat.mine.ui.permissionset.view

import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import com.alibaba.android.arouter.facade.annotation.Route
import app.chat.binding.SettingsBinding
import app.ui.ClickSpan
import app.ui.getColorCompat
import app.ui.getStringRes
import app.user.AppDialogs
import app.user.WebNavigator
import app.util.FeatureGate
import util.PermissionNavigator
import com.garrovia.chat.common.extension.setClickableSpans
import res.R

@Route(path = "/permission/setting/")
class MsgPermissionSetActivity : BasePermissionActivity<SettingsBinding>() {

    private fun onPermissionChecked(button: CompoundButton, on: Boolean) {
        // Only pressed, user-made toggles are submitted, so setting isChecked from the loaded
        // result in initListeners does not send the value back; on maps to 1 and off to 0.
        if (button.isPressed) {
            onItemSelect { isEnableFateRecommend = if (on) 1 else 0 }
        }
    }


    override fun initView() {
        binding.run {
            bindClickListeners(this@MsgPermissionSetActivity, itemWhiteList, itemTopWindow, itemFloatWindow, itemNotification)
        }
        binding.tvHelp.setClickableSpans(getStringRes(R.string.Tl), false,
            ClickSpan(color = getColorCompat(R.color.w0), key = "《帮助说明》") {
                WebNavigator.openUserAgreement()
            })

        binding.switchButton.setOnCheckedChangeListener { compoundButton, b ->
            onPermissionChecked(compoundButton,b)
        }
        val isAccessibilitySettingsOn = FeatureGate.isFeatureEnabled(this)
        val canDrawOverlays = Settings.canDrawOverlays(this)
        // Both checks are taken before any dialog opens. When the gate is off, the overlay dialog
        // waits for the permission dialog's callback; otherwise it is shown at once, so initView
        // shows at most one overlay dialog.
        if (!isAccessibilitySettingsOn){
            AppDialogs.showPermissionDialog(this){
                if (!canDrawOverlays) AppDialogs.showOverlayDialog(this)
            }
        }else{
            if (!canDrawOverlays) AppDialogs.showOverlayDialog(this)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.itemNotification -> {
                PermissionNavigator.openNotificationSettings(this)
            }

            binding.itemFloatWindow -> {
                PermissionNavigator.openFloatWindowSettings(this)
            }

            else -> {
                PermissionNavigator.openOtherPermissionSettings(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Rechecked on every resume so the rows reflect changes made in system settings; an active
        // row switches to right type 2 and is disabled.
        val isAccessibilitySettingsOn = FeatureGate.isFeatureEnabled(this)
        val canDrawOverlays = Settings.canDrawOverlays(this)
        if (isAccessibilitySettingsOn) {
            binding.itemNotification.setRightType(2)
            binding.itemNotification.isEnabled = false
            binding.itemNotification.setContent("已开启")
        } else {
            binding.itemNotification.setContent("未开启")
        }
        if (canDrawOverlays) {
            binding.itemFloatWindow.setRightType(2)
            binding.itemFloatWindow.isEnabled = false
            binding.itemFloatWindow.setContent("已开启")
        } else {
            binding.itemFloatWindow.setContent("未开启")
        }
    }

    override fun initListeners() {
        viewModel.permissionResult.observeState(this) {
            handle { permission ->
                binding.switchButton.isChecked = permission.isEnableFateRecommend != 0
            }
        }
    }

    override fun createBinding(): SettingsBinding = SettingsBinding.inflate(layoutInflater)
}
