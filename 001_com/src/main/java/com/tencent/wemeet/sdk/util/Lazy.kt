/*
 * Wraps a one-argument initializer in a Lazy1 that computes its value on demand.
 */
package com.tencent.wemeet.sdk.util

/**
 * 当初始化需要传参数时使用该方法，相当于Kotlin的 by lazy{}
 */
fun <T, V> lazy1(initializer: (T) -> V): Lazy1<T, V> {
    return Lazy1(initializer)
}
