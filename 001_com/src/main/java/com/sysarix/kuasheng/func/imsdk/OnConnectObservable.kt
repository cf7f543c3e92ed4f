/*
 * Tracks connection-state observers in a set, so registering one twice has no effect. It remembers
 * the latest state so that late registrants are caught up at once. Later changes reach every
 * observer through the main looper.
 */
package com.sysarix.kuasheng.func.imsdk

import android.os.Handler

import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.AppGlobals

/**
 * 被观察者，管理连接监听
 */
class OnConnectObservable {
    private val observers = mutableSetOf<OnConnectObserver>()
    /**
     * Zero means no state yet and is never replayed; after notifyConnectChanged(2), a new observer
     * receives 2 at once.
     */
    var lastConnState:Int = 0
    private val uiHandler = Handler(AppGlobals.get().mainLooper)

    @Synchronized
    fun registerObserver(observer: OnConnectObserver?, register: Boolean) {
        observer?:return

        if (register) {
            observers.add(observer)
            if(lastConnState != 0){
                KyLog.d(TAG, "registerObserver,lastConnState : $lastConnState")
                // The replay runs on the registering thread while the lock is held, not on the
                // main looper.
                observer.onConnectChanged(lastConnState)
            }
        } else {
            observers.remove(observer)
        }
    }

    @Synchronized
    fun notifyConnectChanged(connectState:Int) {
        lastConnState = connectState
        // Delivery runs later on the main looper and iterates a copy of the set taken under the lock.
        uiHandler.post {
            synchronized(this@OnConnectObservable) { observers.toList() }.forEach {
                it.onConnectChanged(connectState)
            }
        }
    }

    companion object{
        private const val TAG = "OnConnectObservable"
    }
}
