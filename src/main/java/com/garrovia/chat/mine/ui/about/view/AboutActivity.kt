/*
 * About screen: shows the app version, opens a build-info dialog after five taps on the version
 * text within three seconds, and wires an update check plus three links in the protocol text that
 * open web pages. Only the tap handler keeps state, in clickTimestamps.
 */
package com.garrovia.chat.mine.ui.about.view

import android.os.SystemClock
import android.view.View
import app.chat.binding.ActivityAboutBinding
import app.ui.ClickSpan
import app.ui.getColorCompat
import app.ui.getStringRes
import app.ui.setClickListener
import app.user.WebNavigator
import app.util.AppInstallChecker
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.R
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.dialog.BuildInfoDialog
import com.garrovia.chat.common.dialog.UpdateDialog
import com.garrovia.chat.common.extension.setClickableSpans
import com.lxj.xpopup.XPopup

/**
 * @Description 关于
 */
@Route(path = "/mine/about")
class AboutActivity : BaseActivity<ActivityAboutBinding>() {

    /**
     * 连续点击触发构建信息弹窗
     */
    @JvmField
    val clickLimit = 5
    @JvmField
    val clickWindowMillis = 3000L
    @JvmField
    var clickTimestamps = LongArray(clickLimit)

    override fun getLayoutId(): Int = R.color.about_page

    override fun createBinding(): ActivityAboutBinding {
        return ActivityAboutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.tvVersion.text = "${AppInstallChecker.getVersionName()}版本"

        // 3秒内连续点击5次显示构建信息
        binding.tvVersion.setOnClickListener {
            // Shifts left to drop the oldest tap, so the newest can go in the last slot.
            System.arraycopy(clickTimestamps, 1, clickTimestamps, 0, clickTimestamps.size - 1)
            clickTimestamps[clickTimestamps.size - 1] = SystemClock.uptimeMillis()

            // Fires when the oldest of the five stored taps falls inside the window: taps at 1000,
            // 1500, 2000, 2500 and 3200 ms give 1000 >= 200, so the dialog opens.
            if (clickTimestamps[0] >= SystemClock.uptimeMillis() - clickWindowMillis) {
                // Clearing the history means a sixth tap cannot reopen the dialog; five fresh taps
                // are needed.
                clickTimestamps = LongArray(clickLimit)
                XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .asCustom(BuildInfoDialog(this))
                    .show()
            }
        }

        binding.tvEnv.visibility = View.GONE
    }

    override fun initData() {
    }

    override fun initListeners() {
        binding.checkUpdateTv.setClickListener {
            UpdateDialog.show(this, true)
        }

        binding.protocolTv.setClickableSpans(
            getStringRes(R.string.about_protocol_text), false,
            ClickSpan(getColorCompat(R.color.link_text), getStringRes(R.string.about_link_help)) { WebNavigator.openHelp() },
            ClickSpan(getColorCompat(R.color.link_text), getStringRes(R.string.about_link_service_agreement)) { WebNavigator.openServiceAgreement() },
            ClickSpan(getColorCompat(R.color.link_text), getStringRes(R.string.about_link_child_policy)) { WebNavigator.openChildPolicy() }
        )
    }
}
