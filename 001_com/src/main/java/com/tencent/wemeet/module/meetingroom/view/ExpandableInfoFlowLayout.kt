/*
 * Places its children left to right in rows and starts a new row when the next child would pass
 * the width; checkNeedFold reports whether that happened. onMeasure caps each child at half the
 * width, adds fixed gaps to find where rows break, and sums the row heights. After a wrap it
 * re-measures the children before the first break so they share the first row. onLayout repeats
 * the row split using the final measured sizes, saves the rows in mAllViews and mLineHeight, and
 * places each child with the same gaps, so it relies on the onMeasure pass that ran before it.
 */
package com.tencent.wemeet.module.meetingroom.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.tencent.wemeet.module.meetingroom.modules.MeetingRoomModuleConfig
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.logInfo

@WemeetModule(name = MeetingRoomModuleConfig.NAME)
class ExpandableInfoFlowLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Each half gap sits before every child horizontally and above every child vertically. The
     * full gaps add to every row's height and shrink the width a child may take.
     */
    private val marginHorizontalHalf: Int = DimenUtil.dp2px(8f)
    private val marginHorizontal: Int = DimenUtil.dp2px(16f)
    private val marginVirtualHalf: Int = DimenUtil.dp2px(8f)
    private val marginVirtual: Int = DimenUtil.dp2px(16f)

    // all views
    private val mAllViews: MutableList<MutableList<View>> = ArrayList()

    // the line height
    private val mLineHeight: MutableList<Int> = ArrayList()

    private var mWidth = 0
    private var mHeight = 0
    /**
     * True after any onMeasure in which some child had to start a new row.
     */
    private var mNeedFold = false
    /**
     * Together with mReMeasureIndex, carries the index of the first wrapping child from the row
     * loop to the re-measure step. Both are reset once that step runs.
     */
    private var mNeedReMeasure = false
    private var mReMeasureIndex = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 宽
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // 高
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // 保存宽度
        mWidth = widthSize
        // Reset on every pass, so the flag reflects only the latest measurement.
        mNeedFold = false
        // Step 1 : measure all child and get width and height
        var parentHeight = 0
        var parentWeight = 0
        var lineWidth = 0
        var lineHeight = 0
        var lineHeightTotal = 0
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Say dp2px returns its argument and the width is 400. Each child may then be at most
            // 400 / 2 - 16 = 184 wide, whatever its own size.
            measureChild(
                child,
                MeasureSpec.makeMeasureSpec(widthSize / 2 - marginHorizontal, MeasureSpec.AT_MOST),
                heightMeasureSpec
            )
            val childShowWidth: Int = child.measuredWidth + marginHorizontalHalf
            val childHeight: Int = child.measuredHeight + marginVirtual
            mHeight = childHeight
            // 累加子View宽到行的总宽lineWidth后如果超过了父布局的宽度，则换行，lineWidth的宽度从子view记起
            logInfo("lineWidth = $lineWidth and childWidth = $childShowWidth and size = $widthSize")
            // Children measured at 150 take 158 each. Two fit, because 316 ≤ 392. The third breaks
            // the row, because 474 > 392.
            if (lineWidth + childShowWidth > widthSize - marginHorizontalHalf) {
                mNeedFold = true
                // Only the first break of the pass is recorded, so the index marks how many
                // children stayed on the first row.
                if (!mNeedReMeasure) {
                    mReMeasureIndex = i
                    mNeedReMeasure = true
                }
                // The closed row's width feeds the widest-row result and its height feeds the
                // total, then the wrapping child opens the next row.
                parentWeight = parentWeight.coerceAtLeast(lineWidth)
                lineHeightTotal = lineHeightTotal + lineHeight
                lineWidth = childShowWidth
                lineHeight = childHeight
            } else {
                lineWidth += childShowWidth
                lineHeight = lineHeight.coerceAtLeast(childHeight)
            }
            // 最后一行处理
            if (i == childCount - 1) {
                parentWeight = lineWidth.coerceAtLeast(parentWeight)
                lineHeightTotal = lineHeightTotal + lineHeight
            }
        }
        // With a width of 400 and a break at index 2, children 0 and 1 are re-measured at most
        // (400 - 44) / 2 - 16 = 162 wide. The height already summed is not recomputed.
        if (mReMeasureIndex > 0 && mNeedReMeasure) {
            val newWidth = (widthSize - DimenUtil.dp2px(44f)) / mReMeasureIndex - marginHorizontal
            val childWidthSpec = MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.AT_MOST)
            for (index in 0 until mReMeasureIndex) {
                measureChild(getChildAt(index), childWidthSpec, heightMeasureSpec)
            }
            mReMeasureIndex = 0
            mNeedReMeasure = false
        }

        // An exact spec wins; otherwise the widest row and the summed row heights are used.
        parentWeight = if (widthMode == MeasureSpec.EXACTLY) widthSize else parentWeight
        parentHeight = if (heightMode == MeasureSpec.EXACTLY) heightSize else lineHeightTotal

        setMeasuredDimension(parentWeight, parentHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Rows are rebuilt on every layout pass, so the old lists are cleared to keep stale rows
        // out.
        mAllViews.clear()
        mLineHeight.clear()

        // the width of viewGroup
        val width = width
        var lineWidth = 0
        var lineHeight = 0
        // the views of the current line
        var lineViews: MutableList<View> = ArrayList()
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // This uses the same break rule as onMeasure but with the sizes after re-measure, so
            // rows can split differently than they did when the height was computed.
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight
            logInfo("lineWidth = $lineWidth and childWidth = $childWidth and size = $width")
            // 如果需要换行
            if (lineWidth + childWidth + marginHorizontalHalf > width - marginHorizontalHalf) {
                // record the height and views of the finished line
                mLineHeight.add(lineHeight)
                mAllViews.add(lineViews)
                // reset line width and height
                lineWidth = 0
                // The new row's height starts from the child that wrapped, which the coerceAtLeast
                // below leaves unchanged.
                lineHeight = childHeight + marginVirtual
                // reset view line
                lineViews = ArrayList()
            }
            // the width of line
            lineWidth += childWidth + marginHorizontalHalf
            // the height of line
            lineHeight = lineHeight.coerceAtLeast(childHeight + marginVirtual)
            lineViews.add(child)
        }
        // the last line
        mLineHeight.add(lineHeight)
        mAllViews.add(lineViews)
        var left = paddingLeft
        var top = paddingTop
        // the line count
        val lineCount = mAllViews.size
        // Step 3 : layout all child
        for (i in 0 until lineCount) {
            // each line view
            lineViews = mAllViews[i]
            // the max height of each line
            lineHeight = mLineHeight[i]

            for (j in lineViews.indices) {
                val childView = lineViews[j]
                // Children that are GONE still count in the row split but are not placed, and they
                // do not move the cursor.
                if (childView.visibility == GONE) {
                    continue
                }
                // Each child is offset by the half gap from the cursor and from the row top. The
                // full gap in the row height leaves the other half below it.
                val childLeft = left + marginHorizontalHalf
                val cRight = childLeft + childView.measuredWidth
                val cTop = top + marginVirtualHalf
                val cBottom = cTop + childView.measuredHeight
                childView.layout(childLeft, cTop, cRight, cBottom)

                // Children advance by the half horizontal margin, the same gap the row breaks
                // were decided with.
                left += childView.measuredWidth + marginHorizontalHalf
            }
            // Every row starts again at the left padding.
            left = paddingLeft
            top += lineHeight
        }
    }

    /**
     * Reflects only the most recent onMeasure, so it is meaningful only after this view has been
     * measured.
     */
    fun checkNeedFold() = mNeedFold

    /**
     * Children inflated from XML get MarginLayoutParams.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams {
        return MarginLayoutParams(context, attrs)
    }
}
