/*
 * Supplies a value of T on demand; a lambda can implement it.
 */
package com.tencent.wemeet.sdk.provider

/**
 * 数据提供者
 */
fun interface Provider<T> {
    fun provide(): T
}
