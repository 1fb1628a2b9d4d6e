/*
 * Shows four privacy switches, fills them from the view model's permission state and sends a
 * change only when the user toggles one by hand. Each loaded field counts as on when nonzero, and
 * each hand toggle passes 1 or 0 to onItemSelect through a lambda that sets the matching field. An
 * update that fails with the VIP setting error code leads to either the VIP purchase dialog or the
 * VIP recharge web page, depending on the recharge type.
 */
package com.garrovia.chat.mine.ui.permissionset.view

import android.widget.CompoundButton
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.dialog.BuyVipDialog
import com.garrovia.chat.common.http.entity.HttpError
import app.domain.H5Routes
import app.user.CommonConfigManager
import app.user.WebNavigator
import viewbinding.PrivateSetBinding

@Route(path = "/private/setting")
class PrivateSetActivity : BasePermissionActivity<PrivateSetBinding>() {

    // Result reported by the VIP dialog; while true a VIP-only setting error opens nothing
    private var vipDialogShown = false

    override fun createBinding(): PrivateSetBinding = PrivateSetBinding.inflate(layoutInflater)

    override fun initData() {
        super.initData()
    }

    override fun initView() {
        // Each switch has its own handler, so each toggle writes exactly one field.
        binding.hideLocationSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onHideLocationChecked(buttonView, isChecked)
        }
        binding.nobilitySwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onHideNobilityLevelChecked(buttonView, isChecked)
        }
        binding.visitorSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onHideVisitorChecked(buttonView, isChecked)
        }
        binding.homeSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onHideHomeChecked(buttonView, isChecked)
        }
    }

    override fun observeData() {
        viewModel.permissionSetState().observeState(this) {
            onSuccess { data ->
                binding.hideLocationSwitch.isChecked = data.isHideLocation != 0
                binding.nobilitySwitch.isChecked = data.isHideNobilityLevel != 0
                binding.visitorSwitch.isChecked = data.isHideVisitor != 0
                binding.homeSwitch.isChecked = data.isHideHome != 0
            }
        }
        viewModel.updatePermissionState().observeState(this) {
            onFailed { code, _ ->
                if (code == HttpError.VIP_SETTING_ERROR.code) {
                    if (!vipDialogShown) {
                        // The choice is made in the callback: nativePay equal to 1 shows the
                        // in-app dialog, and any other value opens the web page.
                        CommonConfigManager.fetchRechargeType { info ->
                            if (info.nativePay == 1) {
                                BuyVipDialog.show(this@PrivateSetActivity) { shown ->
                                    vipDialogShown = shown
                                }
                            } else {
                                WebNavigator.openWebPage(H5Routes.getNewVipRechargeUrl())
                            }
                        }
                    }
                }
            }
        }
    }

    private fun onHideLocationChecked(view: CompoundButton, isChecked: Boolean) {
        // Only a change made by touch is sent, so programmatic changes such as those in
        // observeData are skipped.
        if (view.isPressed) {
            // Checked gives 1 and unchecked gives 0 for the field set on whatever object
            // onItemSelect supplies.
            onItemSelect { isHideLocation = if (isChecked) 1 else 0 }
        }
    }

    private fun onHideNobilityLevelChecked(view: CompoundButton, isChecked: Boolean) {
        if (view.isPressed) {
            onItemSelect { isHideNobilityLevel = if (isChecked) 1 else 0 }
        }
    }

    private fun onHideVisitorChecked(view: CompoundButton, isChecked: Boolean) {
        if (view.isPressed) {
            onItemSelect { isHideVisitor = if (isChecked) 1 else 0 }
        }
    }

    private fun onHideHomeChecked(view: CompoundButton, isChecked: Boolean) {
        if (view.isPressed) {
            onItemSelect { isHideHome = if (isChecked) 1 else 0 }
        }
    }
}
