package com.tencent.wemeet.sdk.collection

import java.util.EmptyStackException

/**
 * A concrete implementation of [Stack] backed by [MutableList].
 * The [peek] and [pop] methods throw [EmptyStackException] if the stack is empty.
 */
internal class ListStack<T>(private val list: MutableList<T>) : Stack<T> {
    override val size: Int get() = list.size

    override fun push(item: T) {
        list.add(item)
    }

    override val isEmpty: Boolean
        get() = list.isEmpty()

    /**
     * Returns null on an empty stack rather than throwing, unlike peek.
     */
    override fun peekOrNull(): T? {
        return list.lastOrNull()
    }

    override fun popOrNull(): T? {
        // Removes from the list's end, so the top of the stack is the last element added.
        return if (!isEmpty) list.removeAt(list.lastIndex) else null
    }

    override fun peek(): T {
        if (isEmpty) throw EmptyStackException()
        return list.last()
    }

    override fun pop(): T {
        if (isEmpty) throw EmptyStackException()
        return list.removeAt(list.lastIndex)
    }
}
