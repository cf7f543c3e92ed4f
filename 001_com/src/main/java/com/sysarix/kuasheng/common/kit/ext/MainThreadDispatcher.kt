/*
 * Runs coroutine work on the Android main thread by posting each dispatched block to a handler
 * bound to the main looper. The launch helper starts a coroutine on this dispatcher that waits the
 * given delay, then runs the action on the main thread.
 */
package com.sysarix.kuasheng.common.kit.ext

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class MainThreadDispatcher : CoroutineDispatcher(){
    private val handler = Handler(Looper.getMainLooper())

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    fun launch(time: Long = 0, action: () -> Unit) {
        // A fresh scope is built per call and the returned Job is dropped, so callers get no
        // handle to cancel the action.
        CoroutineScope(this).launch {
            delay(time)
            action()
        }
    }

}
