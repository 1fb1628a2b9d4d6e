package util

import app.util.TimeUtil

object DateUtils {

    /** "yyyy-MM-dd HH:mm:ss" in the default time zone to epoch millis; null when it does not parse. */
    fun parseDateToMillis(date: String): Long? =
        runCatching { TimeUtil.parseDateTime(date) }.getOrNull()
}
