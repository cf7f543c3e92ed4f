/*
 * Converts data between Android Bundles, Kotlin Maps and Variant containers, recursing into nested
 * bundles, maps and lists. toMap and toVariant walk a Bundle's keys and copy supported values,
 * sending lists through toList so they become Variant.List, while unsupported values are only
 * logged and left out. toBundle goes the other way and throws on any value it cannot store.
 * getOldRouterParams reads the nested "router_params" map from the navigator context kept in a
 * Bundle.
 */
package com.tencent.wemeet.sdk.appcommon

import android.os.Bundle
import com.tencent.wemeet.sdk.appcommon.modularization.NavigatorContexts
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * Converts this [Bundle] into a new [Map].
 * Only types supported in [Variant] are supported.
 */
fun Bundle.toMap(): Map<String, Any?> {
    // A LinkedHashMap keeps the result in the same order as the Bundle's keySet iteration.
    val map: MutableMap<String, Any?> = LinkedHashMap()
    for (s in this.keySet()) {
        // A key mapped to null matches no branch below, so it is logged and omitted from the
        // result.
        val value = this.get(s)
        when (value) {
            is Int -> {
                map[s] = value
            }
            is Boolean -> {
                map[s] = value
            }
            is Float -> {
                // Floats are widened to Double, so 1.5f is stored as 1.5; every other scalar type
                // keeps its own type.
                map[s] = value.toDouble()
            }
            is Double -> {
                map[s] = value
            }
            is Long -> {
                map[s] = value
            }
            is String -> {
                map[s] = value
            }
            is List<*> -> {
                // Lists become a Variant.List through toList, so the map holds a Variant container
                // here rather than a Kotlin list.
                map[s] = toList(value as ArrayList<Any>)
            }
            is Map<*, *> -> {
                map[s] = value.toMap()
            }
            is Variant -> {
                map[s] = value
            }
            is Bundle -> {
                // Nested Bundles recurse, giving a nested Map for each level.
                map[s] = value.toMap()
            }
            else -> {
                // Unsupported values are only logged at level 1 and their key is skipped;
                // conversion continues with the next key.
                LoggerHolder.log(1, LogTag.DEFAULT.name, "Unsupported type" + value?.javaClass?.name, null, "unknown_file", "unknown_method", 0)
            }
        }
    }
    return map
}

/**
 * Converts this [Map] (Map<out Any?,Any?>) into a new [Bundle].
 * Only types supported in [Variant] are supported.
 */
fun Map<*, *>.toBundle(): Bundle {
    val bundle: Bundle = Bundle()
    for (entry in this.entries) {
        // Keys are turned into strings with toString, so a null key becomes "null"; a null or
        // unsupported value reaches the else branch and throws UnsupportedOperationException, so
        // no Bundle is returned.
        when (entry.value) {
            is Long -> {
                bundle.putLong(entry.key.toString(), entry.value as Long)
            }
            is Int -> {
                bundle.putInt(entry.key.toString(), entry.value as Int)
            }
            is String -> {
                bundle.putString(entry.key.toString(), entry.value as String)
            }
            is Boolean -> {
                bundle.putBoolean(entry.key.toString(), entry.value as Boolean)
            }
            is Double -> {
                bundle.putDouble(entry.key.toString(), entry.value as Double)
            }
            is Map<*, *> -> {
                bundle.putBundle(entry.key.toString(), (entry.value as Map<*, *>).toBundle())
            }
            is List<*> -> {
                // Nested lists are flattened with addAll, so [1, [2, 3]] is stored as [1, 2, 3];
                // elements of other types, such as Float or null, are silently dropped.
                if ((entry.value as List<*>).isNotEmpty()) {
                    val list: ArrayList<Any?> = ArrayList()
                    for (o in entry.value as List<*>) {
                        when (o) {
                            is Boolean -> {
                                list.add(o)
                            }
                            is String -> {
                                list.add(o)
                            }
                            is Int -> {
                                list.add(o)
                            }
                            is Long -> {
                                list.add(o)
                            }
                            is Double -> {
                                list.add(o)
                            }
                            is List<*> -> {
                                list.addAll(o)
                            }
                            is Map<*, *> -> {
                                list.add(o)
                            }
                        }
                    }
                    bundle.putStringArrayList(entry.key.toString(), list as ArrayList<String>)
                } else {
                    // An empty list is still stored under its key as an empty ArrayList rather
                    // than being left out.
                    bundle.putStringArrayList(entry.key.toString(), ArrayList())
                }
            }
            else -> throw UnsupportedOperationException(
                "unsupported type: key = " + entry.key
                        + ", value = " + entry.value
                        + ", this = " + this
            )
        }
    }
    return bundle
}

/**
 * Mirrors toMap but fills a Variant.Map: Floats are passed to set unchanged instead of widened,
 * nested Maps are wrapped with Variant.ofMap and nested Bundles recurse into Variant.Maps.
 */
fun Bundle.toVariant(): Variant.Map {
    val variantDict = Variant.newMap()
    keySet().forEach {
        val value = get(it)
        when (value) {
            is Int -> {
                variantDict.set(it, value)
            }
            is Boolean -> {
                variantDict.set(it, value)
            }
            is Float -> {
                variantDict.set(it, value)
            }
            is Double -> {
                variantDict.set(it, value)
            }
            is Long -> {
                variantDict.set(it, value)
            }
            is String -> {
                variantDict.set(it, value)
            }
            is List<*> -> {
                variantDict.set(it, toList(value as ArrayList<Any>))
            }
            is Map<*, *> -> {
                variantDict.set(it, Variant.ofMap(value))

            }
            is Variant -> {
                variantDict.set(it, value)
            }
            is Bundle -> {
                variantDict.set(it, value.toVariant())
            }
            else -> {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "Unsupported type" + value?.javaClass?.name, null, "unknown_file", "unknown_method", 0)
            }
        }
    }
    return variantDict
}

/** Puts [value] into this Bundle under [key] (a Parcelable). */
fun Bundle.putVariant(key: String, value: Variant) {
    // The Variant is stored as a Parcelable, so it is read back with getParcelable under the same
    // key.
    putParcelable(key, value)
}

/**
 * get old router params from bundle
 */
fun Bundle.getOldRouterParams(): Variant.Map? {
    // The safe calls return null as soon as getFromBundle or asMap yields null.
    return NavigatorContexts.getFromBundle(this)?.asMap()?.getMap("router_params")
}

/**
 * Applies the same element rules as toMap: Floats widened to Double, nested lists recursed, maps
 * wrapped with Variant.ofMap; null or unsupported elements are logged and skipped, so the result
 * can be shorter than the input.
 */
fun toList(data: ArrayList<*>): Variant.List {
    val list = Variant.newList()
    for (value in data) {
        when (value) {
            is Int -> {
                list.add(value)
            }
            is Boolean -> {
                list.add(value)
            }
            is Float -> {
                list.add(value.toDouble())
            }
            is Double -> {
                list.add(value)
            }
            is Long -> {
                list.add(value)
            }
            is String -> {
                list.add(value)
            }
            is List<*> -> {
                list.add(toList(value as ArrayList<Any>))
            }
            is Map<*, *> -> {
                list.add(Variant.ofMap(value))

            }
            is Variant -> {
                list.add(value)
            }
            else -> {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "Unsupported type" + value?.javaClass?.name, null, "unknown_file", "unknown_method", 0)
            }
        }
    }
    return list
}
