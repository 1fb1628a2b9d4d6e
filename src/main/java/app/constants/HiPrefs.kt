/*
 * Holds two preference keys, durations in seconds and one mutable switch; each duration is a Long
 * because of its L literal.
 */
package app.constants

object HiPrefs {

    const val HI_LAST_TIME_KEY = "HI_LAST_TIME_KEY"

    const val HI_SHOW_COUNT_KEY = "HI_SHOW_COUNT_KEY"

    const val TWO_DAYS_SECONDS = 2 * 24 * 60 * 60L

    /**
     * Equals 1,209,600 seconds, which is fourteen days.
     */
    const val TWO_WEEKS_SECONDS = 2 * 24 * 60 * 60L * 7

    const val ONE_HOUR_SECONDS = 60 * 60L

    const val ONE_DAY_SECONDS = 60 * 60L * 24

    const val ONE_WEEK_SECONDS = ONE_DAY_SECONDS * 7

    const val ONE_DAY_DELAY = ONE_DAY_SECONDS

    const val ONE_WEEK_DELAY = ONE_WEEK_SECONDS

    const val ONE_DAY_DELAY_2 = ONE_DAY_DELAY

    /**
     * A plain var, not const: it is shared process-wide and starts as true on each launch.
     */
    var hiEnabled = true
}
