/*
 * Stacks children from the bottom up, with the newest child lowest, and drops old children that no
 * longer fit. Appending a child starts a 250 ms animator whose fraction scales the last child's
 * height in both onMeasure and onLayout, so the child grows in from the bottom. mDirty lets both
 * passes skip work when nothing changed. Each animation frame either re-lays the view out directly
 * once it is at maximum height, or calls requestMoreHeight so the owner can grow it.
 */
package com.tencent.wemeet.module.chat.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import kotlin.math.max

/**
 * 监听 onViewAdded 触发 UpdateAnimator
 */
@WemeetModule(name = "chat")
open class AutoScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr), ValueAnimator.AnimatorUpdateListener {

    /**
     * Set by adds, removals, layout requests and remeasured children, and cleared only at the end
     * of onLayout. While false, onMeasure may reuse the last size and onLayout only shifts
     * children.
     */
    private var mDirty = true
    /**
     * Measure and layout remove children; these flags stop the resulting callbacks from requesting
     * another layout or marking the view dirty.
     */
    private var mInMeasure: Boolean = false
    private var mInLayout: Boolean = false
    private var mOnMeasureWidthMeasureSpec = 0
    private var mOnMeasureHeightMeasureSpec = 0
    private var mLastChild: View? = null
    private val mAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)
    private val mInMeasureOrLayout: Boolean get() = mInMeasure || mInLayout
    /**
     * True only while addView appends at the end, so its layout request is dropped and the
     * animator drives the update instead.
     */
    private var mIsAppendChild: Boolean = false

    /**
     * Run on each animation frame until the view reaches its maximum height, so the owner can give
     * it more room.
     */
    var requestMoreHeight: Runnable? = null

    init {
        mAnimator.duration = 250
        mAnimator.addUpdateListener(this)
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        mDirty = true
        mLastChild = getChildAt(childCount - 1)
        // Only a child that ends up last restarts the grow animation; inserting in the middle does
        // not animate.
        if(mLastChild == child) {
            mAnimator.cancel()
            mAnimator.start()
        }
    }

    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
        if(!mInMeasureOrLayout) {
            mDirty = true
        }
        if(mLastChild == child) {
            mAnimator.cancel()
        }
        mLastChild = getChildAt(childCount - 1)
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        mIsAppendChild = index < 0
        super.addView(child, index, params)
        mIsAppendChild = false
    }

    override fun requestLayout() {
        if (!mInMeasureOrLayout && !mIsAppendChild) {
            super.requestLayout()
            mDirty = true
        }
    }

    override fun forceLayout() {
        super.forceLayout()
        mDirty = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthUnchanged = widthMeasureSpec == mOnMeasureWidthMeasureSpec
        if (!mDirty && widthUnchanged && heightMeasureSpec == mOnMeasureHeightMeasureSpec) {
            setMeasuredDimension(measuredWidth, measuredHeight)
            return
        }
        mOnMeasureWidthMeasureSpec = widthMeasureSpec
        mOnMeasureHeightMeasureSpec = heightMeasureSpec
        mInMeasure = true
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val maxChildHeight = MeasureSpec.getSize(heightMeasureSpec) - paddingTop - paddingBottom
        val specHeightUnspec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        var maxWidth = 0
        var totalHeight = 0
        // Measure from the newest (last) child upwards; children that no longer fit are dropped
        for (i in (childCount - 1) downTo 0) {
            // Once newer children fill the available height, every older child is removed. For
            // example, with 300 px available and newest children of 120, 120 and 100 px, the total
            // reaches 340 and all older children are dropped. An UNSPECIFIED height drops none.
            if (heightMode != MeasureSpec.UNSPECIFIED && totalHeight >= maxChildHeight) {
                removeViewAt(i)
                continue
            }
            val child = getChildAt(i)
            val lp = child.layoutParams as LayoutParams
            // Children get an unspecified height and are measured again only if they requested
            // layout, were never measured, or the width changed.
            if (child.isLayoutRequested || child.measuredHeight == 0 || !widthUnchanged) {
                measureChildWithMargins(child, widthMeasureSpec, 0, specHeightUnspec, 0)
                mDirty = true
            }
            var childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // A last child of 80 px at fraction 0.5 counts as 40 px, so the view's height grows
            // with the animation.
            if (i == (childCount - 1) && mAnimator.isRunning) {
                childHeight = (childHeight * mAnimator.animatedFraction).toInt()
            }
            totalHeight += childHeight
            maxWidth = max(child.measuredWidth + lp.leftMargin + lp.rightMargin, maxWidth)
        }
        setMeasuredDimension(
            ViewGroup.resolveSizeAndState(maxWidth, widthMeasureSpec, 0),
            ViewGroup.resolveSizeAndState(totalHeight, heightMeasureSpec, 0)
        )
        mInMeasure = false
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // With nothing dirty and unchanged bounds, children keep their size and are only shifted,
        // which is all an animation frame at full height needs.
        val doLayout = mDirty || changed
        var bottom = b - t - paddingBottom
        mInLayout = true
        for (i in (childCount - 1) downTo 0) {
            val child = getChildAt(i)
            val lp = child.layoutParams as LayoutParams
            var childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin
            if (i == (childCount - 1) && mAnimator.isRunning) {
                childHeight = (childHeight * mAnimator.animatedFraction).toInt()
            }
            // A scaled last child gets a lower top than its final one, so it slides up as the
            // fraction rises.
            bottom -= childHeight
            val childTop = bottom + lp.topMargin
            if (doLayout) {
                val childLeft = paddingLeft + lp.leftMargin
                child.layout(
                    childLeft,
                    childTop,
                    childLeft + child.measuredWidth,
                    childTop + child.measuredHeight
                )
            } else {
                child.offsetTopAndBottom(childTop - child.top)
            }
            // A child whose bottom is at or above the top padding lies fully outside the content
            // area and is removed.
            if (child.bottom <= paddingTop) {
                removeViewAt(i)
            }
        }
        mInLayout = false
        mDirty = false
    }

    protected fun isReachMaxHeight(): Boolean {
        // True only once the view has a height and its measured height has reached the size of the
        // last height spec, so it cannot grow further.
        if (height > 0) {
            if (measuredHeight >= MeasureSpec.getSize(mOnMeasureHeightMeasureSpec)) {
                return true
            }
        }
        return false
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (isReachMaxHeight()) {
            // Calling super leaves mDirty as it is; when it is false, onMeasure reuses the cached
            // size and onLayout only shifts children to the new fraction.
            super.forceLayout()
            measure(mOnMeasureWidthMeasureSpec, mOnMeasureHeightMeasureSpec)
            layout(left, top, right, bottom)
        } else {
            requestMoreHeight?.run()
        }
    }

    class LayoutParams(width: Int, height: Int) : ViewGroup.MarginLayoutParams(width, height)

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams {
        return LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams {
        return toOwnLayoutParams(ViewGroup.MarginLayoutParams(context, attrs))
    }

    override fun generateLayoutParams(p: ViewGroup.LayoutParams): ViewGroup.LayoutParams {
        return toOwnLayoutParams(p)
    }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        return p is LayoutParams
    }

    private fun toOwnLayoutParams(p: ViewGroup.LayoutParams): LayoutParams {
        val lp = LayoutParams(p.width, p.height)
        if (p is ViewGroup.MarginLayoutParams) {
            lp.setMargins(p.leftMargin, p.topMargin, p.rightMargin, p.bottomMargin)
        }
        return lp
    }

}
