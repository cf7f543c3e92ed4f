/*
 * Queues IPC work and runs it one item at a time on the main looper. addIPCMessageToQueue adds a
 * message under the queue lock. processNextMessage posts IPC_MESSAGE_NEXT when anything is
 * waiting. Each handled message runs one item and posts the next, so the queue drains as a chain
 * of main-thread messages. If RemoteManager.CROSS_PROCESS_BIND_CONDITION is false when a step
 * runs, every waiting item is dropped.
 */
package com.tencent.wemeet.sdk.appcommon.remote

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

object IPCQueueProcessingCenter {

    interface IPCMessageInterface {
        fun process()
    }

    class IPCUnitMessage(private val function: () -> Unit) : IPCMessageInterface {
        override fun process() {
            function.invoke()
        }
    }

    private val IPC_PROCESS_TIME_OUT = 100L

    private const val IPC_MESSAGE_NEXT = 0

    @Volatile
    private var mIPCWaitQueue = LinkedBlockingQueue<IPCMessageInterface>()

    /**
     * It is bound to the main looper, so every queued function runs on the main thread.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == IPC_MESSAGE_NEXT) {
                execMessageFunc()
            } else {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "invalid message, ${msg.what}", null, "unknown_file", "unknown_method", 0)
            }
        }
    }

    private fun execMessageFunc() {
        // Holding the queue lock while process() runs means adds from other threads wait until the
        // item finishes.
        synchronized(mIPCWaitQueue) {
            if (!mIPCWaitQueue.isEmpty() && RemoteManager.CROSS_PROCESS_BIND_CONDITION) {
                val ipcmi = mIPCWaitQueue.poll(IPC_PROCESS_TIME_OUT, TimeUnit.MILLISECONDS)
                ipcmi?.process()
                // This is posted even after the last item, and the next step then finds the queue
                // empty and ends the chain in the else branch.
                mHandler.sendEmptyMessage(IPC_MESSAGE_NEXT)
            } else {
                // It is reached both when the queue is empty and when the bind condition is false,
                // and in the second case pending work is discarded unrun.
                mIPCWaitQueue.clear()
            }
        }
    }

    @Synchronized
    fun processNextMessage() {
        if (isNotEmpty()) {
            mHandler.sendEmptyMessage(IPC_MESSAGE_NEXT)
        }
    }

    @Synchronized
    fun addIPCMessageToQueue(message: IPCMessageInterface) {
        synchronized(mIPCWaitQueue) {
            try {
                // The queue is created without a capacity, so this offer does not wait, and its
                // boolean result is ignored.
                mIPCWaitQueue.offer(message, IPC_PROCESS_TIME_OUT, TimeUnit.MILLISECONDS)
            } catch (e1: IllegalArgumentException) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "error: " + e1.message, null, "unknown_file", "unknown_method", 0)
            } catch (e2: NullPointerException) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "error: " + e2.message, null, "unknown_file", "unknown_method", 0)
            }
        }
    }

    private fun isNotEmpty(): Boolean {
        return !mIPCWaitQueue.isEmpty()
    }
}
