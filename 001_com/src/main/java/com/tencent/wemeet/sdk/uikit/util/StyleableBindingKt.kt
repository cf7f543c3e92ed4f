/*
 * Provides Kotlin entry points that forward to StyleableBindingInternals. bindStyleable captures
 * the prop's value class at the call site. The applyStyleableBinding overloads process attributes
 * either for a plain binding context or for a view that is itself the context.
 */
@file:JvmName("StyleableBindingKt")

package com.tencent.wemeet.sdk.uikit.util

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Reified V supplies the class that setAttr dispatches on; the default UNKNOWN type works only for
 * String, CharSequence and Boolean props.
 */
inline fun <reified V : Any> StyleableBindingContext.bindStyleable(
    id: Int,
    prop: ViewProp<V>,
    type: StyleableType = StyleableType.UNKNOWN
): PropDelegate<Any, V> =
    StyleableBindingInternals.bindStyleable(this, id, prop, V::class.java, type)

inline fun StyleableBindingContext.applyStyleableBinding(
    context: Context,
    attrs: AttributeSet?,
    defAttrStyle: Int,
    attr: IntArray
) {
    StyleableBindingInternals.process(context, this, attrs, defAttrStyle, attr)
}

/**
 * Takes the Context from the view itself, so callers pass only the attributes.
 */
inline fun <reified T> T.applyStyleableBinding(
    attrs: AttributeSet?,
    defAttrStyle: Int,
    attr: IntArray
) where T : View, T : StyleableBindingContext {
    val context = this.context
    StyleableBindingInternals.process(
        context,
        this,
        attrs,
        defAttrStyle,
        attr
    )
}
