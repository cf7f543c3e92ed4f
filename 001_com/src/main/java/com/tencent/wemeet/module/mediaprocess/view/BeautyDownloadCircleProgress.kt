/*
 * Draws a circular progress ring. A translucent white full circle is the track, and a white arc
 * starts at twelve o'clock and sweeps clockwise in proportion to progress. Setting progress clamps
 * the value and triggers a redraw. Both draw steps share one stroke paint and set its colour just
 * before each draw.
 */
package com.tencent.wemeet.module.mediaprocess.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.ktextensions.dp

import kotlin.math.max
import kotlin.math.min
import kotlin.ranges.coerceIn

@WemeetModule(name = "media_process")
class BeautyDownloadCircleProgress : View {
    private companion object {
        private const val CIRCLE_BACKGROUND_COLOR = 0x4DFFFFFF.toInt()
        private const val CIRCLE_PROGRESS_COLOR = Color.WHITE
    }

    private val mPaint = Paint().apply {
        isAntiAlias = true
        strokeWidth = 2.dp.toFloat()
        style = Paint.Style.STROKE
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    var progress: Double = 0.0
        set(value) {
            // Clamping keeps the sweep within 0 to 360 degrees: 1.4 becomes 1.0 and -0.2 becomes
            // 0.0.
            field = value.coerceIn(0.0..1.0)
            invalidate()
        }

    private fun drawCircleBackground(canvas: Canvas) {
        mPaint.color = CIRCLE_BACKGROUND_COLOR
        // The centre is half the width and height. The radius is half the smaller measured side
        // minus the stroke width, so a 100x80 view with a 4px stroke gets radius 40 - 4 = 36.
        canvas.drawCircle(
            (width ushr 1).toFloat(),
            (height ushr 1).toFloat(),
            (min(measuredWidth, measuredHeight) ushr 1) - mPaint.strokeWidth,
            mPaint
        )
    }

    private fun drawCircleProgress(canvas: Canvas) {
        mPaint.run {
            color = CIRCLE_PROGRESS_COLOR
            // The oval is inset by the stroke width on each side, and max keeps its right and
            // bottom edges non-negative. With a start of -90 and progress 0.25, the sweep is 90
            // degrees and ends at three o'clock; useCenter false leaves an open arc.
            canvas.drawArc(
                strokeWidth,
                strokeWidth,
                max(0f, width - strokeWidth),
                max(0f, height - strokeWidth),
                -90f,
                progress.toFloat() * 360f,
                false,
                this
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas ?: return
        // The track is drawn first so the progress arc paints over it.
        drawCircleBackground(canvas)
        drawCircleProgress(canvas)
    }
}
