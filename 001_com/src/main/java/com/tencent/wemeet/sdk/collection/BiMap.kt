package com.tencent.wemeet.sdk.collection

/**
 * Bi-directional map interface.
 */
interface BiMap<K, V> : Map<K, V> {
    /**
     * @see Map.values
     */
    override val values: Set<V>

    /**
     * Returns the inverse view of this [BiMap].
     */
    val inverse: BiMap<V, K>
}
