/*
 * Drives a StateMachine by calling next over and over, and turns each returned action into another
 * synchronous step, a stop, or a continuation posted to a main-thread handler. When that message
 * arrives, handleMessage resumes schedule with the same Bundle, unless cancel ran in between.
 * mCancelled and mAsyncActionEnabled are the shared switches that every step reads.
 */
package com.tencent.wemeet.components.webview

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.tencent.wemeet.sdk.util.WeakReferenceHandler
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class BrowserStateMachineScheduler(stateMachine: StateMachine) : Handler.Callback {

    companion object {
        const val ACTION_NONE = -1
        const val ACTION_NEXT = 0
        const val ACTION_ASYNC = 1
        const val ACTION_ASYNC_DELAY = 2

        const val MESSAGE_SCHEDULE_NEXT = 1
        /**
         * Delay in milliseconds before an ACTION_ASYNC_DELAY continuation runs.
         */
        const val MESSAGE_DELAY_TIMEOUT = 5000L
    }

    interface StateMachine {
        /**
         * return next task, one of ACTION_NEXT, ACTION_ASYNC, ACTION_ASYNC_DELAY, ACTION_NONE
         * */
        fun next(extraData: Bundle): Int
    }

    private var mStateMachine: StateMachine
    private val mHandler: Handler = WeakReferenceHandler(Looper.getMainLooper(), this)
    private var mCancelled: Boolean = false
    private var mAsyncActionEnabled = true

    init {
        mStateMachine = stateMachine
        mAsyncActionEnabled = true
    }

    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == MESSAGE_SCHEDULE_NEXT) {
            if (!mCancelled) {
                val data = msg.data
                schedule(data)
            }
            return true
        }
        return false
    }

    fun schedule(extraData: Bundle) {
        // Each call clears any earlier cancel, so only a cancel made during a step (for example
        // from inside next) stops this loop.
        mCancelled = false
        while (true) {
            if (mCancelled) {
                break
            }
            val next = mStateMachine.next(extraData)
            if (next == ACTION_ASYNC || next == ACTION_ASYNC_DELAY) {
                // with async actions disabled the state machine keeps stepping synchronously
                if (mAsyncActionEnabled) {
                    val message = mHandler.obtainMessage(MESSAGE_SCHEDULE_NEXT)
                    message.data = extraData
                    if (next == ACTION_ASYNC) {
                        // ACTION_ASYNC posts for the next looper turn. The other branch waits 5000
                        // ms, and then handleMessage re-enters schedule.
                        mHandler.sendMessage(message)
                    } else {
                        mHandler.sendMessageDelayed(message, MESSAGE_DELAY_TIMEOUT)
                    }
                    break
                }

            } else if (next == ACTION_NONE) {
                break

            } else {
                // ACTION_NEXT and any unknown value land here: the loop logs, then calls next
                // again without yielding.
                LoggerHolder.log(7, LogTag.DEFAULT.name, "do nothing", null, "unknown_file", "unknown_method", 0)
            }
        }
    }

    fun disableAsyncAction() {
        mAsyncActionEnabled = false
    }

    fun enableAsyncAction() {
        mAsyncActionEnabled = true
    }

    fun cancel() {
        // The flag also stops a running loop or a message already taken off the queue, which
        // removeAllMessages alone does not.
        mCancelled = true
        mHandler.removeMessages(MESSAGE_SCHEDULE_NEXT)
    }

    fun isNotEmptyMessageQueue(): Boolean {
        return mHandler.hasMessages(MESSAGE_SCHEDULE_NEXT)
    }

    fun removeAllMessages() {
        mHandler.removeMessages(MESSAGE_SCHEDULE_NEXT)
    }
}
