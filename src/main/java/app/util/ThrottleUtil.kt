/*
 * Drops events that arrive too soon after the last accepted one. Both methods share a single
 * timestamp.
 */
package app.util

object ThrottleUtil{
     private const val thresholdMillis = 600;     //时间戳阈值（毫秒）
     private var lastActionTime: Long = 0     //记录上一次事件的时间戳
     var counter: Int? = 0

    /**
     * 尝试获取执行权限
     * @return true（阻断执行）/ false（允许执行）
     */
    @Synchronized
    fun tryAcquire(): Boolean {
        val currentTime = System.currentTimeMillis()
        // true means drop. With the 600 ms threshold, a call 600 ms after the last accepted one is
        // still dropped, and one at 601 ms passes.
        val drop = (currentTime - lastActionTime <= thresholdMillis)
        //如果事件没被丢弃，则更新上一次时间戳
        if (!drop) {
            lastActionTime = currentTime
        }
        return drop
    }

    @Synchronized
    fun tryAcquireWithin(time: Long): Boolean{
        val currentTime = System.currentTimeMillis()
        val drop = ((currentTime - lastActionTime) <= time)
        if (!drop) {
            lastActionTime = currentTime
        }
        return drop;
    }
}
