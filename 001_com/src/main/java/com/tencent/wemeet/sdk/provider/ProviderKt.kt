/*
 * Reified shortcuts that key a Provide or Query by T's Java class; the fixed-value form wraps
 * value in a new provider on each call.
 */
package com.tencent.wemeet.sdk.provider

inline fun <reified T : Any> provide(value: T) = ProviderRegistry.Provide(T::class.java, object : Provider<T> {
    override fun provide(): T = value
})
inline fun <reified T : Any> provide(value: Provider<T>) = ProviderRegistry.Provide(T::class.java, value)
inline fun <reified T : Any> provide() = ProviderRegistry.Query(T::class.java)
