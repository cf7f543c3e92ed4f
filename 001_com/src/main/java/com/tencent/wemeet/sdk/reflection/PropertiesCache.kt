/*
 * Caches annotated property sets in a two-level concurrent map, keyed first by class and then by
 * annotation class. put fills the inner map, and get reads it back typed with the caller's
 * parameters.
 */
package com.tencent.wemeet.sdk.reflection

import java.util.concurrent.ConcurrentHashMap

internal class PropertiesCache :
    ConcurrentHashMap<Class<*>, ConcurrentHashMap<Class<*>, AnnotatedKotlinProperties<*, *>>>() {
    fun put(clazz: Class<*>, annotationClass: Class<*>, properties: AnnotatedKotlinProperties<*, *>) {
        // ConcurrentMap.getOrPut creates the per-class map and falls back to any map inserted concurrently
        val map = getOrPut(clazz) { ConcurrentHashMap() }
        // Replaces any earlier entry for the same annotation class.
        map[annotationClass] = properties
    }

    operator fun <T : Any, A : Annotation> get(
        clazz: Class<out T>,
        annotationClass: Class<A>
    ): AnnotatedKotlinProperties<T, A>? {
        // With a single argument this is the inherited map lookup, so it gives null when nothing
        // was stored for the class.
        val map = get(clazz)
        @Suppress("UnnecessaryVariable", "UNCHECKED_CAST")
        val result: AnnotatedKotlinProperties<T, A>? =
            map?.get(annotationClass) as AnnotatedKotlinProperties<T, A>?
        return result
    }
}
