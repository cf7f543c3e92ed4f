/*
 * Ties a KeyboardHeightProvider to one activity's lifecycle. The constructor registers for
 * lifecycle events and creates the provider. The listener methods and startListener forward to it.
 * On ON_DESTROY the activity's entry is dropped from softInputKeyboardHeightObservers and the
 * provider is closed.
 */
package com.tencent.wemeet.sdk.util

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

internal class SoftInputKeyboardHeightObserver(private val activity: AppCompatActivity) : LifecycleObserver {
    private var mKeyboardHeightProvider: KeyboardHeightProvider?

    init {
        activity.lifecycle.addObserver(this)
        mKeyboardHeightProvider = KeyboardHeightProvider(activity)
    }

    fun addListener(listener: OnKeyboardHeightObserver) {
        mKeyboardHeightProvider?.setKeyboardHeightObserver(listener)
    }

    fun removeListener() {
        // Passing null clears whichever observer was set, so no argument is needed.
        mKeyboardHeightProvider?.setKeyboardHeightObserver(null)
    }

    fun startListener() {
        mKeyboardHeightProvider?.start()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onActivityDestroy() {
        // Removing the entry here keeps the shared collection from holding a destroyed activity.
        softInputKeyboardHeightObservers.remove(activity)
        mKeyboardHeightProvider?.close()
    }
}
