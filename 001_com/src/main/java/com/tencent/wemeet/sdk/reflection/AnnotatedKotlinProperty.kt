/*
 * Pairs a property's annotation with its reflected getter and optional setter. type comes from the
 * getter's return type, and mutable is true exactly when a setter was found.
 */
package com.tencent.wemeet.sdk.reflection

import java.lang.reflect.Method

class AnnotatedKotlinProperty<T, V, A : Annotation>(
    val name: String,
    val annotation: A,
    internal val getter: Method,
    internal val setter: Method?
) {
    val type: Class<*> = getter.returnType
    val mutable: Boolean = setter != null

    fun get(obj: T): V {
        @Suppress("UNCHECKED_CAST")
        return getter.invoke(obj) as V
    }

    fun set(obj: T, value: V) {
        // Read-only properties fail here with IllegalAccessException before any reflective call.
        if (setter == null) {
            throw IllegalAccessException("Property $name is immutable")
        }
        setter.invoke(obj, value)
    }
}
