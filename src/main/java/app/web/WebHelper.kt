package app.web

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.domain.DomainConfig
import app.domain.H5Routes
import com.garrovia.chat.common.activity.web.BaseWebActivity
import com.garrovia.chat.common.activity.web.WebBridge
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * Runs one H5 page in a WebView: the progress bar follows loading, the error view shows when the
 * page fails, the page title goes to the title view, and a BaseWebActivity answers the page's file
 * inputs with its picker.
 */
open class WebHelper {

    /** Told when a page has finished loading. */
    fun interface WebCallback {
        fun onPageFinished(url: String)
    }

    private val lightBar = MutableLiveData<Boolean>()
    private var callback: WebCallback? = null
    private var immersive = true

    /** A full address is kept; a path or "#/..." route is put on the H5 host. */
    fun resolveUrl(url: String?): String {
        if (url.isNullOrEmpty()) return DomainConfig.getH5Url()
        if (url.startsWith("http") || url.startsWith("file:")) return url
        return DomainConfig.getH5Url() + url
    }

    fun bind(webView: WebView, errorLayout: View?, progressBar: ProgressBar?, titleView: View? = null, host: Activity? = null) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.addJavascriptInterface(WebBridge(), WebBridge.NAME)
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                progressBar?.visibility = View.VISIBLE
                errorLayout?.visibility = View.GONE
            }

            override fun onPageFinished(view: WebView, url: String?) {
                progressBar?.visibility = View.GONE
                callback?.onPageFinished(url ?: "")
            }

            override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
                errorLayout?.visibility = View.VISIBLE
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar?.progress = newProgress
                progressBar?.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                titleTextOf(titleView)?.text = title
            }

            override fun onShowFileChooser(
                view: WebView,
                filePathCallback: ValueCallback<Array<Uri>>?,
                params: FileChooserParams?
            ): Boolean {
                val activity = host as? BaseWebActivity<*> ?: return false
                if (!activity.chooserEnabled) return false
                activity.fileChooserHandler(filePathCallback, params)
                return true
            }
        }
    }

    fun setup(
        activity: Activity,
        webView: WebView,
        titleBar: View,
        errorLayout: View,
        progressBar: ProgressBar,
        isImmersive: Boolean
    ) {
        immersive = isImmersive
        bind(webView, errorLayout, progressBar, titleBar, activity)
    }

    /** Immersive pages whose address carries the white-title flag want a dark status bar. */
    fun loadUrl(webView: WebView, url: String) {
        lightBar.value = !(immersive && url.contains(H5Routes.getTitleColorWhite()))
        webView.loadUrl(url)
    }

    fun setCallback(callback: WebCallback?) {
        this.callback = callback
    }

    /** Whether the page wants a light status bar (dark icons). */
    fun immersiveState(): LiveData<Boolean> = lightBar

    fun release(webView: WebView) {
        callback = null
        webView.stopLoading()
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.destroy()
    }

    private fun titleTextOf(view: View?): TextView? {
        if (view is TextView) return view
        val group = view as? ViewGroup ?: return null
        for (i in 0 until group.childCount) titleTextOf(group.getChildAt(i))?.let { return it }
        return null
    }
}
