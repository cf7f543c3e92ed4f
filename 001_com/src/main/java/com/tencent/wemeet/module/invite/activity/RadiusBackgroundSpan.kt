package com.tencent.wemeet.module.invite.activity

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * The label after a scheduled meeting's subject (subject_suffix): its text drawn in [textSize]
 * and [textColor] on a rounded box of [bgColor], with [padding] on either side and corners of
 * [radius] (all in px).
 */
class RadiusBackgroundSpan(
    private val textSize: Int,
    private val padding: Int,
    private val radius: Int,
    private val textColor: Int,
    private val bgColor: Int
) : ReplacementSpan() {

    private fun textPaint(paint: Paint) = Paint(paint).also { it.textSize = textSize.toFloat() }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        return (textPaint(paint).measureText(text, start, end) + 2 * padding).toInt()
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val p = textPaint(paint)
        val width = p.measureText(text, start, end) + 2 * padding
        val fm = p.fontMetrics
        // The box is centred on the line, as tall as the smaller text.
        val centre = (top + bottom) / 2f
        val half = (fm.descent - fm.ascent) / 2f
        p.color = bgColor
        canvas.drawRoundRect(RectF(x, centre - half, x + width, centre + half), radius.toFloat(), radius.toFloat(), p)
        p.color = textColor
        canvas.drawText(text, start, end, x + padding, centre - (fm.ascent + fm.descent) / 2f, p)
    }
}
