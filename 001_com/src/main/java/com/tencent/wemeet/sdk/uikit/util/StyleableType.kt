package com.tencent.wemeet.sdk.uikit.util

/** How a styleable attribute's value is read into an Int or Float prop ([StyleableBindingInternals]). */
enum class StyleableType {
    UNKNOWN, DIMEN, INTEGER, COLOR, REF, FLOAT
}
