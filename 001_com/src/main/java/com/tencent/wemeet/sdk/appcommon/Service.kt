/*
 * Wraps a native service handle so Kotlin can call its numbered functions and subscribe to
 * numbered events. Calls hand Variant native pointers, with 0 for an absent argument, to
 * nativeCall. Subscriptions use nativeRef itself as the token, so unsubscribeAll drops every
 * subscription made through this handle's ref.
 */
package com.tencent.wemeet.sdk.appcommon

import com.tencent.wemeet.sdk.VersionInfo

class Service(private val nativeRef: Long, private val type: Int = 0) {

    fun call(func: Int, params: Variant?, outParams: Variant? = null) {
        // The zero-ref check runs only in non-release builds, where it throws
        // IllegalArgumentException; release builds pass the ref on unchecked.
        require(VersionInfo.isReleaseVersion() || nativeRef != 0L) {
            "Service[$type] nativeRef is null"
        }
        nativeCall(
            nativeRef,
            func,
            params?.nativePtr() ?: 0L,
            outParams?.nativePtr() ?: 0L
        )
    }

    /**
     * Unlike the Variant overload, this overload makes no zero-ref check and always passes a
     * params pointer.
     */
    fun call(func: Int, params: Variant.Map, outParams: Variant.Map? = null) {
        nativeCall(
            nativeRef,
            func,
            params.variant.nativePtr(),
            outParams?.nativePtr() ?: 0L
        )
    }

    private external fun nativeCall(
        ptr: Long,
        func: Int,
        params: Long,
        outParams: Long
    )

    // The native reference doubles as the subscription token
    fun subscribe(eventId: Int, callback: OnEventCallback) {
        // A zero ref throws IllegalStateException here and in unsubscribe.
        check(nativeRef != 0L) { "null pointer ref for service $type" }
        nativeSubscribe(nativeRef, eventId, nativeRef, callback)
    }

    fun unsubscribe(eventId: Int) {
        check(nativeRef != 0L) { "null pointer ref for service $type" }
        nativeUnsubscribe(nativeRef, eventId, nativeRef)
    }

    fun unsubscribeAll() {
        nativeUnsubscribeEx(nativeRef, nativeRef)
    }

    private external fun nativeSubscribe(
        ptr: Long,
        eventId: Int,
        subscribeToken: Long,
        callback: OnEventCallback
    )

    private external fun nativeUnsubscribe(
        ptr: Long,
        eventId: Int,
        subscribeToken: Long,
    )

    private external fun nativeUnsubscribeEx(
        ptr: Long,
        subscribeToken: Long
    )

    fun interface OnEventCallback {
        fun onEvent(params: Variant.Map)
    }
}
