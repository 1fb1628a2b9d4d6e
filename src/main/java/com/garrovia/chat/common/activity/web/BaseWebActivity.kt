/*
 * Base activity for web pages that connects the web view's file chooser to a media picker and
 * gives subclasses view models and payment helpers. When the chrome client asks for a file,
 * fileChooserHandler stores the callback, chooses a pick type from the first accept type and
 * starts the picker. The picked media comes back through the picker's LiveData observed in
 * initData and is passed to the callback as one file URI. A cancel, an empty pick or an activity
 * result the picker does not claim answers the callback with null, and the callback is then
 * cleared.
 */
package com.garrovia.chat.common.activity.web

import android.content.Intent
import android.net.Uri
import androidx.activity.viewModels
import androidx.core.net.toUri
import app.bind.BindAccountViewModel
import app.bind.BindAccountViewModel as WebAccountViewModel
import app.user.AlipayLauncher
import app.user.MediaPicker
import app.user.PickPhotoBean
import app.user.WechatPayManager
import app.web.WebHelper
import util.ClientInfo
import com.garrovia.chat.common.base.BaseActivity
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import java.io.File
import androidx.viewbinding.ViewBinding
import web.WebViewModel

abstract class BaseWebActivity<T : ViewBinding> : BaseActivity<T>() {
    /**
     * Held from the chooser request until its answer; null means no request is pending.
     */
    private var fileCallback: ValueCallback<Array<Uri>>? = null
    private val mediaPicker: MediaPicker by lazy { MediaPicker() }
    val webViewModel: WebViewModel by viewModels()
    val webAccountViewModel: WebAccountViewModel by viewModels()
    val bindAccountViewModel: BindAccountViewModel by viewModels()
    val wechatPayManager: WechatPayManager by lazy { WechatPayManager() }
    val alipayLauncher: AlipayLauncher by lazy { AlipayLauncher() }


    val bindAccountViewModel2: BindAccountViewModel by viewModels()

    private val helper: WebHelper by lazy { WebHelper() }

    /** Set when a page has finished loading; the page cleans it up on resume. */
    var isLoaded = false

    fun webHelper(): WebHelper = helper
    fun webBindViewModel(): WebAccountViewModel = webAccountViewModel
    fun payViewModel(): WebViewModel = webViewModel
    fun bindAccountViewModel(): BindAccountViewModel = bindAccountViewModel
    fun wechatPayManager(): WechatPayManager = wechatPayManager
    fun aliPayManager(): AlipayLauncher = alipayLauncher
    /**
     * Builds a new callback on each call, which marks the page as loaded.
     */
    fun webCallback(): WebHelper.WebCallback = WebHelper.WebCallback { isLoaded = true }

    /** The page's listeners, bound after its views and data. */
    open fun bindListeners() {}

    override fun initListeners() {
        super.initListeners()
        bindListeners()
    }


    /**
     * Only the first picked item is returned to the page.
     */
    private fun handlePickResult(pick: PickPhotoBean) {
        if (pick.list.isNotEmpty()) {
            val media = pick.list.firstOrNull() ?: return
            // Compressed media is returned by its compressed path, other media by its real path.
            val path = if (media.isCompressed) media.compressPath else media.realPath
            fileCallback?.onReceiveValue(arrayOf(File(path).toUri()))
            fileCallback = null
        } else {
            cancelFileChooser()
        }
    }

    private fun cancelFileChooser() {
        fileCallback?.onReceiveValue(null)
        fileCallback = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When the picker does not claim this result, the pending chooser is answered with null so
        // the page is not left waiting.
        if (!mediaPicker.onActivityResult(requestCode, resultCode, data)) {
            cancelFileChooser()
        }
    }

    var chooserEnabled: Boolean = true
    var fileChooserHandler: (ValueCallback<Array<Uri>>?, WebChromeClient.FileChooserParams?) -> Unit =
        { callback, params ->
            if (params != null) {
                fileCallback = callback
                // 2 for video accept types, 1 for any other given type, 0 when none is given
                val pickType = if (!params.acceptTypes[0].isNullOrEmpty()) {
                    val type = params.acceptTypes[0]
                    if (type.contains("video")) 2 else 1
                } else 0
                // The trailing block is the picker's cancel path and answers the pending callback
                // with null.
                mediaPicker.pickWithPermission(this, params.isCaptureEnabled, pickType) {
                    cancelFileChooser()
                }
            } else {
                cancelFileChooser()
            }
        }

    override fun initView() {
        ClientInfo.setup(this)
    }


    override fun initData() {
        // The observer is bound to this activity's lifecycle, so results only arrive while it is
        // at least started.
        mediaPicker.resultLiveData.observe(this) { pick ->
            handlePickResult(pick)
        }
    }


}
