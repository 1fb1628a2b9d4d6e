/*
 * Shows a web page in a centered popup, with a WebView, a progress bar and a close icon. show
 * takes the current activity from the activity stack and does nothing when there is none. It then
 * switches to that activity's UI thread before building the popup, so callers on any thread can
 * use it. onCreate resolves the URL through the view model, binds the WebView, header and progress
 * views, then loads the resolved URL.
 */
package com.garrovia.chat.common.dialog

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.binding.WebProgressBinding
import app.res.R
import app.ui.dp2px
import app.ui.screenWidth
import app.ui.setClickListener
import app.user.ActivityStackManager
import app.web.WebViewModel
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.XPopup

class WebDialog(context: Context, val url: String) : CenterPopupView(context) {
    val mViewModel = WebViewModel()

    companion object {
        fun show(url: String) {
            ActivityStackManager.getInstance().currentActivity?.let { activity ->
                activity.runOnUiThread {
                    showOnUiThread(activity, url)
                }
            }
        }

        private fun showOnUiThread(activity: FragmentActivity, url: String) {
            XPopup.Builder(activity).asCustom(WebDialog(activity, url)).show()
        }
    }
    override fun onCreate() {
        super.onCreate()
        val viewBinding = WebProgressBinding.bind(popupImplView)
        val resolvedUrl = mViewModel.resolveUrl(url)
        mViewModel.bindWebView(viewBinding.webView, viewBinding.header.root, viewBinding.progress)
        mViewModel.loadUrl(viewBinding.webView, resolvedUrl)
        viewBinding.icon.setClickListener {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.web_dialog_layout
    }

    /**
     * Caps the width at the screen width minus 32dp. On a 360dp-wide screen, for example, that
     * gives 328dp.
     */
    override fun getMaxWidth(): Int {
        return context.screenWidth()-dp2px(32)
    }
}
