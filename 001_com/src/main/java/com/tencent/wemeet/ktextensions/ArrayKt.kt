/*
 * Returns a new array without the matching elements; the receiver array stays unchanged.
 */
package com.tencent.wemeet.ktextensions

inline fun <reified T> Array<T>.removeAll(predicate: (T) -> Boolean): Array<T> =
    filterNot(predicate).toTypedArray()
