/*
 * Marks keys as paying for a limited time and broadcasts which keys are paying now. putPaying
 * cancels any earlier timer for the key, starts a main-scope coroutine that calls removePaying
 * after the bean's expireTime, and sets the flag. removePaying cancels the timer and drops the
 * flag, and each flag change posts the whole status map to the "USER_IS_PAY" bus.
 */
package app.util

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable
import com.garrovia.chat.common.net.entity.ReportPayingSocketBean
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

class PayTimeCache {
    private val scope = MainScope()

    private val payTimers = ConcurrentHashMap<String, Job>()

    private val payStatus = ConcurrentHashMap<String, Boolean>()

    val payStatusBus: Observable<Map<String, Boolean>> = LiveEventBus.get("USER_IS_PAY")


    fun putPaying(key: String, bean: ReportPayingSocketBean) {
        payTimers[key]?.cancel()
        val delayTime = bean.expireTime
        val job = scope.launch {
            // expireTime counts seconds, so 30 waits 30000 ms; a new putPaying for the same key
            // cancels this wait before it ends.
            delay(delayTime * 1000L)
            removePaying(key)
        }
        payTimers[key] = job
        updateStatus(key, true)
    }

    fun removePaying(key: String) {
        payTimers[key]?.cancel()
        updateStatus(key, false)
    }

    fun put(key: String, bean: ReportPayingSocketBean) = putPaying(key, bean)

    fun remove(key: String) = removePaying(key)

    private fun updateStatus(key: String, status: Boolean) {
        if (status) {
            payStatus[key] = status
        } else {
            payStatus.remove(key)
        }
        payStatusBus.post(payStatus)
    }
}
