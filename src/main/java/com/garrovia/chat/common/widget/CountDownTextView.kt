package com.garrovia.chat.common.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The "resend code" text: startCountDown shows the seconds left ("60s", "59s", ...) and keeps it
 * disabled until they run out, then the text it had before comes back and it is enabled again.
 */
class CountDownTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var timer: CountDownTimer? = null
    private var idleText: CharSequence? = null

    fun startCountDown(seconds: Int) {
        cancelCountDown()
        if (seconds <= 0) return
        idleText = text
        isEnabled = false
        text = "${seconds}s"
        timer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                text = "${(millisUntilFinished + 999) / 1000}s"
            }

            override fun onFinish() {
                timer = null
                restore()
            }
        }.start()
    }

    /** Stops a running countdown and restores the text; nothing happens when none runs. */
    fun cancelCountDown() {
        timer?.let {
            it.cancel()
            timer = null
            restore()
        }
    }

    fun stopCountDown() = cancelCountDown()

    private fun restore() {
        text = idleText
        isEnabled = true
    }

    override fun onDetachedFromWindow() {
        cancelCountDown()
        super.onDetachedFromWindow()
    }
}
