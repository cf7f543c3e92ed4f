/*
 * Builds a ShapeDrawable filled with one color, whose intrinsic width and height come from the
 * given Size; a null shape draws as a plain rectangle.
 */
package com.tencent.wemeet.sdk.drawable

import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.Shape
import android.util.Size
import androidx.annotation.ColorInt

/**
 * Kotlin version [ShapeDrawable] factory which supports simple initialization.
 */
fun SizedColorDrawable(size: Size, @ColorInt color: Int, shape: Shape? = null): Drawable {
    return ShapeDrawable(shape)
        .apply {
            intrinsicHeight = size.height
            intrinsicWidth = size.width
            paint.color = color
        }
}
