/*
 * Base for Kotlin wrappers around a native pointer: each new instance is handed to
 * NativeObjectFinalizer, and loading the class starts the finalizer thread.
 */
package com.tencent.wemeet.sdk.appcommon.jni

abstract class NativeObject(
    internal var pointer: Long,
    internal var shouldRelease: Boolean,
    internal val finalizer: NativeObjectFinalizer
) {
    var reference: NativeObjectReference? = null

    init {
        NativeObjectFinalizer.onNativeObjectCreate(this)
    }

    /**
     * Zeroes the pointer held by the reference so the finalizer thread skips the native release
     * for it.
     */
    open fun release() {
        reference?.pointer = 0
        reference = null
    }

    companion object {
        init {
            NativeObjectFinalizer.startFinalizerThreadIfNeeded()
        }
    }
}
