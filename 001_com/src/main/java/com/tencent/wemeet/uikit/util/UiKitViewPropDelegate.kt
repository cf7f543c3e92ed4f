/*
 * Extends Delegates with a factory that subclasses UiKitPropDelegate with the initial value and
 * forwards each afterChange call, with property, old and new values, to onChange.
 */
package com.tencent.wemeet.uikit.util

import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun <T> Delegates.observableUiKitProp(
    initialValue: T,
    onChange: (property: KProperty<*>, oldValue: T, newValue: T) -> Unit
): ReadWriteProperty<Any?, T> =
    object : UiKitPropDelegate<T>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) =
            onChange(property, oldValue, newValue)
    }
