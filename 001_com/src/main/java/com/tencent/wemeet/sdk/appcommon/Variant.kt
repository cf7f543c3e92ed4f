package com.tencent.wemeet.sdk.appcommon

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * A value handed between the SDK's views and its core: null, a primitive (boolean, int, integer,
 * float, double, string), a list or a map of values. A Variant refers to its value by a pointer
 * ([nativeRef]); the value itself is shared, so the child got from a map or a list is the one the
 * container holds, and writing into it writes into the container. [copy] makes a separate value.
 *
 * Types ([type]): 0 null, 1 boolean, 2 string, 4 integer (64 bit), 5 double, 7 list, 8 map.
 */
class Variant private constructor(private var node: Node, var shouldRelease: Boolean) : Parcelable {

    constructor(nativeRef: Long, shouldRelease: Boolean = false) : this(Node.of(nativeRef), shouldRelease)

    /** An empty Variant, holding no value. */
    constructor() : this(Node(TYPE_NULL, null), true)

    private var looperMessageId = -1L

    var nativeRef: Long
        get() = node.ptr
        set(value) {
            node = Node.of(value)
        }

    fun nativePtr(): Long = node.ptr

    fun setLooperMessageId(id: Long) {
        looperMessageId = id
    }

    fun type(): Int = node.type

    fun getType(): Int = node.type

    /** Whether this holds a value (a map's missing key, NULLPTR and an empty out-parameter do not). */
    fun isValid(): Boolean = node.type != TYPE_NULL

    @get:JvmName("isValidValue")
    val isValid: Boolean
        get() = isValid()

    fun isNull(): Boolean = node.type == TYPE_NULL

    fun isEmpty(): Boolean = when (node.type) {
        TYPE_NULL -> true
        TYPE_STRING -> (node.value as String).isEmpty()
        TYPE_LIST -> node.list().isEmpty()
        TYPE_MAP -> node.map().isEmpty()
        else -> false
    }

    fun asMap(): Map = Map(this)

    fun asList(): List = List(this)

    fun asPrimitive(): Primitive = Primitive(this)

    fun asString(): String = node.asString()

    fun asBoolean(): Boolean = node.asBoolean()

    fun asInt(): Int = node.asLong().toInt()

    fun asInteger(): Long = node.asLong()

    fun asLong(): Long = node.asLong()

    fun asFloat(): Float = node.asDouble().toFloat()

    fun asDouble(): Double = node.asDouble()

    fun toInt(): Int = asInt()

    fun copy(): Variant = Variant(node.copy(), true)

    /** Makes this value (an out-parameter, say) hold a copy of [other]'s. */
    fun assign(other: Variant) {
        node.assign(other.node.copy())
    }

    /** The remote form of this value: {"type": [type], "value": [toAny]} (see RemoteVariant). */
    fun toRemoteMap(): kotlin.collections.Map<Any, Any> =
        LinkedHashMap<Any, Any>().also { m ->
            m["type"] = type()
            toAny()?.let { m["value"] = it }
        }

    /** The plain Kotlin form: Map, List, String, Boolean, Long, Double or null. */
    fun toAny(): Any? = node.toAny()

    override fun toString(): String = node.toString()

    override fun equals(other: Any?): Boolean = other is Variant && other.node == node

