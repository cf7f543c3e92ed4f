/*
 * Records which styleable index feeds which prop, with the expected value class and attribute
 * kind.
 */
package com.tencent.wemeet.sdk.uikit.util

data class StyleableBinding(
    val index: Int,
    val prop: ViewProp<Any>,
    val typeClass: Class<*>,
    val type: StyleableType
)
