package com.sysarix.kuasheng.common.webview.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

/**
 * Thin page-load bar across the top of a web page: fills from the left in proportion to the
 * progress (0..100), shows while loading and hides itself once the page reaches 100.
 */
class WebProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#2F7CF6") }
    private val barHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics).toInt()
    private var progress = 0

    fun setProgress(progress: Int) {
        this.progress = progress.coerceIn(0, 100)
        visibility = if (this.progress >= 100) INVISIBLE else VISIBLE
        invalidate()
    }

    fun getProgress(): Int = progress

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = resolveSize(barHeight + paddingTop + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val right = paddingLeft + (width - paddingLeft - paddingRight) * progress / 100f
        canvas.drawRect(paddingLeft.toFloat(), paddingTop.toFloat(), right, (height - paddingBottom).toFloat(), paint)
    }
}
