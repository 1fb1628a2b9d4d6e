/*
 * Gates repeated actions with state shared by every caller of this singleton. tryClick admits a
 * call only once timeGap has passed since the last admitted one. isLastCallApply keeps one pending
 * job that waits, runs the callback on the main thread, and drops any calls made while it is
 * pending.
 */
package app.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ClickUtil {
    private var lastClickTime = 0L
    private val  lock  = Object()
    private var lastCallJob : Job? = null
    fun tryClick(timeGap: Long = 2000): Boolean {
        synchronized(lock) {
            val now = System.currentTimeMillis()
            // lastClickTime starts at 0, so the first call passes. After an admitted call, another
            // one 1500 ms later fails under the default 2000 ms.
            if (now - lastClickTime > timeGap) {
                lastClickTime = now
                return true
            }
            return false
        }

    }

    /***
     * 延迟timeGap后在主线程执行applyCall，等待期间的重复调用会被忽略
     */
    fun isLastCallApply(timeGap: Long = 2000,scope: CoroutineScope = MainScope(),applyCall: () -> Unit){
        lastCallJob ?: let {
            val job = scope.launch(Dispatchers.Default) {
                delay(timeGap)
                withContext(Dispatchers.Main){
                    applyCall()
                }
                lastCallJob?.cancel()
                lastCallJob = null
            }
            lastCallJob = job
            // Frees the slot when the job is cancelled too, but only if no newer job has taken it.
            job.invokeOnCompletion { if (lastCallJob === job) lastCallJob = null }
        }
    }
}
