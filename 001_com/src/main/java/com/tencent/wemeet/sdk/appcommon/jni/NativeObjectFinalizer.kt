/*
 * Frees the native memory behind NativeObject instances after the garbage collector has collected
 * them. Each releasable object gets a NativeObjectReference bound to refQueue, and the reference
 * is kept in the concurrent references set so it stays reachable until it is processed. One
 * background thread is started lazily. It blocks on refQueue and passes any non-zero pointer to
 * the reference's own finalizer. It then zeroes the pointer and drops the reference from the set.
 */
package com.tencent.wemeet.sdk.appcommon.jni

import android.util.Log
import com.tencent.wemeet.sdk.appcommon.pooling.SimpleVariantPool
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.lang.ref.ReferenceQueue
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

interface NativeObjectFinalizer {
    fun release(pointer: Long)

    companion object {
        private const val TAG = "NativeObjectFinalizer"
        private const val DEBUG = false
        private val refQueue = ReferenceQueue<NativeObject>()
        private val references: MutableSet<NativeObjectReference> =
            Collections.newSetFromMap(ConcurrentHashMap<NativeObjectReference, Boolean>())

        @Volatile
        private var threadStarted = false
        private var finalizerThreadId = 0L
        // Objects with shouldRelease false are not tracked, so their native pointer is never
        // released by this class.
        fun onNativeObjectCreate(nativeObject: NativeObject) {
            if (!nativeObject.shouldRelease) {
                return
            }
            NativeObjectReference(nativeObject, refQueue).also {
                references.add(it)
                if (isDebug()) {
                    it.stack = Thread.currentThread().stackTrace
                }
            }
        }

        internal fun startFinalizerThreadIfNeeded() {
            // Unlocked fast path on the volatile flag; startFinalizerThread checks the flag again
            // under the lock, so concurrent first callers start at most one thread.
            if (threadStarted) {
                return
            }
            startFinalizerThread()
        }

        @Synchronized
        private fun startFinalizerThread() {
            if (threadStarted) {
                return
            }
            Thread { doFinalization() }.let {
                it.name = TAG
                it.start()
                threadStarted = true
                finalizerThreadId = it.id
            }
        }

        // Releases the native pointers of objects that have been garbage-collected
        private fun doFinalization() {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "start finalization", null, "unknown_file", "unknown_method", 0)
            // ReferenceQueue.remove blocks until a collected object's reference is enqueued, so
            // the thread sleeps while nothing is pending.
            while (!Thread.currentThread().isInterrupted) {
                val finalizeRef = refQueue.remove() as NativeObjectReference
                val pointer = finalizeRef.pointer
                if (isDebug()) {
                    Log.d(TAG, "release: pointer = $pointer, reference = $finalizeRef")
                }
                // A zero pointer means the object already detached it through release(), so the
                // native release is skipped; zeroing afterwards keeps the same pointer from being
                // freed twice.
                if (pointer != 0L) {
                    finalizeRef.finalizer.release(pointer)
                    finalizeRef.pointer = 0
                }
                SimpleVariantPool.report.recordGc()
                finalizeRef.clear()
                // Dropping the reference from the set lets the reference object itself be
                // collected.
                references.remove(finalizeRef)
            }
        }

        private fun isDebug(): Boolean {
            return DEBUG
        }
    }
}
