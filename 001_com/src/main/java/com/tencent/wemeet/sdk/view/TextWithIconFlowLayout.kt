/*
 * Draws wrapped text and places the child views inline, starting where the text's last shown line
 * ends and wrapping into further rows when they run out of width. onMeasure builds a DynamicLayout
 * over displayText and records where the first child starts in originChildLeft, originChildTop and
 * originChildBottom. It then sizes the view from the child positions and refills displayText with
 * an ellipsized copy that the layout reflows. onLayout starts from those recorded origins, so it
 * relies on a preceding measure pass, and onDraw paints the same text layout inside the padding.
 */
package com.tencent.wemeet.sdk.view

import android.content.Context
import android.graphics.Canvas
import android.os.Build
import android.text.DynamicLayout
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.ViewCompat
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlin.math.max
import kotlin.math.min

class TextWithIconFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Built in every onMeasure and read by onDraw; since it is lateinit, drawing needs a measure
     * pass to have run first.
     */
    private lateinit var mTextMeasureLayout: DynamicLayout
    /**
     * Start position of the first child, computed in onMeasure and used as the starting cursor in
     * onLayout; top and bottom span the last shown text line and are used to centre children
     * vertically.
     */
    private var originChildLeft: Int = 0
    private var originChildTop: Int = 0
    private var originChildBottom: Int = 0

    // 文本
    private var displayText = SpannableStringBuilder()
    var text: String = ""
        set(value) {
            field = value
            displayText = SpannableStringBuilder(value)
            // Skips drawing only while there is neither a background nor any text, so the view
            // draws again as soon as text is set.
            setWillNotDraw()
            requestLayout()
        }

    // 文本大小
    private var mTextSize = 0f

    //  文本颜色
    private var mTextColor = 0

    //  文本最大行数
    private var mMaxLines = 0

    // 画笔
    private val mPaint = TextPaint(
        TextPaint.ANTI_ALIAS_FLAG
    )

    /**
     * Reads the XML attributes; text size and color default to 0 and maxLines to 1, so an unstyled
     * view shows a single line.
     */
    init {

        val array =
            context.obtainStyledAttributes(attrs, R.styleable.WMTextWithIconFlowLayout)
        array.getText(R.styleable.WMTextWithIconFlowLayout_android_text)?.let {
            text = it.toString()
        }
        mTextSize = array.getDimension(R.styleable.WMTextWithIconFlowLayout_android_textSize, 0f)
        mTextColor = array.getColor(R.styleable.WMTextWithIconFlowLayout_android_textColor, 0)
        mMaxLines = array.getInt(R.styleable.WMTextWithIconFlowLayout_android_maxLines, 1)

        mPaint.apply {
            this.textSize = mTextSize
            this.color = mTextColor
        }
        array.recycle()

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // Stays unbounded for UNSPECIFIED width, so only AT_MOST or EXACTLY can make a child wrap
        // or shrink the text.
        var flowLayoutWidth = Int.MAX_VALUE
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.EXACTLY) {
            flowLayoutWidth = widthSize
        }

        // Text wraps within the content width; a negative value from padding wider than the spec
        // is clamped to 0 and logged.
        var parentWidthLeft = widthSize - paddingLeft - paddingRight
        if (parentWidthLeft < 0) {
            LoggerHolder.log(
                3,
                LogTag.DEFAULT.name,
                "Invalid parentWidthLeft == $parentWidthLeft!",
                null,
                "unknown_file",
                "unknown_method",
                0
            )
            parentWidthLeft = 0
        }
        // The layout is rebuilt from the full text each pass, because the previous pass left an
        // ellipsized copy in displayText.
        displayText.replace(0, displayText.length, text)
        mTextMeasureLayout = getLayout(displayText, mPaint, parentWidthLeft)

        // Only the first min(lineCount, mMaxLines) lines are shown, and the children continue from
        // the last of these.
        val maxLines =
            if (mTextMeasureLayout.lineCount > mMaxLines) mMaxLines else mTextMeasureLayout.lineCount
        val lastIndex = maxLines - 1
        // Takes the larger of the layout's line width and a direct measureText of that line's
        // characters, e.g. 120.4 truncates to 120 and 123 from measureText wins.
        var textMaxWidth = mTextMeasureLayout.getLineWidth(lastIndex).toInt()
        val textMaxWidth2 = mPaint.measureText(
            text.subSequence(
                mTextMeasureLayout.getLineStart(lastIndex),
                mTextMeasureLayout.getLineEnd(lastIndex)
            ).toString()
        ).toInt()
        if (textMaxWidth2 > textMaxWidth) {
            textMaxWidth = textMaxWidth2
        }

        // Record the origin child[0]'s [Left, Top, Bottom]
        originChildLeft = paddingLeft + textMaxWidth
        // Offsets are relative to the first line's top, e.g. paddingTop 8, lineTop(1) 20 and
        // lineBottom(1) 40 give a top of 28 and a bottom of 48.
        originChildTop =
            paddingTop + mTextMeasureLayout.getLineTop(lastIndex) - mTextMeasureLayout.getLineTop(0)
        originChildBottom = paddingTop + mTextMeasureLayout.getLineBottom(lastIndex) - mTextMeasureLayout.getLineTop(0)


        // lineHeight tracks the lowest child bottom, starting from the text's bottom, and becomes
        // the content height.
        var lineHeight = originChildBottom
        var lineBottom = originChildBottom
        var originLineLeft = originChildLeft
        var originLineTop = originChildTop
        var lineWidth = 0

        // The overflow tests below compare right edges against this limit, which excludes the
        // right padding.
        flowLayoutWidth -= paddingRight

        val childCount = childCount

        if (childCount > 0) {
            for (i in 0 until childCount) {
                val childAt = getChildAt(i)
                if (childAt.visibility == GONE) {
                    continue
                }
                // Each child is measured against this view's own specs, so it can be as wide as
                // the parent allows.
                measureChild(childAt, widthMeasureSpec, heightMeasureSpec)
                var lp = 0
                var rp = 0
                var tp = 0
                var bp = 0
                if (childAt.layoutParams is MarginLayoutParams) {
                    val params = childAt.layoutParams as MarginLayoutParams
                    lp += params.leftMargin
                    rp += params.rightMargin
                    tp += params.topMargin
                    bp += params.bottomMargin
                }
                if ((originLineLeft + lp + childAt.measuredWidth) > flowLayoutWidth) {
                    // The text is shrunk only for the child at index 0, and only when several text
                    // lines show or maxLines is 1. When the text fits on one line but more lines
                    // are allowed, the child wraps to the next row instead. For example, a limit
                    // of 300, a cursor at 280, a margin of 4 and a width of 24 overflow by 8, so
                    // textMaxWidth drops by 8.
                    if (i == 0 && (maxLines > 1 || mMaxLines == 1)) {
                        // Shrink the last text line so the first child fits beside it
                        textMaxWidth -= (originLineLeft + lp + childAt.measuredWidth) - flowLayoutWidth
                        originChildLeft = paddingLeft + textMaxWidth
                        originLineLeft = originChildLeft
                    } else {
                        // Wraps to a new row at the left padding, below the most recently placed
                        // child, and moves the recorded origin there too.
                        originLineLeft = paddingLeft
                        originLineTop = lineBottom
                        originChildTop = originLineTop
                        originChildLeft = originLineLeft
                    }
                }

                val right = originLineLeft + lp + childAt.measuredWidth

                val top = originLineTop
                val bottom = originLineTop + childAt.measuredHeight + tp + bp
                // Content width is the furthest right edge; only the last child's right margin is
                // added.
                lineHeight = max(lineHeight, bottom)
                lineWidth = if (right > lineWidth) right else lineWidth
                originLineLeft += lp + rp + childAt.measuredWidth

                if (i == childCount - 1) {
                    lineWidth += rp
                }
                // The row top is kept for the next child, while lineBottom keeps the last child's
                // bottom as the top of any wrapped row.
                originLineTop = top
                lineBottom = bottom
            }
        }

        // Width available for the text over all shown lines, the last one possibly shrunk
        var ellipsizedText = 0f
        if (maxLines > 0) {
            for (index in 0 until maxLines) {
                ellipsizedText +=
                    if (index != lastIndex) mTextMeasureLayout.getLineWidth(index) else textMaxWidth.toFloat()
            }
        }

        // The ellipsis is measured as one run against the summed width. Editing the Spannable that
        // the DynamicLayout wraps makes it reflow, so onDraw shows the truncated text.
        displayText.replace(
            0,
            displayText.length,
            TextUtils.ellipsize(text, mPaint, ellipsizedText, TextUtils.TruncateAt.END)
        )

        // Text width is not added here, so the measured size comes from the child positions plus
        // right and bottom padding.
        lineWidth += paddingRight
        lineHeight += paddingBottom

        setMeasuredDimension(
            getMeasuredDimension(widthSize, widthMode, lineWidth),
            getMeasuredDimension(heightSize, heightMode, lineHeight)
        )
    }

    /**
     * Both branches set up the same layout: normal alignment, spacing multiplier 1, no extra
     * spacing and no font padding.
     */
    private fun getLayout(text: CharSequence, paint: TextPaint, width: Int) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        DynamicLayout.Builder
            .obtain(text, paint, width)
            .setIncludePad(false)
            .build()
    } else {
        @Suppress("DEPRECATION")
        DynamicLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false)
    }

    /**
     * EXACTLY keeps the spec size, AT_MOST caps the content size at it (content 500 with limit 300
     * gives 300), and UNSPECIFIED uses the content size.
     */
    private fun getMeasuredDimension(size: Int, mode: Int, defaultSize: Int): Int {
        var result: Int = size
        when (mode) {
            MeasureSpec.AT_MOST ->
                result = min(defaultSize, size)
            MeasureSpec.EXACTLY ->
                result = size
            else ->
                result = defaultSize
        }
        return result
    }

    private fun setWillNotDraw() {
        setWillNotDraw(background == null && TextUtils.isEmpty(text))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        if (childCount == 0) {
            return
        }

        // In RTL mode children are placed with start and end padding, then mirrored below.
        val isRtl = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL
        val childLeft: Int = if (isRtl) paddingRight else paddingLeft
        val spaceLeft: Int = if (isRtl) paddingLeft else paddingRight

        // Starts from the origins saved by onMeasure, so the first child sits right after the last
        // text line.
        var left: Int = originChildLeft
        var top: Int = originChildTop
        var bottom: Int = originChildBottom

        // Right boundary for wrapping, i.e. the view's width minus the end padding.
        val width = this.right - this.left - spaceLeft

        val childCount = childCount
        if (childCount > 0) {

            for (i in 0 until childCount) {

                val childAt = getChildAt(i)
                if (childAt.visibility == GONE) {
                    continue
                }

                var ls = 0
                var rs = 0
                var tp = 0
                var bp = 0

                val childParams = childAt.layoutParams
                if (childParams is MarginLayoutParams) {
                    val lp = childParams
                    ls += MarginLayoutParamsCompat.getMarginStart(lp)
                    rs += MarginLayoutParamsCompat.getMarginEnd(lp)
                    tp += lp.topMargin
                    bp += lp.bottomMargin
                }

                val childTotalWidth = ls + childAt.measuredWidth
                // The first child never wraps here, because onMeasure already shrank the text so
                // that it fits.
                if (left + childTotalWidth > width && i != 0) {
                    left = childLeft
                    top = bottom
                }

                val l1 = left + ls
                val r1 = l1 + childAt.measuredWidth
                val rowTop = top
                // Centres a child that is shorter than the text line, e.g. a 20 px line with a 12
                // px child moves it down by 4.
                if (originChildBottom - originChildTop > 0 && originChildBottom - originChildTop - childAt.measuredHeight > 0) {
                    top +=
                        (originChildBottom - originChildTop - childAt.measuredHeight) / 2
                }
                bottom = top + childAt.measuredHeight + tp + bp
                // Mirrors the left-to-right box across width, so the start margin ends up on the
                // right.
                if (isRtl) {
                    childAt.layout(
                        width - r1,
                        top + tp,
                        width - left - ls,
                        bottom - bp
                    )
                } else {
                    childAt.layout(l1, top + tp, r1, bottom - bp)
                }
                // Undoes the centring offset so the next child in the row starts from the same row
                // top.
                top = rowTop
                left += ls + rs + childAt.measuredWidth
            }

        }
    }

    /**
     * Translates by the padding so the text starts in the content area; save and restore keep that
     * shift from reaching the child drawing that follows.
     */
    override fun onDraw(canvas: Canvas?) {

        canvas?.run {
            save()
            val x = paddingLeft
            val y = paddingTop
            translate(x.toFloat(), y.toFloat())
            mTextMeasureLayout.draw(this)
            restore()
        }

        super.onDraw(canvas)
    }


}
