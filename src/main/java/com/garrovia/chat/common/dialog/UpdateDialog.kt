package com.garrovia.chat.common.dialog

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.chat.ui.UpdateChecker
import app.chat.ui.VersionRepo
import app.ui.launchRequest
import app.util.SpUtil
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.net.entity.VersionBean

/**
 * Offers a new version. Updating opens the app's page in the app market; "later" remembers the
 * version so the automatic check skips it (the flag UpdateChecker reads) and goes on with onNext.
 * A forced update can only be updated.
 */
object UpdateDialog {

    fun show(activity: ComponentActivity, bean: VersionBean, onNext: () -> Unit = {}) {
        BaseDialog.showDialog(
            context = activity,
            titleTxt = "发现新版本",
            contentTxt = "新版本 ${bean.version} 已发布，是否立即更新？",
            cancelTxt = "以后再说",
            confirmTxt = "立即更新",
            showCancel = !bean.isForce,
            onCancel = {
                SpUtil.putBooleanSync(bean.version, false)
                onNext()
            },
            onConfirm = {
                val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}"))
                activity.startActivity(market.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                if (!bean.isForce) onNext()
            },
            clickDismiss = !bean.isForce
        )
    }

    /** Fetches the latest version and offers it; hand (asked by the user) also answers "latest". */
    fun show(activity: ComponentActivity, hand: Boolean) {
        activity.lifecycleScope.launchRequest({ VersionRepo().getVersion() }) { response ->
            response.data?.let { UpdateChecker().checkVersion(activity, it, hand, {}, {}) }
        }
    }

    fun checkUpdate(activity: ComponentActivity) = show(activity, false)
}
