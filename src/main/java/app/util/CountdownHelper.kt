/*
 * Wraps Android's CountDownTimer to count down totalMillis in intervalMillis steps, sends text
 * through onTick, then calls onFinish. Each start method cancels the running timer before creating
 * a new one, so a helper runs only one countdown at a time. cancelTimer stops the countdown
 * without calling onFinish.
 */
package app.util

import android.os.CountDownTimer

//totalMillis: 给定的时间
//intervalMillis: 时间间隔
//onTick: tick回调
//onFinish: 结束回调

class  CountdownHelper constructor(private val totalMillis:Long, private val intervalMillis: Long, private val onTick:((tickText:String)-> Unit)?, private val onFinish:(() -> Unit)?){
    private var timer: CountDownTimer? = null

     fun startMinuteCountdown(){
        timer?.cancel()
        timer = object : CountDownTimer(totalMillis, intervalMillis) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000
                val minutes = seconds / 60
                val remainingSeconds = seconds % 60
                // There is no zero padding: 65,000 ms left gives "1:5".
                onTick?.invoke("$minutes:$remainingSeconds")
            }

            override fun onFinish() {
                timer?.cancel()
                onFinish?.invoke()
            }
        }
        timer?.start()
    }

     fun startSecondCountdown(){
        timer?.cancel()
        timer = object : CountDownTimer(totalMillis, intervalMillis) {
            override fun onTick(millisUntilFinished: Long) {
                // Only the seconds within the current minute are shown: 45,000 ms left gives
                // "45s".
                val remainingSeconds = millisUntilFinished / 1000 % 60
                onTick?.invoke("${remainingSeconds}s")
            }

            override fun onFinish() {
                timer?.cancel()
                onFinish?.invoke()
            }
        }
        timer?.start()
    }

    fun cancelTimer(){
        timer?.cancel()
    }
}
