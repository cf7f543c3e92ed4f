/*
 * Starts its own HandlerThread at construction and builds a Handler on that thread's looper, both
 * tied to a LifecycleOwner. On ON_DESTROY it removes pending messages, sets handler to null and
 * quits the thread safely, in that order.
 */
package com.tencent.wemeet.sdk.util

import android.os.Handler
import android.os.HandlerThread

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class LifecycleThreadHandler(
    private val owner: LifecycleOwner,
    callback: Handler.Callback? = null
) : LifecycleObserver {
    private var handlerThread: HandlerThread? = null
    /**
     * This is null after destroy, so callers must check it before posting.
     */
    var handler: Handler? = null
        private set

    init {
        owner.lifecycle.addObserver(this)

        handlerThread = HandlerThread("LifecycleHandlerThread")
        handlerThread?.start()

        handlerThread?.looper?.let {
            handler = Handler(it, callback)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        owner.lifecycle.removeObserver(this)
        handler?.removeCallbacksAndMessages(null)
        handler = null

        handlerThread?.quitSafely()
        handlerThread = null
    }
}
