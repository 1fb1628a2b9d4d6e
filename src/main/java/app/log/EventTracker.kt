package app.log

import android.util.Log

/** Logs app events by [EventType], tagged with the signed-in user's id. */
object EventTracker {
    private const val TAG = "EventTracker"

    private var userId = ""

    fun setUserId(uid: String) {
        userId = uid
    }

    /** Logs the parts of [msg] joined by spaces under [type]. */
    fun log(type: EventType, vararg msg: String) {
        Log.i(TAG, "[${type.name}] uid:$userId ${msg.joinToString(" ")}")
    }

    fun track(type: EventType, msg: String) = log(type, msg)

    fun record(type: EventType, msg: String) = log(type, msg)

    fun report(type: EventType, event: String, msg: String) = log(type, event, msg)
}
