/*
 * Handler that registers itself as an observer of its owner's lifecycle when constructed. On
 * ON_DESTROY it unregisters itself and discards every queued message and callback, so nothing
 * posted through it runs after the owner is destroyed.
 */
package com.tencent.wemeet.sdk.util

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class LifecycleHandler(
    private val owner: LifecycleOwner,
    looper: Looper = Looper.getMainLooper(),
    callback: Handler.Callback? = null
) : Handler(looper, callback), LifecycleObserver {

    init {
        owner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        owner.lifecycle.removeObserver(this)
        // Remove all use callback or runnable.
        removeCallbacksAndMessages(null)
    }
}
