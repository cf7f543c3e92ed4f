package com.tencent.wemeet.sdk.appcommon.reference

import java.lang.ref.WeakReference

/**
 * Objects handed to the core by number (an indirect reference): [add] gives the number, [get]
 * gives the object back. The table holds what it is given until [weaken]; after that, and for
 * everything an [IndirectWeakRefTable] holds, only as long as something else does.
 */
open class IndirectRefTable<T : Any> {
    private var nextRef = 0L
    private val strong = HashMap<Long, T>()
    private val weak = HashMap<Long, WeakReference<T>>()

    protected open val holdsStrongly: Boolean get() = true

    @Synchronized
    fun add(value: T): Long {
        val ref = ++nextRef
        weak[ref] = WeakReference(value)
        if (holdsStrongly) strong[ref] = value
        return ref
    }

    @Synchronized
    operator fun get(ref: Long): T? = strong[ref] ?: weak[ref]?.get()

    @Synchronized
    fun remove(ref: Long) {
        strong.remove(ref)
        weak.remove(ref)
    }

    @Synchronized
    fun contains(value: T): Boolean = weak.values.any { it.get() === value }

    /** Keeps the objects added so far only weakly. */
    @Synchronized
    fun weaken() {
        strong.clear()
    }
}

class IndirectWeakRefTable<T : Any> : IndirectRefTable<T>() {
    override val holdsStrongly: Boolean get() = false
}

fun <T : Any> IndirectRefTable<T>.getOrThrow(ref: Long): T =
    get(ref) ?: throw IllegalArgumentException("no object for reference $ref")
