/*
 * Adapts a ViewProp into a PropDelegate, so a property declared with by forwards every read and
 * write to the prop and ignores the owner object and property metadata.
 */
@file:JvmName("ViewPropDelegateKt")

package com.tencent.wemeet.sdk.uikit.util

import kotlin.reflect.KProperty

fun <V> ViewProp<V>.toDelegate(): PropDelegate<Any, V> {
    return object : PropDelegate<Any, V> {
        override fun getValue(any: Any, property: KProperty<*>): V {
            return this@toDelegate.value
        }

        override fun setValue(any: Any, property: KProperty<*>, value: V) {
            this@toDelegate.value = value
        }
    }
}
