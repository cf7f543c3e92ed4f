package com.sysarix.kuasheng.common.kit.executor

import java.util.concurrent.BlockingQueue
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

/**
 * 支持按优先级执行任务的线程池
 *
 * Tasks wait in a priority queue: when all threads are busy, the waiting task with the highest
 * priority runs next, and tasks of equal priority run in the order they were handed in. Priority
 * only orders waiting tasks; a running task is never interrupted.
 */
object KyExecutor {

    private val seq = AtomicLong()

    private val threadCount = AtomicLong()

    private val executor: ThreadPoolExecutor

    init {
        val cpuCount = Runtime.getRuntime().availableProcessors()
        // The queue is unbounded, so the pool never grows past its core size; core threads time
        // out when idle so an unused pool holds no threads.
        val corePoolSize = cpuCount + 1
        val threadFactory = ThreadFactory { runnable ->
            Thread(runnable, "ky-executor-" + threadCount.getAndIncrement()).apply {
                isDaemon = true
            }
        }
        @Suppress("UNCHECKED_CAST")
        executor = ThreadPoolExecutor(
            corePoolSize,
            corePoolSize,
            30L,
            TimeUnit.SECONDS,
            PriorityBlockingQueue<PriorityRunnable>() as BlockingQueue<Runnable>,
            threadFactory
        )
        executor.allowCoreThreadTimeOut(true)
    }

    /**
     * Runs action on a pool thread; a higher priority runs earlier when tasks are waiting. An
     * exception thrown by the task is not caught here: it reaches the thread's uncaught-exception
     * handler as on any other thread.
     */
    fun execute(priority: Int = 0, action: () -> Unit) {
        execute(priority, Runnable { action() })
    }

    fun execute(priority: Int, runnable: Runnable) {
        executor.execute(PriorityRunnable(priority, seq.getAndIncrement(), runnable))
    }

    private class PriorityRunnable(
        val priority: Int,
        private val order: Long,
        private val runnable: Runnable
    ) : Runnable, Comparable<PriorityRunnable> {

        override fun compareTo(other: PriorityRunnable): Int {
            // Higher priority first, then first handed in first.
            return if (priority != other.priority) {
                other.priority.compareTo(priority)
            } else {
                order.compareTo(other.order)
            }
        }

        override fun run() {
            runnable.run()
        }
    }
}
