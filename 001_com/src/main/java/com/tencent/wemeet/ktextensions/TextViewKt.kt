/*
 * Shortcuts for setting a single compound drawable on a text view at its intrinsic size, clearing
 * all of them, and turning uniform auto-sizing on or off through the compat helper. Each
 * single-side setter passes 0 or null for the other three sides. Any drawable already set on those
 * sides is therefore removed.
 */
package com.tencent.wemeet.ktextensions

import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.widget.TextViewCompat

fun TextView.setLeftCompoundDrawablesWithIntrinsicBounds(@DrawableRes leftDrawableRes: Int) {
    setCompoundDrawablesWithIntrinsicBounds(leftDrawableRes, 0, 0, 0)
}

fun TextView.setTopCompoundDrawablesWithIntrinsicBounds(@DrawableRes topDrawableRes: Int) {
    setCompoundDrawablesWithIntrinsicBounds(0, topDrawableRes, 0, 0)
}

fun TextView.setRightCompoundDrawablesWithIntrinsicBounds(@DrawableRes rightDrawableRes: Int) {
    setCompoundDrawablesWithIntrinsicBounds(0, 0, rightDrawableRes, 0)
}

fun TextView.setRightCompoundDrawablesWithIntrinsicBounds(rightDrawable: Drawable?) {
    setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null)
}

fun TextView.setBottomCompoundDrawablesWithIntrinsicBounds(@DrawableRes bottomDrawableRes: Int) {
    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, bottomDrawableRes)
}

fun TextView.clearAllCompoundDrawables() {
    // Resource id 0 on every side clears all four drawables.
    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
}
/**
 * Sizes are in pixels. A configuration the compat helper rejects with IllegalArgumentException is
 * only printed, not rethrown.
 */
fun TextView.setAutoSizeTextTypeUniformWithConfiguration(minSize: Int, maxSize: Int, stepGranularity: Int) {
    try {
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            this, minSize, maxSize, stepGranularity, TypedValue.COMPLEX_UNIT_PX)
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
    }
}
fun TextView.disableAutoSize() {
    TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
}
