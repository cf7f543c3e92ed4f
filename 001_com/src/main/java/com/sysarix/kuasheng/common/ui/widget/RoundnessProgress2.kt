/*
 * Draws a filled pie overlay that shrinks as progress rises, leaving a cleared slice that grows
 * clockwise from twelve o'clock. setProgresss turns a percentage into degrees in sweepAngle and
 * requests a redraw. draw then fills the rest of the circle inside a 5 dp inset and logs each
 * pass.
 */
package com.sysarix.kuasheng.common.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.ui.R

class RoundnessProgress2 : View {
    constructor(context: Context) : this(context, null, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : this(context, attrs, 0)

    private var paint = Paint()
    /**
     * Degrees already cleared. At the starting value of 360 the drawn sweep is zero, so nothing is
     * covered until setProgresss is called.
     */
    private var sweepAngle = 360
    /**
     * Inset of 5 dp on every side of the arc's bounding rectangle.
     */
    private val padding = KyDisplayUtil.dp2px(5.0f).toFloat()
    constructor(
        context: Context, attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        paint.setAntiAlias(true)
        paint.setStyle(Paint.Style.FILL)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // The style is set again on each draw so the fill does not depend on earlier paint state.
        paint.setStyle(Paint.Style.FILL)
        paint.setColor(ContextCompat.getColor(context, R.color.black_52))
        // Angle 270 is twelve o'clock. Example: sweepAngle 90 starts the arc at 360 (three
        // o'clock) and sweeps 270 degrees back to twelve, covering three quarters.
        canvas.drawArc(
            RectF(
                padding,
                padding,
                width - padding,
                height - padding
            ), 270f + sweepAngle.toFloat(),360f - sweepAngle.toFloat(), true, paint
        )
        KyLog.e(
            "RoundnessProgress2",
            "draw getVisibility=" + getVisibility() + ",sweepAngle=" + sweepAngle,
            false
        )
    }

    /**
     * 设置进度
     * 刷新界面调用postInvalidate()能在非UI线程刷新
     */
    fun setProgresss(progresss: Int) {
        KyLog.e(
            "RoundnessProgress2",
            "RoundnessProgress setProgresss=" + hashCode() + ", RoundnessProgress getVisibility=" + visibility + ",progress=" + progresss,
            false
        )
        // The integer product is taken before the float divide. Example: 25 gives 9000 / 100F =
        // 90.0, truncated to 90.
        sweepAngle = (progresss * 360 / 100F).toInt()
        postInvalidate()
    }
}
