/*
 * Draws two texts stacked vertically: a single-line first text that is cut with an ellipsis to the
 * content width, and a second text laid out by a StaticLayout below it, separated by a
 * configurable gap. Both setters store the text and request layout. onMeasure measures both texts
 * with the view's own paint, picks the width, builds the second text's layout, sums the heights
 * and then ellipsizes the first text for that width. onDraw relies on those stored results, so it
 * must follow a measure pass.
 */
package com.tencent.wemeet.sdk.account.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import com.tencent.wemeet.module.base.R
import kotlin.math.ceil

class TwoLineText : TextView {
    private lateinit var myStaticLayout : StaticLayout
    /**
     * Displayed first text, which may be ellipsized; mFullFirstText keeps the untruncated string
     * that every measure starts from.
     */
    private var mFirstText = ""
    private var mFullFirstText = ""
    private var mSecondText = ""
    var mFirstColor : Int = 0
    var mSecondColor : Int = 0
    private var mFirstSize = 0
    private var mSecondSize = 0
    private var mGap = 0
    /**
     * Gap read from XML; mGap is the value in effect, which is 0 unless both texts have height.
     */
    private var mConfiguredGap = 0
    private var mFirstTextWidth = 0
    private var mFirstTextHeight = 0
    private var mSecondTextWidth = 0
    private var mSecondTextHeight = 0
    /**
     * Measured width and height; both include padding.
     */
    private var mWidth = 0
    private var mHeight = 0
    
    /**
     * Defaults when the XML leaves an attribute out are white for both colors, 10 px for both
     * sizes and a 0 px gap.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.WMTwoLineText)
        mFirstColor = array.getColor(R.styleable.WMTwoLineText_two_line_first_color, Color.WHITE)
        mFirstSize = array.getDimensionPixelSize(R.styleable.WMTwoLineText_two_line_first_size, 10)
        mSecondColor = array.getColor(R.styleable.WMTwoLineText_two_line_second_color, Color.WHITE)
        mSecondSize = array.getDimensionPixelSize(R.styleable.WMTwoLineText_two_line_second_size, 10)
        mConfiguredGap = array.getDimensionPixelSize(R.styleable.WMTwoLineText_two_line_gap, 0)
        mGap = mConfiguredGap
        array.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The size set here is replaced by setMeasuredDimension below; the call still lets
        // TextView run its own measuring.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        if (mFullFirstText.length > 0) {
            // Font size and color are written onto the shared TextView paint, so each text sets
            // its own values before it is measured or drawn.
            paint.textSize = mFirstSize.toFloat()
            paint.color = mFirstColor
            mFirstTextWidth = paint.measureText(mFullFirstText).toInt()
            mFirstTextHeight = calTextHeight(paint)
        } else {
            mFirstTextWidth = 0
            mFirstTextHeight = 0
        }
        if (mSecondText.length > 0) {
            paint.textSize = mSecondSize.toFloat()
            paint.color = mSecondColor
            mSecondTextWidth = paint.measureText(mSecondText).toInt()
        } else {
            mSecondTextWidth = 0
            mSecondTextHeight = 0
        }
        if (widthMode != MeasureSpec.EXACTLY) {
            // Without an exact width, the wider text decides. For example, texts of 120 and 80 px
            // give 120; under AT_MOST 100 with 8 px padding per side this becomes min(120, 84) =
            // 84, and mWidth = 100.
            widthSize = if (mFirstTextWidth > mSecondTextWidth) mFirstTextWidth else mSecondTextWidth
            if (widthMode == MeasureSpec.AT_MOST) {
                widthSize = minOf(widthSize, (MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight).coerceAtLeast(0))
            }
        }
        mWidth = widthSize
        mWidth += paddingLeft + paddingRight
        if (mSecondText.length > 0) {
            // The layout width passed here is the padded content area.
            mSecondTextHeight = calSecondTextHeight(paint, mWidth - paddingLeft - paddingRight)
        }
        // The gap only applies when both texts are shown.
        mGap = if (mFirstTextHeight == 0 || mSecondTextHeight == 0) 0 else mConfiguredGap
        if (heightMode != MeasureSpec.EXACTLY) {
            // For example, first height 23, gap 4 and second height 30 give 57 before vertical
            // padding is added.
            heightSize = mFirstTextHeight + mGap + mSecondTextHeight
        }
        mHeight = heightSize
        mHeight += paddingTop + paddingBottom
        setMeasuredDimension(mWidth, mHeight)
        // The first text is ellipsized to the content width from the full stored string, so later
        // measures start from the untruncated value.
        calFirstTextWidth()
    }

    override fun onDraw(canvas: Canvas) {
        val height = paddingTop
        super.onDraw(canvas)
        // A zero width means the first text is empty, because it was reset to 0 in onMeasure.
        if (mFirstTextWidth != 0) {
            paint.textSize = mFirstSize.toFloat()
            paint.color = mFirstColor
            val fontMetrics = paint.fontMetrics
            // The baseline sits at paddingTop minus fontMetrics.top, so the top of the font box
            // lines up with the top padding.
            canvas.drawText(mFirstText, 0 + paddingLeft.toFloat(), height + -fontMetrics.top, paint)
        }
        // myStaticLayout is built in onMeasure only when the second text is non-empty, and that is
        // also the only case with a non-zero mSecondTextWidth, so this check keeps the lateinit
        // from being read before it is set.
        if (mSecondTextWidth != 0) {
            paint.textSize = mSecondSize.toFloat()
            paint.color = mSecondColor
            // The canvas is shifted to the second text's top-left corner: below the first text's
            // height and the gap, inside the padding.
            canvas.translate(0 + paddingLeft.toFloat(), mFirstTextHeight + mGap.toFloat() + paddingTop.toFloat())
            myStaticLayout.draw(canvas)
        }
    }

    fun setFirstText(id: Int) {
        var firstTextStr = getResources().getString(id)
        setFirstText(firstTextStr)
    }
    
    /**
     * The full and displayed first text are both reset, and the new layout pass ellipsizes the
     * displayed copy again.
     */
    fun setFirstText(text: String) {
        var tmpText = ""
        if (text.length > 0) {
            tmpText = text
        }
        mFullFirstText = tmpText
        mFirstText = tmpText
        requestLayout()
    }
    
