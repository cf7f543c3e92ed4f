/*
 * Draws a solid cover colour over the whole view, leaving a transparent circle in the centre that
 * is inset by a padding set in XML. onDraw paints a circle first, then fills the rectangle in
 * SRC_OUT mode, so the cover stays only where the circle left no pixels.
 */
package com.sysarix.baselib.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.sysarix.baselib.R
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil

class CircleCoverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var mPadding:Int = KyDisplayUtil.dp2px(0f)

    private var mCoverColor:Int = Color.parseColor("#ffffff")

    private var bounds = RectF()

    private var porterDuffXfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)

    private var clipPath:Path = Path()

    init {
        // The software layer gives the transfer mode in onDraw this view's own pixels to combine
        // with.
        setLayerType(LAYER_TYPE_SOFTWARE, null)

        val array = context.obtainStyledAttributes(attrs, R.styleable.CircleCoverView)
        mPadding = array.getDimension(
            R.styleable.CircleCoverView_roundCoverPadding,
            KyDisplayUtil.dp2px(0f).toFloat()
        ).toInt()

        mCoverColor = array.getColor(R.styleable.CircleCoverView_roundCoverColor, Color.parseColor("#ffffff"))

        array.recycle()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.addCircle(w / 2f,h / 2f,w / 2f - mPadding, Path.Direction.CW)

    }

    override fun onDraw(canvas: Canvas) {
        // The radius depends on width only. For example, a width of 200 and padding of 10 give a
        // radius of 90 around the centre. SRC_OUT uses only this circle's alpha, so its paint
        // colour never shows.
        canvas.drawCircle(width/2f,height/2f,width/2f-mPadding,paint)
        paint.color = mCoverColor
        paint.xfermode = porterDuffXfermode
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        // Cleared so the next onDraw paints the circle normally instead of in SRC_OUT mode.
        paint.xfermode = null
    }

}
