/*
 * Draws a background drawable and a single line of text on top of it, placed inside the bounds by
 * gravity. The bounds are passed on to the background, and the intrinsic size comes from it. The
 * text size and color live on a private TextPaint, while alpha and color filters are ignored.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.view.Gravity

class LocaleDrawable(val background: Drawable) : Drawable() {
    override fun onBoundsChange(bounds: Rect?) {
        if (bounds != null) {
            background.bounds = bounds
        }
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        // Nothing is drawn, not even the background, when the width is zero or less.
        if (bounds.width() <= 0) {
            return
        }
        background.draw(canvas)
        if (text.isNotEmpty()) {
            val fontMetrics = paint.fontMetrics
            val textWidth = paint.measureText(text).toInt()
            // ascent is negative, so this is the full line height, rounded to the nearest integer.
            val textHeight = (fontMetrics.descent - fontMetrics.ascent + 0.5).toInt()
            Gravity.apply(gravity, textWidth, textHeight, bounds, outRect)
            // The baseline is placed at the bottom of outRect minus the descent, so the descenders
            // end exactly at the gravity-placed box's bottom edge.
            canvas.drawText(text, outRect.left.toFloat(), outRect.bottom - fontMetrics.descent, paint)
        }
    }

    var text: String = ""
    var gravity = Gravity.CENTER

    fun setTextSize(size: Float) {
        paint.textSize = size
    }

    fun setTextColor(color: Int) {
        paint.color = color
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun getIntrinsicWidth(): Int {
        return background.intrinsicWidth
    }

    override fun getIntrinsicHeight(): Int {
        return background.intrinsicHeight
    }

    private val outRect: Rect = Rect()
    private val paint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
}
