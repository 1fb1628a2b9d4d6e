package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Durations and times as the app shows them. */
object TimeUtils {

    /** A duration in seconds as mm:ss, or hh:mm:ss from an hour on: 75 gives "01:15". */
    fun formatDuration(seconds: Number): String {
        val total = seconds.toLong().coerceAtLeast(0)
        val h = total / 3600
        val m = total % 3600 / 60
        val s = total % 60
        return if (h > 0) String.format(Locale.US, "%02d:%02d:%02d", h, m, s)
        else String.format(Locale.US, "%02d:%02d", m, s)
    }

    /** How long ago a time (in milliseconds) was: 刚刚, n分钟前, n小时前, then the date. */
    fun formatTime(millis: Long): String {
        val passed = System.currentTimeMillis() - millis
        return when {
            passed < 60_000 -> "刚刚"
            passed < 3_600_000 -> "${passed / 60_000}分钟前"
            passed < 86_400_000 -> "${passed / 3_600_000}小时前"
            else -> SimpleDateFormat("MM-dd", Locale.US).format(Date(millis))
        }
    }
}
