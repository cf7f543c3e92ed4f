/*
 * Lazily builds a value with the factory on the first getOrCreate and keeps it until clear, which
 * returns and drops it; get never builds one, and a null from the factory means the factory runs
 * again next time.
 */
package com.tencent.wemeet.sdk.util

class ValueHolder<T>(private val factory: () -> T) {
    private var value: T? = null

    fun get(): T? {
        return value
    }

    fun getOrCreate(): T {
        val value = value
        if (value != null) {
            return value
        }
        val newValue = factory()
        this.value = newValue
        return newValue
    }

    fun clear(): T? {
        val value = value
        this.value = null
        return value
    }
}
