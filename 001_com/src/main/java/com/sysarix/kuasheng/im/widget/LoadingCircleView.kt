package com.sysarix.kuasheng.im.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The upload progress ring over a sending picture or video: a faint full circle with an arc of
 * [progress] percent (0-100) drawn clockwise from the top.
 */
class LoadingCircleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var progress: Int = 0
        private set

    private var shown = 0f
    private var animator: ValueAnimator? = null
    private val stroke = 3 * resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        color = Color.parseColor("#66FFFFFF")
    }
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        strokeCap = Paint.Cap.ROUND
        color = Color.WHITE
    }
    private val oval = RectF()

    /** Sets the progress (clamped to 0-100); [animate] moves the arc there over 200 ms. */
    fun setProgress(progress: Int, animate: Boolean) {
        this.progress = progress.coerceIn(0, 100)
        animator?.cancel()
        if (animate) {
            animator = ValueAnimator.ofFloat(shown, this.progress.toFloat()).apply {
                duration = 200
                addUpdateListener {
                    shown = it.animatedValue as Float
                    invalidate()
                }
                start()
            }
        } else {
            shown = this.progress.toFloat()
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = stroke / 2
        oval.set(paddingLeft + half, paddingTop + half, width - paddingRight - half, height - paddingBottom - half)
        canvas.drawOval(oval, trackPaint)
        canvas.drawArc(oval, -90f, 360f * shown / 100f, false, arcPaint)
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
