/*
 * Keeps a list of multi-device login observers and posts each device-list update to them on the
 * main looper.
 */
package com.sysarix.kuasheng.func.imsdk

import android.os.Handler

import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.func.imsdk.model.ImUserDeviceInfo

class OnMultiSpotLoginObservable {
    private val observers = mutableListOf<OnMultiSpotLoginObserver>()
    private val uiHandler = Handler(AppGlobals.get().mainLooper)

    @Synchronized
    fun registerObserver(observer: OnMultiSpotLoginObserver?, register: Boolean) {
        observer?:return

        if (register) {
            observers.add(observer)
        } else {
            // Removal matches by equality, so a lambda must be unregistered with the same instance
            // that was registered.
            observers.remove(observer)
        }
    }

    @Synchronized
    fun notifyOnMultiSpotLoginObserverChanged(userDevices: List<ImUserDeviceInfo>?) {
        uiHandler.post {
            synchronized(this@OnMultiSpotLoginObservable) { observers.toList() }.forEach {
                it.onMultiSpotLogin(userDevices)
            }
        }
    }
}
