/*
 * Draws circles that grow out from the view's center like ripples. On each frame every circle
 * grows by mSpeed pixels and can fade as it grows. A circle is removed once its radius passes half
 * the width, and a new circle starts once the newest one has grown past the spacing. The animation
 * is driven by drawing itself: every onDraw ends with invalidate, so redraws continue while the
 * view is shown. Attributes are read once in the constructor, while onMeasure supplies the width
 * and height that drawing centers and limits circles by.
 */
package com.tencent.wemeet.sdk.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.R

class RippleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {
    //画笔颜色
    private val mColor: Int

    //扩散的速度 每次以多少个像素扩散
    private val mSpeed: Int

    //扩散的磨砂密度 rippleDensity的值越小，圆之间的间隔距离越小，扩散效果越饱和
    private var mDensity: Float

    //画笔风格 false为空心，true为实心
    private val mIsFill: Boolean

    //圆圈透明度 ture为变化的透明度，false为默认透明度
    private val mIsAlpha: Boolean
    //最小半径
    private var mMinRadius: Int
    /**
     * Set only in onMeasure; both are zero until the first measure pass.
     */
    private var mHeight: Float = 0f
    private var mWidth: Float = 0f

    //画笔
    private var mPaint = Paint()

    //创建圆圈
    private var mRipples: MutableList<Circle> = ArrayList<Circle>()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.WMRippleView)
        mColor = a.getColor(R.styleable.WMRippleView_circleColor, Color.BLUE)
        mSpeed = a.getInt(R.styleable.WMRippleView_circleSpeed, 1)
        mDensity = a.getInt(R.styleable.WMRippleView_circleDensity, 10).toFloat()
        mIsFill = a.getBoolean(R.styleable.WMRippleView_circleIsFill, false)
        mIsAlpha = a.getBoolean(R.styleable.WMRippleView_circleIsAlpha, false)
        // The attribute's pixel size is halved, so the attribute is read as a diameter.
        mMinRadius = a.getDimensionPixelSize(
            R.styleable.WMRippleView_circleMinRadius,
            0
        ) / 2
        a.recycle()
        initAttribute()
    }

    //初始化属性
    private fun initAttribute() {
        mPaint.setColor(mColor)
        mPaint.setStrokeWidth(DimenUtil.dp2px(2f).toFloat())
        if (mIsFill) mPaint.setStyle(Paint.Style.FILL) else mPaint.setStyle(Paint.Style.STROKE)
        mPaint.setStrokeCap(Paint.Cap.ROUND)
        mPaint.setAntiAlias(false)
        // Drawing starts with one circle of radius 0 at full opacity.
        mRipples.add(Circle(0, 255))
        // From here on mDensity holds the dp-converted value rather than the raw attribute.
        mDensity = DimenUtil.dp2px(mDensity).toFloat()
        setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawInCircle(canvas)
    }

    //画圈圈
    private fun drawInCircle(canvas: Canvas) {
        canvas.save()
        //遍历圆圈（从后往前）
        val iterator: Iterator<Int> = mRipples.indices.reversed().iterator()
        while (iterator.hasNext()) {
            val i = iterator.next()
            val ripple = mRipples[i] //取出单个圆圈
            mPaint.setAlpha(ripple.alpha) //设置透明度

            //绘制圆圈
            if (ripple.width - mPaint.getStrokeWidth() > mMinRadius) {
                // The drawn radius is the circle's width minus the stroke width, and it is drawn
                // only above mMinRadius; e.g. width 10 with a 4 px stroke and mMinRadius 5 draws
                // radius 6.
                canvas.drawCircle(
                    mWidth / 2,
                    mHeight / 2,
                    ripple.width - mPaint.getStrokeWidth(),
                    mPaint
                )
            }


            //每次扩散后半径和透明度的变化
            if (ripple.width > mWidth / 2) {
                // Indices are visited from last to first, so removing by index never shifts a
                // circle that has not been visited yet this frame.
                mRipples.removeAt(i) //到达规定大小后，删除该扩散圈
            } else {
                // Example: mWidth 200 and radius 50 give 255 - 2.55 * 50 = 127.5, truncated to
                // 127.
                if (mIsAlpha) {
                    // Alpha falls with radius: at radius 0 it is 255; at radius mWidth/2 it is
                    // 0.
                    ripple.alpha = (255 - 255 / (mWidth.toDouble() / 2) * ripple.width).toInt()
                } //设置随着半径增大，透明度逐渐变小

                // A circle below the minimum radius jumps to it before growing; with mMinRadius 20
                // and speed 1, radius 0 becomes 21.
                if (ripple.width < mMinRadius) ripple.width = mMinRadius
                ripple.width += mSpeed //设置下次绘制大小
            }
        }

        //在合适的时机添加新扩散圆圈
        if (mRipples.size > 0) {
            // Only the newest (last) circle is checked, so a new circle is appended once it is
            // wider than the spacing, keeping circles roughly that far apart.
            val width: Int = mRipples.get(mRipples.size - 1).width
            if (width > DimenUtil.dp2px(mDensity)) mRipples.add(Circle(0, 255))
        }
        // Requesting a redraw from inside drawing schedules the next animation frame.
        invalidate() //重绘
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        //获取宽度尺寸
        val widthSpecMode: Int = MeasureSpec.getMode(widthMeasureSpec)
        var widthSpecSize: Int = MeasureSpec.getSize(widthMeasureSpec)
        val heightSpecMode: Int = MeasureSpec.getMode(heightMeasureSpec)
        val heightSpecSize: Int = MeasureSpec.getSize(heightMeasureSpec)
        // A width that is not exact falls back to mMinRadius passed through dp2px; height does the
        // same below.
        if (widthSpecMode != MeasureSpec.EXACTLY) widthSpecSize = DimenUtil.dp2px(mMinRadius.toFloat())
        mWidth = widthSpecSize.toFloat()
        mHeight = if (heightSpecMode == MeasureSpec.EXACTLY) heightSpecSize.toFloat() else DimenUtil.dp2px(mMinRadius.toFloat()).toFloat()
        setMeasuredDimension(mWidth.toInt(), mHeight.toInt())
    }

    //扩散圆圈：半径与透明度
    inner class Circle(var width: Int, var alpha: Int)
}
