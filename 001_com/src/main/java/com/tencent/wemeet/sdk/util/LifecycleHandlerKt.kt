/*
 * Extension factories that tie a handler to a LifecycleOwner. lifecycleHandler posts to the given
 * looper, which is the main looper by default. lifecycleHandlerThread posts to a new background
 * thread.
 */
@file:JvmName("LifecycleHandlerKt")

package com.tencent.wemeet.sdk.util

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LifecycleOwner

fun LifecycleOwner.lifecycleHandler(
    looper: Looper = Looper.getMainLooper(),
    callback: Handler.Callback? = null
): LifecycleHandler {
    return LifecycleHandler(this, looper, callback)
}

fun LifecycleOwner.lifecycleHandlerThread(callback: Handler.Callback? = null): LifecycleThreadHandler {
    return LifecycleThreadHandler(this, callback)
}
