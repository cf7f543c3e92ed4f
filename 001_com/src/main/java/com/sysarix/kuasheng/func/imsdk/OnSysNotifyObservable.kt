/*
 * Posts lists of system notification bodies to registered observers on the main looper.
 */
package com.sysarix.kuasheng.func.imsdk

import android.os.Handler

import com.sysarix.kuasheng.common.kit.util.AppGlobals

class OnSysNotifyObservable {
    private val observers = mutableListOf<OnSysNotifyObserver>()
    private val uiHandler = Handler(AppGlobals.get().mainLooper)

    @Synchronized
    fun registerObserver(observer: OnSysNotifyObserver?, register: Boolean) {
        // Null observers are ignored.
        observer?:return

        if (register) {
            observers.add(observer)
        } else {
            observers.remove(observer)
        }
    }

    @Synchronized
    fun onReceiveSystemNotify(bodyList: List<String>?) {
        uiHandler.post {
            // Here this is the enclosing observable, the same monitor that guards
            // registerObserver.
            synchronized(this) { observers.toList() }.forEach {
                it.onReceiveSystemNotify(bodyList)
            }
        }
    }
}
