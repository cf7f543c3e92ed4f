package com.tencent.wemeet.sdk.appcommon.pooling

/** Up to [size] objects kept for reuse: [obtain] gives one back (or null), [recycle] keeps one. */
class CommonObjectPool<T : Any>(private val size: Int) {
    private val pool = ArrayDeque<T>(size)

    @Synchronized
    fun obtain(): T? = pool.removeLastOrNull()

    @Synchronized
    fun recycle(obj: T) {
        if (pool.size < size && pool.none { it === obj }) {
            pool.addLast(obj)
        }
    }
}
