package com.sysarix.kuasheng.func.audiorecord.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.abs
import kotlin.math.max

/**
 * Wave bars of the recording dialog. Each buffer of 16-bit little-endian PCM given to setWaveData is
 * split into as many slices as there are bars, and each bar's height is the slice's peak amplitude.
 */
class SensitiveAudioWaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = context.resources.displayMetrics.density
    private val barWidth = 2 * density
    private val barGap = 2 * density
    private val minBarHeight = 2 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val rect = RectF()

    /** Peak of each bar, 0..1. */
    private var levels = FloatArray(0)

    fun setWaveData(data: ByteArray) {
        val bars = barCount()
        if (bars <= 0) {
            return
        }
        val samples = data.size / 2
        val next = FloatArray(bars)
        if (samples > 0) {
            val perBar = max(1, samples / bars)
            for (bar in 0 until bars) {
                var peak = 0
                val start = bar * perBar
                val end = minOf(samples, start + perBar)
                for (i in start until end) {
                    val sample = (data[2 * i].toInt() and 0xff) or (data[2 * i + 1].toInt() shl 8)
                    peak = max(peak, abs(sample.toShort().toInt()))
                }
                next[bar] = peak / 32768f
            }
        }
        levels = next
        postInvalidate()
    }

    private fun barCount(): Int {
        val w = width - paddingLeft - paddingRight
        return if (w <= 0) 0 else ((w + barGap) / (barWidth + barGap)).toInt()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val h = (height - paddingTop - paddingBottom).toFloat()
        val centerY = paddingTop + h / 2
        val bars = barCount()
        for (bar in 0 until bars) {
            val level = if (bar < levels.size) levels[bar] else 0f
            val barHeight = max(minBarHeight, h * level)
            val left = paddingLeft + bar * (barWidth + barGap)
            rect.set(left, centerY - barHeight / 2, left + barWidth, centerY + barHeight / 2)
            canvas.drawRoundRect(rect, barWidth / 2, barWidth / 2, paint)
        }
    }
}
