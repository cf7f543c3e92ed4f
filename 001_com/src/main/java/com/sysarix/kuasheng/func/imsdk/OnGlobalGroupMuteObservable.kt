/*
 * Keeps a list of observers for a global group mute value and posts each change to them on the
 * main looper.
 */
package com.sysarix.kuasheng.func.imsdk

import android.os.Handler

import com.sysarix.kuasheng.common.kit.util.AppGlobals

class OnGlobalGroupMuteObservable {
    /**
     * Because this is a list, an observer registered twice is called twice per change and needs
     * two removals.
     */
    private val observers = mutableListOf<OnGlobalGroupMuteObserver>()
    private val uiHandler = Handler(AppGlobals.get().mainLooper)

    @Synchronized
    fun registerObserver(observer: OnGlobalGroupMuteObserver?, register: Boolean) {
        // A null observer is ignored for both registering and removing.
        observer?:return

        if (register) {
            observers.add(observer)
        } else {
            observers.remove(observer)
        }
    }

    @Synchronized
    fun notifyOnGlobalGroupMute(globalGroupMute: Int) {
        // Runs later on the main thread, over a copy of the list taken under the synchronized
        // lock.
        uiHandler.post {
            synchronized(this@OnGlobalGroupMuteObservable) { observers.toList() }.forEach {
                it.onGlobalGroupMute(globalGroupMute)
            }
        }
    }
}