    private fun calFirstTextWidth() {
        val textPaint = TextPaint()
        textPaint.textSize = mFirstSize.toFloat()
        textPaint.color = mFirstColor
        // Ellipsizes to the content width (mWidth minus horizontal padding) with a fresh
        // TextPaint, so the shared view paint is left untouched.
        mFirstText = TextUtils.ellipsize(mFullFirstText, textPaint, (mWidth - paddingRight - paddingLeft).toFloat(), TextUtils.TruncateAt.END).toString()
    }
    
    fun setSecondText(id: Int) {
        var secondTextStr = getResources().getString(id)
        setSecondText(secondTextStr)
    }
    
    fun setSecondText(text: String) {
        var tmpText = ""
        if (text.length > 0) {
            tmpText = text
        }
        mSecondText = tmpText
        requestLayout()
    }

    /**
     * Returns the displayed first text, which may already carry the ellipsis, instead of
     * TextView's own text.
     */
    override fun getText(): CharSequence  =  mFirstText

    private fun calSecondTextWidth() {
        val textPaint = TextPaint()
        textPaint.textSize = mSecondSize.toFloat()
        textPaint.color = mSecondColor
        mSecondText = TextUtils.ellipsize(mSecondText, textPaint, (mWidth - paddingRight - paddingLeft).toFloat(), TextUtils.TruncateAt.END).toString()
    }
    
    private fun calTextHeight(paint: TextPaint): Int {
        val fm : Paint.FontMetrics = paint.fontMetrics
        // The height spans the full font box from top to bottom, rounded up: top −18.5 and bottom
        // 4.2 give 23.
        return ceil(fm.bottom - fm.top).toInt()
    }

    private fun calSecondTextHeight(paint: TextPaint, width: Int): Int {
        paint.textSize = mSecondSize.toFloat()
        paint.color = mSecondColor
        // On API 23 and up, the second text is capped at two lines with an end ellipsis; the older
        // constructor puts no cap on the line count.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            myStaticLayout = StaticLayout.Builder.obtain(mSecondText, 0, mSecondText.length, paint, width)
                    .setMaxLines(2)
                    .setEllipsize(TextUtils.TruncateAt.END)
                    .build()
        } else {
            myStaticLayout = StaticLayout(mSecondText, paint, width, Layout.Alignment.ALIGN_NORMAL, 1F, 0F, false)
        }
        // The layout is also kept in myStaticLayout for onDraw to reuse.
        return myStaticLayout.height
    }
    
}
