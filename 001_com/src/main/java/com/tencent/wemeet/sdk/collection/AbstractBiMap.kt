package com.tencent.wemeet.sdk.collection

/**
 * A map that is also kept the other way round ([inverse]), so each value has one key. Putting a
 * value already held under another key is refused, unless the value (a class, by its simple name)
 * is on [allowList]; then the new key takes it over.
 */
abstract class AbstractBiMap<K, V> private constructor(
    private val direct: MutableMap<K, V>,
    private val reverse: MutableMap<V, K>,
    inverseOf: AbstractBiMap<V, K>?,
) : MutableBiMap<K, V> {

    protected constructor(keyToValue: MutableMap<K, V>, valueToKey: MutableMap<V, K>) : this(keyToValue, valueToKey, null)

    override val inverse: MutableBiMap<V, K> = inverseOf ?: Inverse(this)

    private class Inverse<K, V>(forward: AbstractBiMap<V, K>) :
        AbstractBiMap<K, V>(forward.reverse, forward.direct, forward)

    override val size: Int get() = direct.size

    override fun isEmpty(): Boolean = direct.isEmpty()

    override fun containsKey(key: K): Boolean = direct.containsKey(key)

    override fun containsValue(value: V): Boolean = reverse.containsKey(value)

    override fun get(key: K): V? = direct[key]

    override val keys: MutableSet<K> get() = direct.keys

    override val values: MutableSet<V> get() = reverse.keys

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>> get() = direct.entries

    override fun put(key: K, value: V): V? {
        val holder = reverse[value]
        if (holder != null && holder != key) {
            val name = (value as? Class<*>)?.simpleName ?: value.toString()
            require(name in allowList) { "value already present: $value (key $holder)" }
        }
        return forcePut(key, value)
    }

    override fun forcePut(key: K, value: V): V? {
        val old = direct.put(key, value)
        if (old != null) reverse.remove(old)
        reverse.remove(value)?.let { if (it != key) direct.remove(it) }
        reverse[value] = key
        return old
    }

    override fun putAll(from: Map<out K, V>) {
        from.forEach { (k, v) -> put(k, v) }
    }

    override fun remove(key: K): V? {
        val old = direct.remove(key) ?: return null
        reverse.remove(old)
        return old
    }

    override fun clear() {
        direct.clear()
        reverse.clear()
    }

    override fun toString(): String = direct.toString()

    companion object {
        /** Values that several keys may name: the last key put holds them. */
        val allowList: MutableList<String> = ArrayList()
    }
}
