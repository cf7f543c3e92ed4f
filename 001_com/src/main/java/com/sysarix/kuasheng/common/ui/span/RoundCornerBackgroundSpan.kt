/*
 * A ReplacementSpan that draws its text over a filled rounded rectangle in its own background and
 * text colors. getSize measures the text and keeps the width in the size field, and draw reuses
 * that stored width, so draw depends on getSize having run for the same text first.
 */
package com.sysarix.kuasheng.common.ui.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import com.sysarix.kuasheng.common.kit.log.KyLog

/**
 * description: 实现自定义的span，圆角背景文字
 *
 */
class RoundCornerBackgroundSpan(color: Int, textColor: Int, radius: Float) : ReplacementSpan() {
    private var bgColor: Int
    private var textColor: Int
    private var size = 0
    private var bgRect = RectF()
    private var radius: Float
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        if (text == null || text.isEmpty()) {
            return 0
        }
        // Width is the text width plus half the radius; for 40px of text with radius 8 this gives
        // 44.
        size = (paint.measureText(text, start, end) + radius / 2).toInt()
        return size
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        if (text == null || text.isEmpty()) {
            return
        }
        paint.color = bgColor
        paint.isAntiAlias = true
        // The rectangle runs from the font's ascent to its descent around baseline y. The shared
        // paint keeps the changed color and antialias setting afterwards.
        bgRect = RectF(x, paint.ascent() + y, x + size, paint.descent() + y)
        canvas.drawRoundRect(bgRect, radius, radius, paint)
        paint.color = textColor
        KyLog.et(TAG,"draw: $text")
        // The text starts radius/2 right of x, so in the example it ends at x + 44, the
        // rectangle's right edge.
        canvas.drawText(text, start, end, x + radius / 2, y.toFloat(), paint)
    }

    companion object {
        private const val TAG = "RoundCorner"
    }

    init {
        bgColor = color
        this.textColor = textColor
        this.radius = radius
    }
}
