/*
 * A single shared PhoneStateListener that fans call-state changes out to a list of registered
 * listeners, in registration order. Registering the same listener twice, or removing one that was
 * never added, only logs and leaves the list unchanged. provide runs a caller's block over the
 * same list.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.telephony.PhoneStateListener
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object PhoneStateSafe : PhoneStateListener() {
    private val listeners = ArrayList<IPhoneStateListener>()

    fun provide(block: (listener: IPhoneStateListener) -> Unit) {
        for (listener in listeners) {
            block(listener)
        }
    }

    fun register(listener: IPhoneStateListener) {
        // contains uses equals, so an equal listener counts as already registered.
        if (listeners.contains(listener)) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "already register: $listener", null,
                "unknown_file", "unknown_method", 0)
            return
        }
        listeners.add(listener)
    }

    fun unregister(listener: IPhoneStateListener) {
        if (!listeners.contains(listener)) {
            LoggerHolder.log(1, LogTag.DEFAULT.name,
                "could not unregister IPhoneStateListener before register $listener", null,
                "unknown_file", "unknown_method", 0)
            return
        }
        listeners.remove(listener)
    }

    override fun onCallStateChanged(state: Int, phoneNumber: String?) {
        for (listener in listeners) {
            // Every registered listener is called before the base class handler runs.
            listener.onCallStateChanged(state, phoneNumber)
        }
        super.onCallStateChanged(state, phoneNumber)
    }
}
