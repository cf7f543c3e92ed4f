/*
 * A TextView that draws its text with an outline. A second, unattached TextView built from the
 * same attributes paints the same text with a stroke style. This view draws that outline first and
 * its own fill on top, both rotated about the centre. Measure, layout and layout params are passed
 * to the inner view so the two sets of glyphs line up, and the inner view's text only updates in
 * onMeasure.
 */
package com.tencent.wemeet.sdk.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.tencent.wemeet.module.base.R

class WaterMarkTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    TextView(context, attrs, defStyleAttr) {
    private var mStrokeWidth = 0f
    private var mStrokeColor = 0
    private var mDegree = 0f
    /**
     * Not added to any view hierarchy; it is measured, laid out and drawn only through the calls
     * in this class.
     */
    private val mStrokeTv: TextView

    /**
     * 设置布局属性
     */
    override fun setLayoutParams(layoutParams: ViewGroup.LayoutParams) {
        super.setLayoutParams(layoutParams)
        mStrokeTv.layoutParams = layoutParams
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //Text发生变化的时候，StrokeTextView的text也要相应的发生变化
        if (mStrokeTv.text == null || mStrokeTv.text != text) {
            mStrokeTv.text = text
            postInvalidate()
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mStrokeTv.measure(widthMeasureSpec, heightMeasureSpec)
    }

    //Text的位置与StrokeTextView的位置需要保持一致
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        mStrokeTv.layout(left, top, right, bottom)
    }

    override fun onDraw(canvas: Canvas) {
        // Both the outline and the fill draw after this rotation; the outline goes first so the
        // fill covers its inner half.
        canvas.rotate(mDegree, width / 2f, height / 2f)
        //draw 轮廓
        mStrokeTv.draw(canvas)
        //draw 原来的Text
        super.onDraw(canvas)
    }

    /**
     * 设置线条宽度
     */
    fun setStrokeWidth(width: Float) {
        // The outline paint takes the new width and the view is redrawn with it.
        mStrokeWidth = width
        mStrokeTv.paint.strokeWidth = width
        invalidate()
    }


    /**
     * 设置文本旋转角度
     */
    fun setDegree(degree: Float) {
        // Does not invalidate, so the new angle shows at the next redraw.
        mDegree = degree
    }

    init {
        gravity = Gravity.CENTER
        // Reads degree, stroke color and stroke width; any attribute that is not set keeps its
        // default of 0.
        val a =
            context.obtainStyledAttributes(attrs, R.styleable.WMWaterMarkTextView, defStyleAttr, 0)
        val n = a.indexCount
        if (n > 0) {
            for (i in 0 until n) {
                val attr = a.getIndex(i)
                if (attr == R.styleable.WMWaterMarkTextView_wm_degree) {
                    mDegree = a.getFloat(attr, 0f)
                } else if (attr == R.styleable.WMWaterMarkTextView_wm_stroke_color) {
                    mStrokeColor = a.getColor(attr, mStrokeColor)
                } else if (attr == R.styleable.WMWaterMarkTextView_wm_stroke_width) {
                    mStrokeWidth = a.getFloat(attr, 0f)
                }
            }
        }
        a.recycle()
        // Built from the same attrs so the font size and styling match; the stroke style and
        // stroke color are applied after that.
        mStrokeTv = TextView(context, attrs, defStyleAttr)
        var tp = mStrokeTv.paint
        tp?.setStrokeWidth(mStrokeWidth)
        tp?.setStyle(Paint.Style.STROKE)
        mStrokeTv.setTextColor(mStrokeColor)
        mStrokeTv.setGravity(gravity)
    }
}
