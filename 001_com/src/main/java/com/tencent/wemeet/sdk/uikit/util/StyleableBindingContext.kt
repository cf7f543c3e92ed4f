/*
 * Holds the bindings that a view registers, which attribute processing later walks in registration
 * order.
 */
package com.tencent.wemeet.sdk.uikit.util

interface StyleableBindingContext {
    val styleableBindings: List<StyleableBinding>
    fun registerStyleableBinding(binding: StyleableBinding)

    companion object {
        // The getter returns the live backing list, so bindings added later still appear in it,
        // and duplicates are kept.
        fun create(): StyleableBindingContext = object : StyleableBindingContext {
            private val list = mutableListOf<StyleableBinding>()

            override val styleableBindings: List<StyleableBinding>
                get() = list

            override fun registerStyleableBinding(binding: StyleableBinding) {
                list.add(binding)
            }
        }
    }
}
