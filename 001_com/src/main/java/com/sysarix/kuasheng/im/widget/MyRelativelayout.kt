package com.sysarix.kuasheng.im.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.widget.RelativeLayout
import com.sysarix.kuasheng.common.kit.ext.CommonHelper

/**
 * The message long-press popup's container: a white rounded panel with a small arrow on the edge
 * next to the message, at the given x (px from the panel's left). Gravity.BOTTOM puts the arrow on
 * the bottom edge (the panel sits above the message), Gravity.TOP on the top edge (panel below);
 * any other gravity (the panel centred on screen) draws no arrow. Room for the arrow is kept as
 * padding on both edges, so the content never moves when the arrow changes side.
 */
class MyRelativelayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val arrowHeight = CommonHelper.dp2px(6f).toFloat()
    private val arrowHalfWidth = CommonHelper.dp2px(7f).toFloat()
    private val radius = CommonHelper.dp2px(8f).toFloat()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }
    private val path = Path()
    private val rect = RectF()

    private var arrowX = 0
    private var arrowGravity = Gravity.CENTER

    init {
        setWillNotDraw(false)
        setPadding(paddingLeft, paddingTop + arrowHeight.toInt(), paddingRight, paddingBottom + arrowHeight.toInt())
    }

    fun setArrow(x: Int, gravity: Int) {
        arrowX = x
        arrowGravity = gravity
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        rect.set(0f, arrowHeight, w, h - arrowHeight)
        path.reset()
        path.addRoundRect(rect, radius, radius, Path.Direction.CW)
        // The arrow stays clear of the rounded corners.
        val x = arrowX.toFloat().coerceIn(radius + arrowHalfWidth, (w - radius - arrowHalfWidth).coerceAtLeast(radius + arrowHalfWidth))
        when (arrowGravity) {
            Gravity.BOTTOM -> {
                path.moveTo(x - arrowHalfWidth, h - arrowHeight)
                path.lineTo(x, h)
                path.lineTo(x + arrowHalfWidth, h - arrowHeight)
                path.close()
            }
            Gravity.TOP -> {
                path.moveTo(x - arrowHalfWidth, arrowHeight)
                path.lineTo(x, 0f)
                path.lineTo(x + arrowHalfWidth, arrowHeight)
                path.close()
            }
        }
        canvas.drawPath(path, paint)
        super.onDraw(canvas)
    }
}
