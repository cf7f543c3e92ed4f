/*
 * Caches the result of a one-argument initializer. Only the first non-null result is kept, and
 * initParam is ignored after that.
 */
package com.tencent.wemeet.sdk.util

// 当初始化需要传参时使用
class Lazy1<T, V>(private val initializer: (T) -> V) {
    private var mValue: V? = null

    @Suppress("UNCHECKED_CAST")
    fun get(initParam: T): V {
        if (mValue == null) {
            mValue = initializer(initParam)
        }
        return mValue as V
    }
}
