/*
 * Delegate contract that lets a ViewProp back a Kotlin delegated property through getValue and
 * setValue.
 */
package com.tencent.wemeet.sdk.uikit.util

import kotlin.reflect.KProperty

interface PropDelegate<T, V> {
    operator fun getValue(any: T, property: KProperty<*>): V
    operator fun setValue(any: T, property: KProperty<*>, value: V)
}
