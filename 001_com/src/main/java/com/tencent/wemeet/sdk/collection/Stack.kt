package com.tencent.wemeet.sdk.collection

import java.util.EmptyStackException

/**
 * A last-in-first-out collection.
 */
interface Stack<T> {
    /** Number of elements in the stack. */
    val size: Int

    /** Pushes an element on top of the stack. */
    fun push(item: T)

    /** Pops the latest element. Fails if the stack is empty. */
    @Throws(EmptyStackException::class)
    fun pop(): T

    /** Pops the latest element, or `null` if the stack is empty. */
    fun popOrNull(): T?

    /** Retrieves the latest element. Fails if the stack is empty. */
    @Throws(EmptyStackException::class)
    fun peek(): T

    /** Retrieves the latest element, or `null` if the stack is empty. */
    fun peekOrNull(): T?

    /** Whether the stack contains no elements. */
    val isEmpty: Boolean
}
