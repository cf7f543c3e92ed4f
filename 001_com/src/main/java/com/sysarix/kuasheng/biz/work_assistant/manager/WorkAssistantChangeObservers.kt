/*
 * Process-wide registry of String observers: register adds or removes one, and notifyChange posts
 * a main-looper task that hands the payload to every observer registered when it runs.
 */
package com.sysarix.kuasheng.biz.work_assistant.manager

import android.os.Handler

import androidx.lifecycle.Observer

import com.sysarix.kuasheng.common.kit.util.AppGlobals

object WorkAssistantChangeObservers {

    private val observers = mutableListOf<Observer<String?>>()

    private val uiHandler = Handler(AppGlobals.get().mainLooper)

    fun register(observer: Observer<String?>, register: Boolean) {
        if (register) {
            // The contains check keeps duplicates out, so each observer gets one call per
            // notification.
            if (!observers.contains(observer))
                observers.add(observer)
        } else observers.remove(observer)

    }
    fun notifyChange(data:String?){
        // Posting lets callers on any thread notify, while observers are always invoked on the
        // main thread.
        uiHandler.post {
            observers.forEach {
                it.onChanged(data)
            }
        }
    }
}
