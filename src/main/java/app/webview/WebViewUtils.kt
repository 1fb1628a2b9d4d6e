package app.webview

import com.tencent.smtt.sdk.WebView
import org.json.JSONObject

/**
 * Calls into the page shown in a WebView.
 */
object WebViewUtils {

    fun refresh(webView: WebView) {
        webView.reload()
    }

    /** Hands json to the page's syncData(json) function. */
    fun syncData(webView: WebView, json: String) {
        webView.evaluateJavascript("javascript:syncData(${JSONObject.quote(json)})", null)
    }
}
