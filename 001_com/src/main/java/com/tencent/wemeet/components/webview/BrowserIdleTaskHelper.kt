/*
 * Runs queued IdleTask work on the main thread when its MessageQueue is idle, through the shared
 * mCurrentTaskHelper instance. addIdleTask queues a task and registers sIdleHandler only once.
 * runIdleTasks returns true while tasks remain, which keeps the handler registered for later idle
 * passes.
 */
package com.tencent.wemeet.components.webview

import android.os.Looper
import android.os.MessageQueue

class BrowserIdleTaskHelper private constructor() {

    companion object {
        val TASK_ID_PRELOAD = 1
        var mCurrentTaskHelper: BrowserIdleTaskHelper = BrowserIdleTaskHelper()
    }

    private val sIdleTasks: ArrayList<IdleTask> = ArrayList(5)
    private var sIsIdleHandlerInQueue = false

    private val sIdleHandler = MessageQueue.IdleHandler {
        runIdleTasks()
    }

    private fun runIdleTasks(): Boolean {
        while (sIdleTasks.isNotEmpty()) {
            val task = sIdleTasks.removeAt(0)
            val result = task.run()
            // RESULT_CONTINUE puts the task at the back and ends this pass, so [A, B] becomes [B,
            // A]. RESULT_DONE_OK also ends the pass, and any other result runs the next task at
            // once.
            if (IdleTask.RESULT_CONTINUE == result) {
                sIdleTasks.add(task)
                break
            } else if (IdleTask.RESULT_DONE_OK == result) {
                break
            }
        }
        sIsIdleHandlerInQueue = sIdleTasks.isNotEmpty()
        return sIsIdleHandlerInQueue
    }

    fun addIdleTask(newTask: IdleTask) {
        // Calls made off the main thread, and tasks whose taskId is already queued, are ignored
        // without notice.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return
        }

        sIdleTasks.forEach {
            if (it.taskId == newTask.taskId) {
                return
            }
        }
        sIdleTasks.add(newTask)
        if (sIdleTasks.isNotEmpty() && !sIsIdleHandlerInQueue) {
            sIsIdleHandlerInQueue = true
            Looper.myQueue().addIdleHandler(sIdleHandler)
        }
    }

    fun removeIdleTask(taskId: Int): Boolean {
        sIdleTasks.forEach {
            if (it.taskId == taskId) {
                sIdleTasks.remove(it)
                return true
            }
        }
        return false
    }

}
