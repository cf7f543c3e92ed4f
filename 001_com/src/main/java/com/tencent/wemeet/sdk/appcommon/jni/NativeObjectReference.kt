package com.tencent.wemeet.sdk.appcommon.jni

import java.lang.ref.PhantomReference
import java.lang.ref.ReferenceQueue

/**
 * Tracks a [NativeObject] that owns its pointer: once the object is collected, the finalizer
 * thread releases [pointer] unless [NativeObject.release] has already zeroed it.
 */
class NativeObjectReference(nativeObject: NativeObject, queue: ReferenceQueue<NativeObject>) :
    PhantomReference<NativeObject>(nativeObject, queue) {

    @Volatile
    var pointer: Long = nativeObject.pointer

    val finalizer: NativeObjectFinalizer = nativeObject.finalizer

    /** Where the object was made (debug only). */
    var stack: Array<StackTraceElement>? = null

    init {
        nativeObject.reference = this
    }
}
