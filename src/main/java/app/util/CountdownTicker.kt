/*
 * Counts up, not down. A CountDownTimer with a Long.MAX_VALUE span fires every interval
 * milliseconds, and each tick adds one to elapsed and passes TimeUtils.formatDuration(elapsed) to
 * onTick.
 */
package app.util

import app.util.TimeUtils as TimeFormatUtil

import android.os.CountDownTimer

class CountdownTicker(
    private val interval: Long,
    private val onTick: (String) -> Unit
) {
    private var timer: CountDownTimer? = null
    private var elapsed: Long = 0L

    fun start() {
        // Cancelling first keeps two timers from ticking at once. elapsed is not reset, so a
        // restart continues the count.
        timer?.cancel()
        // Effectively endless timer that only drives the tick callback.
        timer = object : CountDownTimer(Long.MAX_VALUE, interval) {
            override fun onTick(millisUntilFinished: Long) {
                elapsed++
                this@CountdownTicker.onTick(TimeFormatUtil.formatDuration(elapsed))
            }
            override fun onFinish() {
            }
        }.start()
    }

    /**
     * Stops ticking but keeps elapsed, so a later start() resumes from the same count.
     */
    fun stop() {
        timer?.cancel()
    }
}
