package com.tencent.wemeet.sdk.collection

import java.util.HashMap

/**
 * Provides [HashMap] based implementation of [AbstractBiMap].
 */
class HashBiMap<K, V>(capacity: Int = 16) : AbstractBiMap<K, V>(
    keyToValue = HashMap(capacity),
    valueToKey = HashMap(capacity),
) {
    /**
     * Both internal maps share the same initial capacity.
     */
    companion object {
        /**
         * Creates a new [HashBiMap] and proceeds to populate it with whatever [Map] passed into the argument.
         */
        fun <K, V> create(map: Map<K, V>): HashBiMap<K, V> = HashBiMap<K, V>().apply { putAll(map) }
    }
}
