/*
 * Calls the action on each list element from last to first; an empty list calls nothing.
 */
package com.sysarix.kuasheng.common.kit.ext

fun <T> List<T>.reverseEach(action: (T) -> Unit) {
    for (i in (this.size - 1) downTo 0)
        action(this[i])
}
