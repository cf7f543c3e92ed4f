package com.tencent.wemeet.sdk.appcommon.internal

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/** A handler the core calls back by the id it was bound under. */
interface NativeCallback

/** Handlers bound for the core, each under its own id. */
class NativeCallbacks<T : NativeCallback> {
    private val nextId = AtomicInteger()
    private val callbacks = ConcurrentHashMap<Int, T>()

    fun bind(callback: T): Int {
        val id = nextId.incrementAndGet()
        callbacks[id] = callback
        return id
    }

    fun get(id: Int): T = callbacks[id] ?: throw IllegalArgumentException("no callback bound under $id")

    fun unbind(id: Int) {
        callbacks.remove(id)
    }
}
