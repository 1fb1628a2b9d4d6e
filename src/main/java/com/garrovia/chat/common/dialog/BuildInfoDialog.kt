/*
 * A centered popup that shows the market channel with fixed build labels and, only when
 * AppPrefs.isGuanbao() is true, shows two test switches and a channel override field. Each
 * control's starting state is read once in onCreate, and the new value is written back through
 * SpUtil with synchronous puts. The toasts say the new values take effect after a restart.
 */
package com.garrovia.chat.common.dialog

import android.content.Context
import android.view.View
import app.binding.DialogBuildInfoBinding
import app.domain.AppPrefs
import app.domain.R
import app.ui.setClickListener
import app.util.SpUtil
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.common.util.AppToast

class BuildInfoDialog(context: Context) : CenterPopupView(context) {

    private var binding: DialogBuildInfoBinding? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_build_info

    override fun onCreate() {
        super.onCreate()
        val binding = DialogBuildInfoBinding.bind(popupImplView).also {
            binding = it
        } ?: return
        binding.run {
            buildInfoTv.text =
                "${AppPrefs.getMarketChannel()}\njenkinsInfo\ncommit"
            closeBtn.setOnClickListener {
                dismiss()
            }

            swH5.visibility = if (AppPrefs.isGuanbao()) View.VISIBLE else View.GONE
            val h5Test = SpUtil.getBoolean("H5_TEST", false)
            swH5.isChecked = h5Test
            swH5.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    SpUtil.putBooleanSync("H5_TEST", isChecked)
                    AppToast.showLong("H5测试模式${if (isChecked) "开启" else "关闭"}，重启生效")
                }
            }
            swApi.visibility = if (AppPrefs.isGuanbao()) View.VISIBLE else View.GONE
            val apiTest = SpUtil.getBoolean("API_TEST", false)
            swApi.isChecked = apiTest
            swApi.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    SpUtil.putBooleanSync("API_TEST", isChecked)
                    AppToast.showLong("正式环境${if (isChecked) "开启" else "关闭"}，重启生效")
                }
            }
            channelSave.visibility = if (AppPrefs.isGuanbao()) View.VISIBLE else View.GONE
            channelSave.setClickListener {
                // The save button stores whatever is currently typed under CHANNEL_KEY_PP,
                // including an empty string.
                SpUtil.putStringSync("CHANNEL_KEY_PP", channelEt.text.toString())
                AppToast.showLong("渠道已修改为：${channelEt.text}，重启生效")
            }
            // The field is filled with the current channel after the save listener is attached, so
            // the user edits from the value shown above.
            channelEt.setText(AppPrefs.getMarketChannel())
        }
    }

}
