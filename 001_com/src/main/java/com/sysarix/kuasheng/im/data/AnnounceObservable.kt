package com.sysarix.kuasheng.im.data

import android.os.Handler
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import java.util.ArrayList

class AnnounceObservable {
    private val observers: MutableList<AnnounceObserver> = ArrayList()
    /**
     * Observers are always called on the main thread, whatever thread sends the notification.
     */
    private val uiHandler = Handler(AppGlobals.get().mainLooper)

    @Synchronized
    fun registerObserver(observer: AnnounceObserver?, register: Boolean) {
        if (observer == null) return
        if (register) {
            observers.add(observer)
        } else {
            observers.remove(observer)
        }
    }

    @Synchronized
    fun notifyAnnounceChanged(announceStr: String?) {
        // The lock only covers posting; the loop runs later on the main thread over a copy
        // of the observers taken under the lock.
        uiHandler.post {
            for (observer in synchronized(this) { ArrayList(observers) }) {
                observer.onChanged(announceStr)
            }
        }
    }

    @Synchronized
    fun notifyAnnounceReadChanged(announceStr: String?) {
        uiHandler.post {
            for (observer in synchronized(this) { ArrayList(observers) }) {
                observer.onReadChanged(announceStr)
            }
        }
    }
}
