/*
 * A span that swaps in a given typeface for both drawing and measuring, and fakes any bold or
 * italic the old typeface had but the new one lacks.
 */
package com.tencent.wemeet.sdk.base.widget

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(family: String, private val newType: Typeface) : TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }

    private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
        val old = paint.typeface
        val oldStyle = old?.style ?: 0
        // These are the style bits of the old typeface that are missing from the new one. An old
        // BOLD_ITALIC (3) over a NORMAL face gives 3, so both are faked; an old BOLD over a BOLD
        // face gives 0.
        val fake = oldStyle and tf.style.inv()
        if (fake and Typeface.BOLD != 0) {
            // 如果fake与Typeface.BOLD进行与运算，如果id结果为true,代表需要设置加粗效果
            paint.isFakeBoldText = true
        }
        if (fake and Typeface.ITALIC != 0) {
            // 如果fake与Typeface.ITALIC进行与运算，如果id结果为true,代表需要设置倾斜效果,大概倾斜角度为-15°
            paint.textSkewX = -0.25f
        }
        paint.typeface = tf
    }
}
