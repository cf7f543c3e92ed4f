package com.tencent.wemeet.sdk.collection

/**
 * Creates a [Stack] backed by an [ArrayList].
 */
fun <T> ArrayStack(): Stack<T> {
    // Each call returns a new, empty stack with its own backing list.
    return ListStack(ArrayList())
}
