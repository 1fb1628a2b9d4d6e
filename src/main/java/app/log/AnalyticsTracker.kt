package app.log

import android.util.Log

/**
 * Statistics events: numbered events with an optional message and value (e.g. the login channel),
 * and named events (page exposures, clicks). Nothing is sent anywhere; each event is logged.
 */
object AnalyticsTracker {
    private const val TAG = "AnalyticsTracker"

    fun track(id: Int, msg: String? = null, value: String = "") {
        Log.i(TAG, "event $id msg:${msg.orEmpty()} value:$value")
    }

    fun trackEvent(id: Int, msg: String? = null, value: String = "") = track(id, msg, value)

    fun onEvent(id: Int, msg: String? = null) = track(id, msg)

    fun report(id: Int, msg: String? = null, type: String = "") = track(id, msg, type)

    fun trackPage(id: Int, page: String) = track(id, page)

    fun track(name: String) {
        Log.i(TAG, "event $name")
    }

    fun onEvent(name: String) = track(name)

    fun report(name: String) = track(name)

    fun log(msg: String) = LogUtil.i(TAG, msg)

    fun log(tag: String, msg: String) = LogUtil.i(tag, msg)
}
