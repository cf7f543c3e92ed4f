package com.tencent.wemeet.sdk.appcommon.remote

import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * Variants across processes: a value travels as a map {"type": its variant type, "value": its plain
 * form (maps, lists, strings, numbers, booleans)}, which a Parcel carries.
 */
object RemoteVariant {
    /** The remote form of any value (a Variant, a view of one, or a plain value). */
    fun wrap(value: Any?): Map<Any?, Any?> = when (value) {
        is Variant -> fromVariant(value)
        is Variant.VariantSubclass -> fromVariant(value.variant)
        else -> fromVariant(Variant.ofAny(value))
    }

    /** The plain value of a remote form. */
    fun unwrap(remote: Map<*, *>?): Any? = remote?.get("value")

    fun fromVariant(variant: Variant): Map<Any?, Any?> = LinkedHashMap<Any?, Any?>(variant.toRemoteMap())

    fun toVariant(remote: Map<*, *>?): Variant = Variant.ofAny(unwrap(remote))

    /** Puts the remote form of [variant] into [map]. */
    fun setVariant(map: MutableMap<Any?, Any?>, variant: Variant) {
        map.putAll(fromVariant(variant))
    }
}