    override fun hashCode(): Int = node.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        node.writeTo(dest)
    }

    /** What a view of a value (map, list, primitive) has in common: the value it views. */
    abstract class VariantSubclass(@JvmField val variant: Variant) {
        fun getVariant(): Variant = variant

        fun nativePtr(): Long = variant.nativePtr()

        fun type(): Int = variant.type()

        override fun toString(): String = variant.toString()

        override fun equals(other: Any?): Boolean = other is VariantSubclass && other.variant == variant

        override fun hashCode(): Int = variant.hashCode()
    }

    class Primitive(variant: Variant) : VariantSubclass(variant) {
        fun asString(): String = variant.asString()
        fun asBoolean(): Boolean = variant.asBoolean()
        fun asInt(): Int = variant.asInt()
        fun asInteger(): Long = variant.asInteger()
        fun asLong(): Long = variant.asLong()
        fun asFloat(): Float = variant.asFloat()
        fun asDouble(): Double = variant.asDouble()
        fun copy(): Primitive = Primitive(variant.copy())
    }

    class Map(variant: Variant) : VariantSubclass(variant) {
        init {
            variant.node.ensure(TYPE_MAP)
        }

        /** A new map that [build] fills: `Variant.Map { it["key"] = value }`. */
        constructor(build: (Map) -> Unit) : this(newMap().variant) {
            build(this)
        }

        private val entries get() = if (variant.node.type == TYPE_MAP) variant.node.map() else LinkedHashMap()

        fun has(key: String): Boolean = entries.containsKey(key)

        operator fun contains(key: String): Boolean = has(key)
        fun getOrNull(key: String): Variant? = if (has(key)) get(key) else null

        operator fun get(key: String): Variant {
            val child = entries[key] ?: return Variant(Node(TYPE_NULL, null), false)
            return Variant(child, false)
        }

        fun getString(key: String): String = entries[key]?.asString() ?: ""
        fun getBoolean(key: String): Boolean = entries[key]?.asBoolean() ?: false
        fun getInt(key: String): Int = (entries[key]?.asLong() ?: 0L).toInt()
        fun getInteger(key: String): Long = entries[key]?.asLong() ?: 0L
        fun getLong(key: String): Long = getInteger(key)
        fun getFloat(key: String): Float = (entries[key]?.asDouble() ?: 0.0).toFloat()
        fun getDouble(key: String): Double = entries[key]?.asDouble() ?: 0.0
        /** The map under [key]; null where the key holds none (callers test it, as `tip_info` or `action_menu`). */
        fun getMap(key: String): Map? = entries[key]?.takeIf { it.type == TYPE_MAP }?.let { Variant(it, false).asMap() }
        fun getList(key: String): List = get(key).asList()

        /** A pointer the core put under [key] (native data such as a video frame), as a number. */
        fun getPointer(key: String): Long = getInteger(key)

        operator fun set(key: String, value: Variant): Map = apply { entries[key] = value.node.copy() }
        operator fun set(key: String, value: VariantSubclass): Map = set(key, value.variant)
        operator fun set(key: String, value: String?): Map = apply { entries[key] = Node.from(value) }
        operator fun set(key: String, value: Boolean): Map = apply { entries[key] = Node(TYPE_BOOLEAN, value) }
        operator fun set(key: String, value: Int): Map = apply { entries[key] = Node(TYPE_INTEGER, value.toLong()) }
        operator fun set(key: String, value: Long): Map = apply { entries[key] = Node(TYPE_INTEGER, value) }
        operator fun set(key: String, value: Float): Map = apply { entries[key] = Node(TYPE_DOUBLE, value.toDouble()) }
        operator fun set(key: String, value: Double): Map = apply { entries[key] = Node(TYPE_DOUBLE, value) }
        operator fun set(key: String, value: Any?): Map = apply { entries[key] = Node.from(value) }

        fun remove(key: String): Map = apply { entries.remove(key) }

        fun clear() = entries.clear()

        fun keys(): kotlin.collections.List<String> = ArrayList(entries.keys)

        fun size(): Int = entries.size

        fun sizeDeprecated(): Int = entries.size

        fun isEmpty(): Boolean = entries.isEmpty()

        fun isNotEmpty(): Boolean = entries.isNotEmpty()

        operator fun iterator(): Iterator<kotlin.collections.Map.Entry<String, Variant>> =
            ArrayList(entries.entries).map { java.util.AbstractMap.SimpleImmutableEntry(it.key, Variant(it.value, false)) }.iterator()

        fun forEach(action: (String, Variant) -> Unit) {
            ArrayList(entries.entries).forEach { action(it.key, Variant(it.value, false)) }
        }

        fun putAll(other: Map): Map = apply { other.entries.forEach { (k, v) -> entries[k] = v.copy() } }

        fun mapMerge(other: Map): Map = putAll(other)

        fun copy(): Map = Map(variant.copy())

        /** This map as text, less the value under [key] (for logs that must not hold it). */
        fun toStringWithout(key: String): String = copy().remove(key).toString()

        @Suppress("UNCHECKED_CAST")
        fun toMap(): kotlin.collections.Map<String, Any?> = variant.toAny() as kotlin.collections.Map<String, Any?>

        fun toBundle(): android.os.Bundle = toMap().toBundle()
    }

    class List(variant: Variant) : VariantSubclass(variant), MutableList<Variant> by ListItems(variant) {
        init {
            variant.node.ensure(TYPE_LIST)
        }

        private val items get() = if (variant.node.type == TYPE_LIST) variant.node.list() else ArrayList()

        override val size: Int get() = items.size

        @JvmName("sizeOf")
        fun size(): Int = items.size

        fun sizeDeprecated(): Int = items.size

        val indices: IntRange get() = 0 until items.size

        val lastIndex: Int get() = items.size - 1

        override fun isEmpty(): Boolean = items.isEmpty()

        fun isNotEmpty(): Boolean = items.isNotEmpty()

        override operator fun get(index: Int): Variant = Variant(items[index], false)
        fun getOrNull(index: Int): Variant? = if (index in items.indices) get(index) else null

        /** The items from [from] up to [to] (exclusive) as a new list; null when that range is not inside this list. */
        fun subListOrNull(from: Int, to: Int): List? =
            if (from in 0..to && to <= items.size) List(Variant(Node(TYPE_LIST, ArrayList(items.subList(from, to).map { it.copy() })), true)) else null


        fun getString(index: Int): String = items[index].asString()
        fun getBoolean(index: Int): Boolean = items[index].asBoolean()
        fun getInt(index: Int): Int = items[index].asLong().toInt()
        fun getInteger(index: Int): Long = items[index].asLong()
        fun getDouble(index: Int): Double = items[index].asDouble()
        fun getMap(index: Int): Map = get(index).asMap()
        fun getList(index: Int): List = get(index).asList()

        fun add(value: VariantSubclass): List = apply { add(value.variant) }
        fun add(value: String?): List = apply { items.add(Node.from(value)) }
        fun add(value: Boolean): List = apply { items.add(Node(TYPE_BOOLEAN, value)) }
        fun add(value: Int): List = apply { items.add(Node(TYPE_INTEGER, value.toLong())) }
        fun add(value: Long): List = apply { items.add(Node(TYPE_INTEGER, value)) }
        fun add(value: Float): List = apply { items.add(Node(TYPE_DOUBLE, value.toDouble())) }
        fun add(value: Double): List = apply { items.add(Node(TYPE_DOUBLE, value)) }
        fun add(value: Any?): List = apply { items.add(Node.from(value)) }

        fun addAll(other: List): List = apply { other.items.forEach { items.add(it.copy()) } }

        @JvmName("setValue")
        operator fun set(index: Int, value: Any?): List = apply { items[index] = Node.from(value) }

        @JvmName("removeIndex")
        fun remove(index: Int): List = apply { items.removeAt(index) }

        override fun clear() = items.clear()

        override fun iterator(): MutableIterator<Variant> = ArrayList(items).iterator().let { snapshot ->
            object : MutableIterator<Variant> {
                private var last: Node? = null
                override fun hasNext(): Boolean = snapshot.hasNext()
                override fun next(): Variant = Variant(snapshot.next().also { last = it }, false)
                override fun remove() {
                    items.remove(last ?: throw IllegalStateException())
                    last = null
                }
            }
        }

        fun copy(): List = List(variant.copy())

        @Suppress("UNCHECKED_CAST")
        fun toList(): kotlin.collections.List<Any?> = variant.toAny() as kotlin.collections.List<Any?>
    }

    /** A list's items as a MutableList: what an adapter holding the list changes in place reaches the list. */
    private class ListItems(private val variant: Variant) : AbstractMutableList<Variant>() {
        private val items get() = if (variant.node.type == TYPE_LIST) variant.node.list() else ArrayList()

        override val size: Int get() = items.size

        override fun get(index: Int): Variant = Variant(items[index], false)

        override fun set(index: Int, element: Variant): Variant = get(index).also { items[index] = element.node.copy() }

        override fun add(index: Int, element: Variant) {
            items.add(index, element.node.copy())
        }

        override fun removeAt(index: Int): Variant = Variant(items.removeAt(index), false)
    }

    /**
     * The value behind a pointer: what the core's memory holds for a Variant. Each gets a pointer
     * on creation; [of] finds a value by its pointer while a Variant still refers to it.
     */
    private class Node(var type: Int, var value: Any?) {
        val ptr: Long = if (type == -1) 0L else nextPtr.incrementAndGet()

        init {
            if (type == -1) type = TYPE_NULL else register(this)
        }

        @Suppress("UNCHECKED_CAST")
        fun map(): LinkedHashMap<String, Node> = value as LinkedHashMap<String, Node>

        @Suppress("UNCHECKED_CAST")
        fun list(): ArrayList<Node> = value as ArrayList<Node>

        /** An empty value (an out-parameter) becomes the container its reader asks for. */
        fun ensure(t: Int) {
            if (type == TYPE_NULL && ptr != 0L) {
                type = t
                value = if (t == TYPE_MAP) LinkedHashMap<String, Node>() else ArrayList<Node>()
            }
        }

        fun assign(other: Node) {
            type = other.type
            value = other.value
        }

        fun copy(): Node = Node(type, when (type) {
            TYPE_MAP -> LinkedHashMap<String, Node>().also { m -> map().forEach { (k, v) -> m[k] = v.copy() } }
            TYPE_LIST -> ArrayList<Node>().also { l -> list().forEach { l.add(it.copy()) } }
            else -> value
        })

        fun asString(): String = when (type) {
            TYPE_NULL -> ""
            TYPE_STRING -> value as String
            TYPE_INTEGER -> value.toString()
            TYPE_MAP, TYPE_LIST -> toString()
            else -> value.toString()
        }

        fun asBoolean(): Boolean = when (type) {
            TYPE_BOOLEAN -> value as Boolean
            TYPE_INTEGER -> value as Long != 0L
            TYPE_DOUBLE -> value as Double != 0.0
            TYPE_STRING -> value == "true" || value == "1"
            else -> false
        }

        fun asLong(): Long = when (type) {
            TYPE_BOOLEAN -> if (value as Boolean) 1L else 0L
            TYPE_INTEGER -> value as Long
            TYPE_DOUBLE -> (value as Double).toLong()
            TYPE_STRING -> (value as String).toLongOrNull() ?: 0L
            else -> 0L
        }

        fun asDouble(): Double = when (type) {
            TYPE_DOUBLE -> value as Double
            TYPE_INTEGER -> (value as Long).toDouble()
            TYPE_BOOLEAN -> if (value as Boolean) 1.0 else 0.0
            TYPE_STRING -> (value as String).toDoubleOrNull() ?: 0.0
            else -> 0.0
        }

        fun toAny(): Any? = when (type) {
            TYPE_MAP -> LinkedHashMap<String, Any?>().also { m -> map().forEach { (k, v) -> m[k] = v.toAny() } }
            TYPE_LIST -> list().map { it.toAny() }
            else -> value
        }

        fun writeTo(p: Parcel) {
            p.writeInt(type)
            when (type) {
                TYPE_BOOLEAN -> p.writeInt(if (value as Boolean) 1 else 0)
                TYPE_STRING -> p.writeString(value as String)
                TYPE_INTEGER -> p.writeLong(value as Long)
                TYPE_DOUBLE -> p.writeDouble(value as Double)
                TYPE_LIST -> list().let { l -> p.writeInt(l.size); l.forEach { it.writeTo(p) } }
                TYPE_MAP -> map().let { m -> p.writeInt(m.size); m.forEach { (k, v) -> p.writeString(k); v.writeTo(p) } }
            }
        }

        override fun toString(): String = when (type) {
            TYPE_NULL -> "null"
            TYPE_STRING -> "\"" + value + "\""
            TYPE_LIST -> list().joinToString(",", "[", "]")
            TYPE_MAP -> map().entries.joinToString(",", "{", "}") { "\"" + it.key + "\":" + it.value }
            else -> value.toString()
        }

        companion object {
            private val nextPtr = AtomicLong()
            private val byPtr = ConcurrentHashMap<Long, Ref>()
            private val gone = ReferenceQueue<Node>()
            val NULL = Node(-1, null)

            private class Ref(node: Node) : WeakReference<Node>(node, gone) {
                val ptr = node.ptr
            }

            private fun register(node: Node) {
                while (true) {
                    val r = gone.poll() as Ref? ?: break
                    byPtr.remove(r.ptr, r)
                }
                byPtr[node.ptr] = Ref(node)
            }

            fun of(ptr: Long): Node {
                if (ptr == 0L) return NULL
                return byPtr[ptr]?.get() ?: throw IllegalArgumentException("no variant at pointer $ptr")
            }

            fun from(value: Any?): Node = when (value) {
                null, Unit -> Node(TYPE_NULL, null)
                is Variant -> value.node.copy()
                is VariantSubclass -> value.variant.node.copy()
                is Boolean -> Node(TYPE_BOOLEAN, value)
                is Int -> Node(TYPE_INTEGER, value.toLong())
                is Short -> Node(TYPE_INTEGER, value.toLong())
                is Byte -> Node(TYPE_INTEGER, value.toLong())
                is Long -> Node(TYPE_INTEGER, value)
                is Float -> Node(TYPE_DOUBLE, value.toDouble())
                is Double -> Node(TYPE_DOUBLE, value)
                is CharSequence -> Node(TYPE_STRING, value.toString())
                is Char -> Node(TYPE_STRING, value.toString())
                is Enum<*> -> Node(TYPE_INTEGER, value.ordinal.toLong())
                is kotlin.collections.Map<*, *> -> Node(TYPE_MAP, LinkedHashMap<String, Node>().also { m ->
                    value.forEach { (k, v) -> m[k.toString()] = from(v) }
                })
                is Pair<*, *> -> from(mapOf(value))
                is Iterable<*> -> Node(TYPE_LIST, ArrayList<Node>().also { l -> value.forEach { l.add(from(it)) } })
                is Array<*> -> from(value.asList())
                is IntArray -> from(value.asList())
                is LongArray -> from(value.asList())
                else -> throw IllegalArgumentException("unsupported variant value: ${value.javaClass.name}")
            }

            fun readFrom(p: Parcel): Node {
                val type = p.readInt()
                return Node(type, when (type) {
                    TYPE_BOOLEAN -> p.readInt() != 0
                    TYPE_STRING -> p.readString() ?: ""
                    TYPE_INTEGER -> p.readLong()
                    TYPE_DOUBLE -> p.readDouble()
                    TYPE_LIST -> ArrayList<Node>().also { l -> repeat(p.readInt()) { l.add(readFrom(p)) } }
                    TYPE_MAP -> LinkedHashMap<String, Node>().also { m -> repeat(p.readInt()) { m[p.readString() ?: ""] = readFrom(p) } }
                    else -> null
                })
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Variant> {
        const val TYPE_NULL = 0
        const val TYPE_BOOLEAN = 1
        const val TYPE_STRING = 2
        const val TYPE_INTEGER = 4
        const val TYPE_DOUBLE = 5
        const val TYPE_LIST = 7
        const val TYPE_MAP = 8

        /** No value at all (pointer 0): what a call without parameters passes. */
        @JvmField
        val NULLPTR = Variant(Node.NULL, false)

        /** An empty map, for calls that take a map and have nothing to put in it. */
        @JvmField
        val EMPTY = Variant(Node(TYPE_MAP, LinkedHashMap<String, Node>()), false)

        override fun createFromParcel(source: Parcel): Variant = Variant(Node.readFrom(source), true)

        override fun newArray(size: Int): Array<Variant?> = arrayOfNulls(size)

        /** A null value that a callee may fill (an out-parameter). */
        @JvmStatic
        fun empty(): Variant = Variant(Node(TYPE_NULL, null), true)

        @JvmStatic
        fun newMap(): Map = Map(Variant(Node(TYPE_MAP, LinkedHashMap<String, Node>()), true))

        @JvmStatic
        fun newList(): List = List(Variant(Node(TYPE_LIST, ArrayList<Node>()), true))

        @JvmStatic
        fun ofMap(vararg pairs: Pair<String, Any?>): Map = Map(Variant(Node.from(mapOf(*pairs)), true))

        @JvmStatic
        fun ofMap(map: kotlin.collections.Map<*, *>): Map = Map(Variant(Node.from(map), true))

        @JvmStatic
        fun ofLongMap(vararg pairs: Pair<Long, Any?>): Map = Map(Variant(Node.from(mapOf(*pairs)), true))

        @JvmStatic
        fun ofPair(key: String, value: Any?): Map = ofMap(key to value)

        @JvmStatic
        fun ofList(list: Iterable<*>): List = List(Variant(Node.from(list), true))

        @JvmStatic
        fun ofList(vararg items: Any?): List = List(Variant(Node.from(items.asList()), true))

        @JvmStatic
        fun ofBoolean(value: Boolean): Primitive = Primitive(Variant(Node(TYPE_BOOLEAN, value), true))

        @JvmStatic
        fun ofInt(value: Int): Primitive = Primitive(Variant(Node(TYPE_INTEGER, value.toLong()), true))

        @JvmStatic
        fun ofInteger(value: Long): Primitive = Primitive(Variant(Node(TYPE_INTEGER, value), true))

        @JvmStatic
        fun ofLong(value: Long): Primitive = ofInteger(value)

        @JvmStatic
        fun ofFloat(value: Float): Primitive = Primitive(Variant(Node(TYPE_DOUBLE, value.toDouble()), true))

        @JvmStatic
        fun ofDouble(value: Double): Primitive = Primitive(Variant(Node(TYPE_DOUBLE, value), true))

        @JvmStatic
        fun ofString(value: String?): Primitive = Primitive(Variant(Node.from(value ?: ""), true))

        @JvmStatic
        fun ofAny(value: Any?): Variant = Variant(Node.from(value), true)

        /** Puts [value] into [intent] under [key], read back with getParcelableExtra. */
        @JvmStatic
        fun putExtra(intent: Intent, key: String, value: Variant?): Intent = intent.putExtra(key, value)

        @JvmStatic
        fun putExtra(intent: Intent, key: String, value: VariantSubclass?): Intent = intent.putExtra(key, value?.variant)
    }
}
