/*
 * Draws one filled bar, rotated 135 degrees about the view centre, whose color shows whether it is
 * selected. setThickness builds the bar from the current layout params, so those need a set width
 * and height first. Until setThickness runs, onDraw draws nothing. setChoseState switches the
 * color and redraws, while initColor only stores colors for the next draw.
 */
package com.tencent.wemeet.sdk.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

class ThicknessChooseView : View {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Stays null until setThickness runs; onDraw skips the bar while it is null.
     */
    private var thicknessRect: Rect?= null
    private val heightMargin = 15
    private val thicknessRotation= 135f

    private var defaultColor = 0xFFFFFFFF.toInt()
    private var choseColor = 0xFF000000.toInt()
    private var choseState = false
    private var paint: Paint = Paint()

    init {
        paint.style = Paint.Style.FILL;
        paint.isAntiAlias = true;
    }

    fun initColor(defaultColor: Int, choseColor: Int) {
        this.defaultColor = defaultColor
        this.choseColor = choseColor
    }

    fun setThickness(thickness: Int) {
        // Converts dp to px with rounding, e.g. thickness 4 at density 2.75 gives 4 * 2.75 + 0.5 =
        // 11.5, truncated to 11.
        val thicknessPx = (thickness * resources.displayMetrics.density + 0.5f).toInt()
        val heightIndex = (heightMargin * resources.displayMetrics.density + 0.5f).toInt()
        // The bar spans the view height minus the 15 dp margin and is centred both ways; integer
        // halving of odd sizes can make it one pixel smaller.
        val availableHeight= layoutParams.height - heightIndex
        thicknessRect = Rect(
                layoutParams.width/2 - thicknessPx/2,
                layoutParams.height/2 - availableHeight/2,
                layoutParams.width/2 + thicknessPx/2,
                layoutParams.height/2 + availableHeight/2)
    }

    fun getChoseState(): Boolean = choseState

    fun setChoseState(choseState : Boolean) {
        this.choseState = choseState
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (choseState) {
            paint.color = choseColor
        } else {
            paint.color = defaultColor
        }
        thicknessRect?.let {
            canvas.save()
            // Rotates about the same centre the rectangle was built around, so the bar stays
            // centred; save/restore keeps the rotation from affecting later drawing.
            canvas.rotate(thicknessRotation, layoutParams.width / 2f, layoutParams.height / 2f);
            canvas.drawRect(it, paint)
            canvas.restore()
        }
    }

}
