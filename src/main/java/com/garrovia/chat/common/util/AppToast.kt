package com.garrovia.chat.common.util

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import com.garrovia.chat.common.base.BaseApplication

/**
 * The app's toasts, shown over whatever screen is current; an empty message shows nothing. A call
 * from another thread (a route interceptor's, a network callback's) shows its toast on the main thread.
 */
object AppToast {

    fun show(msg: String?, config: Toast.() -> Unit = {}) = show(msg, Toast.LENGTH_SHORT, config)

    fun show(@StringRes resId: Int) = show(BaseApplication.instance.getString(resId))

    fun showLong(msg: String?) = show(msg, Toast.LENGTH_LONG) {}

    private fun show(msg: String?, duration: Int, config: Toast.() -> Unit) {
        if (msg.isNullOrEmpty()) return
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { show(msg, duration, config) }
            return
        }
        Toast.makeText(BaseApplication.instance, msg, duration).apply(config).show()
    }
}
