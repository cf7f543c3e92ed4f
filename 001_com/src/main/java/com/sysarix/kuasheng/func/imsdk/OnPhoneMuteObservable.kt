/*
 * Posts phone mute status changes to a list of observers on the main looper.
 */
package com.sysarix.kuasheng.func.imsdk

import android.os.Handler

import com.sysarix.kuasheng.common.kit.util.AppGlobals

class OnPhoneMuteObservable {
    private val observers = mutableListOf<OnPhoneMuteObserver>()
    private val uiHandler = Handler(AppGlobals.get().mainLooper)

    @Synchronized
    fun registerObserver(observer: OnPhoneMuteObserver, register: Boolean) {
        if (register) {
            observers.add(observer)
        } else {
            observers.remove(observer)
        }
    }

    @Synchronized
    fun notifyOnMuteStatusChanged(mute: Boolean) {
        uiHandler.post {
            synchronized(this@OnPhoneMuteObservable) { observers.toList() }.forEach {
                it.onPhoneMuteStatusChange(mute)
            }
        }
    }
}
