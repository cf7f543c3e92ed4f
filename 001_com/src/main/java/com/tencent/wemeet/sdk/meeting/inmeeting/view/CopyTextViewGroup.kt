/*
 * Lays out exactly two children, a TextView and a second view, placing the second view right after
 * the text's last line when it fits. onMeasure first finds where the last line ends, then measures
 * both children and picks one of three arrangements, which it stores in type. onLayout reads type
 * and the last-line fields, so it relies on onMeasure having run first. Any other child count, or
 * a first child that is not a TextView, throws during measure.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.RequiresApi
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import kotlin.math.max

@WemeetModule(name = "app")
class CopyTextViewGroup(context: Context, attrs: AttributeSet) : ViewGroup(context, attrs) {

    /**
     * Right edge and top, in pixels, of the text's last line when wrapped at the available width;
     * measure fills them and layout reuses them.
     */
    private var lastLineRight = 0f
    private var lastLineTop = 0

    /**
     * Stays 0 until the first measure; onLayout matches no branch for 0, so the children are not
     * positioned.
     */
    private var type = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val childCount = childCount
        val width = MeasureSpec.getSize(widthMeasureSpec)

        if (childCount != 2) {
            throw RuntimeException("CustomLayout child count must is 2")
        }

        if (getChildAt(TEXT_VIEW) !is TextView) {
            throw RuntimeException("CustomLayout first child view not a TextView")
        }
        val textView = getChildAt(TEXT_VIEW) as TextView
        val maxWidth = width - paddingStart - paddingEnd
        initTextParams(textView, maxWidth, textView.paint)

        val childView = getChildAt(COPY_VIEW)
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        when {
            // Everything fits on one row. For example, with width 300, text 200 and copy view 80,
            // 280 ≤ 300, so the measured width is 280.
            textView.measuredWidth + childView.measuredWidth <= width -> {
                setMeasuredDimension(textView.measuredWidth + childView.measuredWidth,
                        max(textView.measuredHeight, childView.measuredHeight))
                type = CopyTextViewGroup.SINGLE_LINE
            }
            // Always true given the check above, so this branch covers every case where the two
            // children do not fit side by side.
            getChildAt(TEXT_VIEW) is TextView -> {
                // For example, with width 300, a last line ending at 250 and a copy view 80 wide,
                // 330 > 300, so the copy view drops below the text.
                if (lastLineRight + childView.measuredWidth> width) {
                    //文案占多行 copy按钮单独一行，父控件占多行
                    setMeasuredDimension(textView.measuredWidth,
                            textView.measuredHeight + childView.measuredHeight)
                    type = CopyTextViewGroup.NEXT_LINE
                } else {
                    //文案占多行，copy按钮与最后一行文案同一行，父控件占多行
                    val maxHeight = max(textView.measuredHeight,
                            lastLineTop + childView.measuredHeight)
                    setMeasuredDimension(textView.measuredWidth, maxHeight)
                    type = CopyTextViewGroup.MULTI_LINE
                }
            }
        }

    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        when (type) {
            SINGLE_LINE -> {
                val textView = getChildAt(TEXT_VIEW) as TextView
                val childView = getChildAt(COPY_VIEW)
                textView.layout(0, 0, textView.measuredWidth, textView.measuredHeight)
                // The copy view starts exactly where the last line of text ends.
                val lastLineLeft = lastLineRight.toInt()
                // Text bottom minus bottom padding minus the last line's top approximates the last
                // line's height.
                var lastLineBottom = textView.bottom - textView.paddingBottom - lastLineTop
                //重点：copyView高度与文案的高度不一致的情况下，需要单独设置Y轴的值
                if (childView.measuredHeight < lastLineBottom) {
                    lastLineBottom = (b - t) - (lastLineBottom - childView.measuredHeight) / 2
                } else {
                    // Otherwise the copy view is bottom-aligned to the parent.
                    lastLineBottom = b - t
                }
                childView.layout(lastLineLeft, lastLineBottom - childView.measuredHeight,
                        lastLineLeft + childView.measuredWidth, lastLineBottom)
            }
            // Placement uses the same last-line arithmetic as SINGLE_LINE.
            MULTI_LINE -> {
                val textView = getChildAt(TEXT_VIEW) as TextView
                val childView = getChildAt(COPY_VIEW)
                textView.layout(0, 0, textView.measuredWidth, textView.measuredHeight)
                val lastLineLeft = lastLineRight.toInt()
                var lastLineBottom = textView.bottom - textView.paddingBottom - lastLineTop
                if (childView.measuredHeight < lastLineBottom) {
                    lastLineBottom = (b - t) - (lastLineBottom - childView.measuredHeight) / 2
                } else {
                    lastLineBottom = b - t
                }
                childView.layout(lastLineLeft, lastLineBottom - childView.measuredHeight,
                        lastLineLeft + childView.measuredWidth, lastLineBottom)
            }
            NEXT_LINE -> {
                val textView = getChildAt(TEXT_VIEW)
                val childView = getChildAt(COPY_VIEW)
                textView.layout(0, 0, textView.measuredWidth, textView.measuredHeight)
                // The copy view sits on its own row, under the text at the left edge.
                childView.layout(0, textView.measuredHeight, childView.measuredWidth, textView.measuredHeight + childView.measuredHeight)
            }
        }
    }

    /**
     * 计算文本设置的最大宽度下，最后一行的Top和Right信息
     */
    private fun initTextParams(textView: TextView, maxWidth: Int, paint: TextPaint) {
        // API 23 and later build a StaticLayout at maxWidth. Older versions read the TextView's
        // current layout, which is null before its first layout; the previous values (initially 0)
        // are then kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val staticLayout = getStaticLayout(textView, maxWidth, paint)
            val lineCount = staticLayout.lineCount
            lastLineTop = staticLayout.getLineTop(lineCount - 1)
            lastLineRight = staticLayout.getLineRight(lineCount - 1)
        } else {
            val layout = textView.layout
            layout?.let {
                val lineCount = it.lineCount
                lastLineTop = it.getLineTop(lineCount - 1)
                lastLineRight = textView.layout.getLineRight(lineCount - 1)
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun getStaticLayout(textView: TextView, maxWidth: Int, paint: TextPaint): StaticLayout {
        // Copies the TextView's alignment, spacing, padding, break and hyphenation settings, so
        // line breaks match what the TextView draws; a maxLines of -1 is treated as unlimited.
        val staticLayoutBuilder = StaticLayout
                .Builder.obtain(textView.text, 0, textView.text.length, paint, maxWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
                .setLineSpacing(textView.lineSpacingExtra, textView.lineSpacingMultiplier)
                .setIncludePad(textView.includeFontPadding)
                .setBreakStrategy(textView.breakStrategy)
                .setHyphenationFrequency(textView.hyphenationFrequency)
                .setMaxLines(
                        if (textView.maxLines == -1) Int.MAX_VALUE else textView.maxLines
                )
        //设置按字符对齐Only supported in Android O and after.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Justification mode is copied only on API 26 and later.
            staticLayoutBuilder.setJustificationMode(textView.justificationMode)
        }
        // Ellipsizing is applied only when it is set and the text has no key listener.
        if (textView.ellipsize != null && textView.keyListener == null) {
            staticLayoutBuilder.setEllipsize(textView.ellipsize)
                    .setEllipsizedWidth(maxWidth)
        }
        return staticLayoutBuilder.build()

    }

    /**
     * TEXT_VIEW and COPY_VIEW are child indexes; the other three are the values of type.
     */
    companion object {
        const val TEXT_VIEW = 0
        const val COPY_VIEW = 1
        const val SINGLE_LINE = 1
        const val MULTI_LINE = 2
        const val NEXT_LINE = 3
    }
}
