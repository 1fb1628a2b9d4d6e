/*
 * Provides three process-wide executors, each built lazily on its first getter call and then
 * reused: a single-thread pool for tasks that run in order, a general pool, and a one-thread
 * scheduled pool with daemon threads. The SYNCHRONIZED lazy mode makes concurrent first callers
 * receive the same instance. Rejected tasks go to handlers with empty bodies, so they are dropped
 * without any error. The execute helpers and the default and serial aliases all route through
 * these getters.
 */
package app.threadpool

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

object ThreadPools {
    private val singleThreadPool = lazy(LazyThreadSafetyMode.SYNCHRONIZED, SinglePoolProvider)

    private val cachedThreadPool = lazy(LazyThreadSafetyMode.SYNCHRONIZED, CachedPoolProvider)

    private val scheduledThreadPool = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ScheduledPoolProvider)

    private object SinglePoolProvider : Function0<ExecutorService> {
        override fun invoke(): ExecutorService {
            // Every thread from this factory gets the same name; the single executor replaces its
            // thread if a task kills it.
            return Executors.newSingleThreadExecutor {
                createSingleTaskThread(it)
            }
        }

        private fun createSingleTaskThread(runnable: Runnable): Thread {
            return Thread(runnable).apply { name = "ThreadPoolTaskManager-SingleTask" }
        }
    }

    object CachedPoolProvider : Function0<ThreadPoolExecutor> {
        override fun invoke(): ThreadPoolExecutor {
            // With an unbounded LinkedBlockingDeque, ThreadPoolExecutor adds threads beyond the
            // core count only when the queue refuses a task. This pool therefore stays at 5
            // threads, and extra tasks wait in the queue. Idle threads above the core count would
            // end after 1 minute.
            return ThreadPoolExecutor(
                5, 10,
                1L, TimeUnit.MINUTES, LinkedBlockingDeque(), CachedThreadFactory()
            ) { r, executor ->
                onReject(
                    r,
                    executor
                )
            }
        }

        private fun onReject(r: Runnable, executor: ThreadPoolExecutor) {

        }

        class CachedThreadFactory : ThreadFactory {

            /**
             * Each factory instance has its own counter, so thread names run CachedThreadPool-0,
             * CachedThreadPool-1 and so on.
             */
            val threadCounter = AtomicInteger(0)

            override fun newThread(r: Runnable?): Thread {
                return Thread(r).apply { name = "CachedThreadPool" + "-" + threadCounter.getAndIncrement() }
            }
        }

    }

    object ScheduledPoolProvider : Function0<ScheduledThreadPoolExecutor> {
        override fun invoke(): ScheduledThreadPoolExecutor {
            return ScheduledThreadPoolExecutor(
                1,
                ScheduledThreadFactory()
            ) { r, executor -> onReject(r, executor) }
        }

        private fun onReject(r: Runnable, executor: ThreadPoolExecutor) {

        }

        class ScheduledThreadFactory : ThreadFactory {

            val threadCounter = AtomicInteger(0)

            override fun newThread(r: Runnable?): Thread {
                return Thread(r).apply {
                    // Daemon threads do not keep the JVM alive, so pending scheduled tasks can be
                    // lost when the process exits.
                    isDaemon = true
                    name = "ADThreadPool" + "-" + threadCounter.getAndIncrement()
                }
            }
        }
    }

    private fun createScheduledPool(): ScheduledThreadPoolExecutor {
        return ScheduledThreadPoolExecutor(1, object : ThreadFactory {

            val threadCounter = AtomicInteger(0)

            override fun newThread(r: Runnable?): Thread {
                return Thread(r).apply {
                    isDaemon = true
                    name =
                        "ADThreadPool" + "-" + threadCounter.getAndIncrement()
                }
            }

        }) { r, executor -> onReject(r, executor) }
    }

    // 任务被拒绝时直接丢弃
    @Suppress("UNUSED_PARAMETER")
    private fun onReject(r: Runnable, executor: ThreadPoolExecutor) {

    }

    fun getCachedPool(): ExecutorService {
        return cachedThreadPool.value
    }

    fun getSingleThreadPool(): ExecutorService {
        return singleThreadPool.value
    }

    fun getScheduledPool(): ScheduledThreadPoolExecutor {
        return scheduledThreadPool.value
    }

    fun executeSingle(r: Runnable?) {
        getSingleThreadPool().execute(r)
    }

    fun executeCached(r: Runnable?) {
        getCachedPool().execute(r)
    }

    /**
     * Alias for the cached pool; it returns the same instance as getCachedPool.
     */
    fun getDefaultPool(): ExecutorService {
        return getCachedPool()
    }
    fun getSerialPool(): ExecutorService {
        return getSingleThreadPool()
    }
}
