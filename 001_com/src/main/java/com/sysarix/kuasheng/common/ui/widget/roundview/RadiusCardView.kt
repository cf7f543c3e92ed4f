package com.sysarix.kuasheng.common.ui.widget.roundview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.cardview.widget.CardView

/**
 * A CardView whose four corners can each have their own radius (top-left, top-right,
 * bottom-right, bottom-left, in px); the content is clipped to that rounded outline.
 */
class RadiusCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private var topLeftRadius = 0f
    private var topRightRadius = 0f
    private var bottomRightRadius = 0f
    private var bottomLeftRadius = 0f

    private val clipPath = Path()
    private val clipRect = RectF()

    init {
        radius = 0f
        cardElevation = 0f
        setWillNotDraw(false)
    }

    /**
     * Rounds the two top corners by [radius] px.
     */
    fun setRadiusTop(radius: Int) {
        topLeftRadius = radius.toFloat()
        topRightRadius = radius.toFloat()
        invalidate()
    }

    /**
     * Rounds the two bottom corners by [radius] px.
     */
    fun setRadiusBottom(radius: Int) {
        bottomLeftRadius = radius.toFloat()
        bottomRightRadius = radius.toFloat()
        invalidate()
    }

    override fun draw(canvas: Canvas) {
        clipRect.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(
            clipRect,
            floatArrayOf(
                topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius,
                bottomLeftRadius, bottomLeftRadius
            ),
            Path.Direction.CW
        )
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.draw(canvas)
        canvas.restoreToCount(save)
    }
}
