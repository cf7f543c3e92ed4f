package com.sysarix.kuasheng.common.ui.roundedimageview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.sysarix.kuasheng.common.ui.R

/**
 * An image view drawn with rounded corners (or as an oval) and an optional border, set by the
 * riv_* attributes of R.styleable.RoundedImageView.
 */
open class RoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val radii = FloatArray(8)
    private var oval = false
    private var borderWidth = 0f
    private var borderColor = 0
    private val clipPath = Path()
    private val rect = RectF()
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView, defStyleAttr, 0)
        val radius = a.getDimension(R.styleable.RoundedImageView_riv_corner_radius, 0f)
        setCornerRadius(
            a.getDimension(R.styleable.RoundedImageView_riv_corner_radius_top_left, radius),
            a.getDimension(R.styleable.RoundedImageView_riv_corner_radius_top_right, radius),
            a.getDimension(R.styleable.RoundedImageView_riv_corner_radius_bottom_right, radius),
            a.getDimension(R.styleable.RoundedImageView_riv_corner_radius_bottom_left, radius)
        )
        oval = a.getBoolean(R.styleable.RoundedImageView_riv_oval, false)
        borderWidth = a.getDimension(R.styleable.RoundedImageView_riv_border_width, 0f)
        borderColor = a.getColor(R.styleable.RoundedImageView_riv_border_color, 0)
        a.recycle()
    }

    fun setCornerRadius(radius: Float) = setCornerRadius(radius, radius, radius, radius)

    fun setCornerRadius(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        floatArrayOf(topLeft, topRight, bottomRight, bottomLeft).forEachIndexed { i, r ->
            radii[i * 2] = r
            radii[i * 2 + 1] = r
        }
        invalidate()
    }

    fun setOval(oval: Boolean) {
        this.oval = oval
        invalidate()
    }

    fun setBorderWidth(width: Float) {
        borderWidth = width
        invalidate()
    }

    fun setBorderColor(color: Int) {
        borderColor = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        if (oval) clipPath.addOval(rect, Path.Direction.CW) else clipPath.addRoundRect(rect, radii, Path.Direction.CW)
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
        if (borderWidth > 0f) {
            borderPaint.strokeWidth = borderWidth
            borderPaint.color = borderColor
            rect.inset(borderWidth / 2, borderWidth / 2)
            if (oval) canvas.drawOval(rect, borderPaint) else {
                clipPath.reset()
                clipPath.addRoundRect(rect, radii, Path.Direction.CW)
                canvas.drawPath(clipPath, borderPaint)
            }
        }
    }
}
