package com.sysarix.kuasheng.common.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.sysarix.kuasheng.common.ui.R

/**
 * A ring that fills clockwise with progress (0..max) and shows the percentage in its middle
 * (attributes of styleable RoundProgress: max, progress, roundColor, roundProgressColor,
 * roundWidth, textColor, textSize).
 */
class RoundProgress @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var max: Float = 100f
    var progress: Float = 0f
    private var roundColor = Color.LTGRAY
    private var roundProgressColor = Color.parseColor("#1E96FA")
    private var roundWidth = 4 * resources.displayMetrics.density
    private var textColor = Color.parseColor("#1E96FA")
    private var textSize = 12 * resources.displayMetrics.scaledDensity
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val oval = RectF()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RoundProgress)
        max = a.getFloat(R.styleable.RoundProgress_max, max)
        progress = a.getFloat(R.styleable.RoundProgress_progress, progress)
        roundColor = a.getColor(R.styleable.RoundProgress_roundColor, roundColor)
        roundProgressColor = a.getColor(R.styleable.RoundProgress_roundProgressColor, roundProgressColor)
        roundWidth = a.getDimension(R.styleable.RoundProgress_roundWidth, roundWidth)
        textColor = a.getColor(R.styleable.RoundProgress_textColor, textColor)
        textSize = a.getDimension(R.styleable.RoundProgress_textSize, textSize)
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val center = width / 2f
        val radius = center - roundWidth / 2
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = roundWidth
        paint.color = roundColor
        canvas.drawCircle(center, height / 2f, radius, paint)
        oval.set(center - radius, height / 2f - radius, center + radius, height / 2f + radius)
        paint.color = roundProgressColor
        val fraction = if (max > 0) (progress / max).coerceIn(0f, 1f) else 0f
        canvas.drawArc(oval, -90f, 360 * fraction, false, paint)
        paint.style = Paint.Style.FILL
        paint.strokeWidth = 0f
        paint.color = textColor
        paint.textSize = textSize
        val text = "${(fraction * 100).toInt()}%"
        canvas.drawText(text, center - paint.measureText(text) / 2, height / 2f + textSize / 3, paint)
    }
}
