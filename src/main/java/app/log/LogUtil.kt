package app.log

import android.util.Log

/** Plain tagged logging to logcat. */
object LogUtil {

    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    /** Logs the parts of [msg] joined by spaces. */
    fun log(tag: String, vararg msg: String) {
        Log.i(tag, msg.joinToString(" "))
    }
}

/** Logs [msg] at debug level with this string as the tag. */
fun String.debug(msg: String) = LogUtil.d(this, msg)
