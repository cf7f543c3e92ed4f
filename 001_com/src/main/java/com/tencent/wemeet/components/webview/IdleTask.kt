/*
 * Work run by BrowserIdleTaskHelper when the queue is idle: run returns a RESULT_ code, and each
 * taskId is queued at most once.
 */
package com.tencent.wemeet.components.webview

abstract class IdleTask(val taskId: Int) {

    companion object {
        // task 执行完毕，无需再调度下一个任务
        const val RESULT_DONE_UNNECESSARY = 0

        // task 执行完毕，可以调度下一个任务
        const val RESULT_DONE_OK = 1

        // task 未执行完毕，下一次空闲时调度继续执行
        const val RESULT_CONTINUE = 2
    }

    abstract fun run(): Int
}
