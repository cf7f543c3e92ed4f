/*
 * Draws a semi-transparent dark mask over the camera preview, leaving a clear window in the middle
 * that can be outlined in white. All rectangles are computed once in initPaint from ratio,
 * padding, screenW and screenH as they stand during construction. onDraw only paints them, so
 * changing the public fields afterwards does not move the rectangles. The window spans the width
 * minus padding on each side, and its height is that width divided by ratio, centered vertically.
 */
package com.sysarix.kuasheng.func.camera.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil

class CameraCoverView : View {
    private var paint: Paint? = null
    var rectLeft: Rect? = null
    var rectRight: Rect? = null
    var rectTop: Rect? = null
    var rectBottom: Rect? = null
    var rectWhiteLeft: Rect? = null
    var rectWhiteRight: Rect? = null
    var rectWhiteTop: Rect? = null
    var rectWhiteBottom: Rect? = null
    var ratio: Float = 0f
    var padding: Float = 0f
    var screenW = 0
    var screenH = 0
    private var showBorder = false

    constructor(context: Context) : super(context) {
        // Sizes stay zero here, so the division in initPaint gives NaN and toInt turns top into 0.
        showBorder = true
        initPaint()
    }

    constructor(
        context: Context,
        ratio: Float,
        padding: Float,
        screenW: Int,
        screenH: Int,
        showBorder: Boolean = true
    ) :
            super(context) {
        this.ratio = ratio
        this.padding = padding
        this.screenW = screenW
        this.screenH = screenH
        this.showBorder = showBorder
        initPaint()
    }

    private fun initPaint() {
        paint = Paint()
        // Height of the dark band above and below the frame
        val top = ((screenH - (screenW - 2 * padding) / ratio) / 2).toInt()
        // Example: screenW 1080, screenH 1920, padding 40 and ratio 0.75 give a window 1000 px
        // wide and about 1333 px tall, with top 293 and right 1040.
        val right = (screenW - padding).toInt()
        val left = padding.toInt()
        // The side bands span the full height and the top and bottom bands sit between them, so no
        // area is shaded twice.
        rectLeft = Rect(0, 0, padding.toInt(), screenH)
        rectTop = Rect(padding.toInt(), 0, right, top)
        rectRight = Rect(right, 0, screenW, screenH)
        rectBottom = Rect(padding.toInt(), screenH - top, right, screenH)
        // The one-dp border lies inside the window edges; the top and bottom lines are inset by
        // border so they do not overlap the side lines.
        val border = KyDisplayUtil.dp2px(1f)
        rectWhiteLeft = Rect(left, top, left + border, screenH - top)
        rectWhiteTop =
            Rect(left + border, top, right - border, top + border)
        rectWhiteRight = Rect(right - border, top, right, screenH - top)
        rectWhiteBottom = Rect(
            left + border,
            screenH - top - border,
            right - border,
            screenH - top
        )
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        paint?.let { p ->
            p.color = Color.parseColor("#99000000")
            rectLeft?.run { canvas?.drawRect(this, p) }
            rectTop?.run { canvas?.drawRect(this, p) }
            rectRight?.run { canvas?.drawRect(this, p) }
            rectBottom?.run { canvas?.drawRect(this, p) }
            if (showBorder) {
                // The color is switched only after the mask is painted, so the border lines are
                // drawn in opaque white on top of it.
                p.color = Color.parseColor("#ffffff")
                rectWhiteLeft?.run { canvas?.drawRect(this, p) }
                rectWhiteTop?.run { canvas?.drawRect(this, p) }
                rectWhiteRight?.run { canvas?.drawRect(this, p) }
                rectWhiteBottom?.run { canvas?.drawRect(this, p) }
            }
        }

    }

}
