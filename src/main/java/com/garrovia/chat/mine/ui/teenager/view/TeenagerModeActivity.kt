/*
 * Screen at route /mine/teenagerMode that shows and toggles teenager mode, using the flag in
 * UserManager. onStart sets the button label and switch from that flag. A click opens the close or
 * open password dialog, and the dialog's success callback updates the tip, label and switch and
 * flips the flag. While the mode is on, the back key does nothing.
 */
package com.garrovia.chat.mine.ui.teenager.view

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.util.AppToast
import databinding.TeenagerModeBinding
import mine.R
import app.ui.getStringRes
import app.ui.setClickListener
import app.user.UserManager

@Route(path = "/mine/teenagerMode")
class TeenagerModeActivity : BaseActivity<TeenagerModeBinding>() {

    override fun initData() {
    }

    override fun initView() {
    }

    override fun createBinding(): TeenagerModeBinding {
        return TeenagerModeBinding.inflate(layoutInflater)
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart so the label and switch match the flag each time the screen becomes
        // visible again.
        if (UserManager.getInstance().isTeenMode) {
            binding.toggleButton.text = "关闭青少年模式"
            binding.modeSwitch.check()
        } else {
            binding.toggleButton.text = "开启青少年模式"
            binding.modeSwitch.uncheck()
        }
    }

    /**
     * 点击按钮切换状态
     */
    private fun onToggleClick(view: View) {
        // A host may turn the mode off but not on; this check only blocks when the mode is
        // currently off.
        if (!UserManager.getInstance().isTeenMode && UserManager.getInstance().isHost) {
            // 主持人不能开启
            AppToast.show(getStringRes(R.string.teenager_mode_unavailable))
            return
        }
        if (UserManager.getInstance().isTeenMode) {
            // 已开启
            CloseTeenagerDialog.show(this) {
                // This runs only after the dialog's view model call succeeds; the UserManager flag
                // is changed here, not by the dialog.
                binding.tipText.text = getStringRes(R.string.teenager_mode_off_tip)
                binding.toggleButton.text = "开启青少年模式"
                UserManager.getInstance().disableTeenMode()
                binding.modeSwitch.uncheck()
            }
        } else {
            // 未开启
            OpenTeenagerDialog.show(this) {
                // Mirror of the closing branch: tip, label, flag and switch all move to the on
                // state.
                binding.tipText.text = getStringRes(R.string.teenager_mode_on_tip)
                binding.toggleButton.text = "关闭青少年模式"
                UserManager.getInstance().enableTeenMode()
                binding.modeSwitch.check()
            }
        }

    }


    override fun initListeners() {
        binding.toggleButton.setClickListener { onToggleClick(it) }
    }

    /**
     * 开启青少年模式时不允许使用返回键退出
     */
    override fun onBackPressed() {
        // Back is refused while the flag is on; the toggle button is the way out of that state on
        // this screen.
        if (UserManager.getInstance().isTeenMode) {
            // 已经开启了青少年模式，禁止返回
            return
        } else {
            // 没有开启青少年模式，允许返回
            super.onBackPressed()
        }
    }
}
