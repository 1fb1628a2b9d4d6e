package app.web

import android.view.View
import android.widget.ProgressBar
import com.tencent.smtt.sdk.WebView

/**
 * An H5 page in a popup: progress, and the page title in the header.
 */
class WebViewModel : WebHelper() {

    fun bindWebView(webView: WebView, header: View, progressBar: ProgressBar) =
        bind(webView, null, progressBar, header)
}
