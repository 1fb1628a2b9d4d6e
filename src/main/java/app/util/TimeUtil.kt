/*
 * Turns millisecond timestamps and durations into display strings, parses one fixed date format,
 * and compares times against now. All of it uses the device's default time zone and locale. Each
 * SimpleDateFormat is created per call.
 */
package app.util

import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class TimeUtil {

    companion object {

        //计算剩余时间
        fun formatRemaining(timeMillis: Long): String {
            val difMill = timeMillis - System.currentTimeMillis()
            // The cases are checked in order, so the largest matching unit wins. For example,
            // 90,061,000 ms left gives "1天", 3,725,000 ms gives "01:02:05", 65,000 ms gives
            // "01:05", and anything up to 1000 ms gives "00:00".
            return when {
                difMill <= 0 -> "00:00"
                difMill > 24 * 60 * 60 * 1000 -> "${difMill / (24 * 60 * 60 * 1000)}天"
                difMill > 60 * 60 * 1000 -> String.format(
                    "%02d:%02d:%02d",
                    difMill / (60 * 60 * 1000),
                    difMill % (60 * 60 * 1000) / (60 * 1000),
                    (difMill % (60 * 1000)) / 1000
                )

                difMill > 1000 -> String.format(
                    "%02d:%02d",
                    difMill / (60 * 1000),
                    (difMill % (60 * 1000)) / 1000
                )

                else -> "00:00"
            }
        }

        @Suppress("SimpleDateFormat")
        fun parseDateTime(date : String) : Long{
            // SimpleDateFormat.parse throws ParseException when the text does not start with this
            // pattern.
            return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).time;
        }

        @Suppress("SimpleDateFormat")
        fun currentTimestampText(): String {
            return SimpleDateFormat("yyyyMMddHHmmss").format(Date())
        }

        fun isSameDay(date: Long): Boolean {
            val srcDate = date
            val srcCalendar = Calendar.getInstance()
            val newYear = srcCalendar.get(Calendar.YEAR)
            val newInst = srcCalendar.get(Calendar.DAY_OF_YEAR)
            srcCalendar.timeInMillis = srcDate
            // Today's year and day of year are read first, then the same calendar is moved to
            // date, so the result says whether date falls on today.
            val oldInst = srcCalendar[Calendar.DAY_OF_YEAR]
            return newYear == srcCalendar[Calendar.YEAR] && newInst == oldInst
        }

        fun isToday(date: Long): Boolean = isSameDay(date)

        fun formatSecondsDateTime(second: Int): String {
            // Widening to Long before multiplying avoids Int overflow, because current epoch
            // seconds times 1000 exceed the Int range.
            return DateFormat.format("yyyy-MM-dd kk:mm", second.toLong() * 1000).toString()
        }

        fun formatFullDateTime(time: Long): String {
            return DateFormat.format("yyyy/MM/dd kk:mm:ss", time).toString()
        }

        fun formatMonthDay(time: Long): String {
            return DateFormat.format("MM.dd kk:mm", time).toString()
        }

        fun formatHourMinute(time: Long): String {
            return DateFormat.format("kk:mm", time).toString()
        }

        @JvmStatic
        fun formatDateTimeWithMillis(time: Long): String {
            return SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(Date(time))
        }

        fun formatMonthDayChinese(time: Long): String {
            return DateFormat.format("MM月dd日", time).toString()
        }

        fun formatElapsedTime(timeValue: Long): String {
            var timeOffset = ""
            try {
                // Hours are not wrapped at 24: 90,061,000 ms gives "25:01:01".
                timeOffset = String.format(
                    "%02d:%02d:%02d",
                    timeValue / (60 * 60 * 1000),
                    timeValue % (60 * 60 * 1000) / (60 * 1000),
                    (timeValue % (60 * 1000)) / 1000
                )
            } catch (e: Exception) {
            }
            return timeOffset
        }

        @JvmStatic
        fun formatDateOnly(time: Long): String {
            return DateFormat.format("yyyy-MM-dd", time).toString()
        }

        fun formatYearMonth(time: Long): String {
            return DateFormat.format("yyyy-MM", time).toString()
        }

        fun isOverAWeek(lastTime: Long): Boolean {
            // One week is 604,800,000 ms, which still fits in an Int.
            return System.currentTimeMillis() - lastTime > (7 * 24 * 60 * 60 * 1000)
        }

    }
}
