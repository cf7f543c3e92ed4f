/*
 * Wraps one Handler bound to the main Looper, so runnables from any thread run on the UI thread.
 */
package com.sysarix.kuasheng.common.kit.util

import android.os.Handler
import android.os.Looper
import android.os.Message

object MainHandler {

    private val handler = Handler(Looper.getMainLooper())

    fun post(runnable: Runnable) {
        handler.post(runnable)
    }

    fun postDelay(delayMills: Long, runnable: Runnable) {
        handler.postDelayed(runnable, delayMills)
    }

    fun sendAtFrontOfQueue(runnable: Runnable) {
        // The runnable becomes the message callback, so remove() still cancels it.
        handler.sendMessageAtFrontOfQueue(Message.obtain(handler, runnable))
    }

    fun remove(runnable: Runnable) {
        handler.removeCallbacks(runnable)
    }

}
