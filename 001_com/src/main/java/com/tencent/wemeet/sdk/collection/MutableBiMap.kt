package com.tencent.wemeet.sdk.collection

/**
 * Mutable bi-directional map interface.
 */
interface MutableBiMap<K, V> : BiMap<K, V>, MutableMap<K, V> {
    override val values: MutableSet<V>

    /**
     * Returns a [MutableBiMap] view that this [BiMap] represents.
     */
    override val inverse: MutableBiMap<V, K>

    /**
     * Forcibly puts [key] and [value] into the [BiMap].
     */
    fun forcePut(key: K, value: V): V?
}
