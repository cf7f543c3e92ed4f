/*
 * LinearLayout that flips its orientation with the configuration's orientation and swaps
 * per-rotation size, padding and child margins. Init reads the portrait orientation and the
 * portrait and landscape sizes and paddings from XML. onAttachedToWindow and
 * onConfigurationChanged both pass the current Configuration to updateOrientation.
 * updateOrientation flips the orientation for landscape, then calls updateDimension and then
 * updateChildDimension. Subclasses can override those two open hooks. Child margins are swapped
 * only when the orientation really changed.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.tencent.wemeet.ktextensions.children
import com.tencent.wemeet.module.base.R

/**
 *  自动根据Configuration 切换横竖屏LinearLayout
 *  可以通过xml 设置横竖屏布局方向，并指定不同方向间的控件大小设置
 */
open class AutoChangeOrientationLinearLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {
    companion object {
        /**
         * Default for acol size attributes that are absent. -3 lies outside MATCH_PARENT (-1) and
         * WRAP_CONTENT (-2), which getLayoutDimension may also return.
         */
        private const val DIMENSION_UNDEFINE = -3
    }

    /**
     * Orientation used in portrait; landscape uses the other one. init replaces this VERTICAL
     * initializer.
     */
    private var mInitOrientation = VERTICAL
    private var mPortraitWidth = DIMENSION_UNDEFINE
    private var mLandscapeWidth = DIMENSION_UNDEFINE
    private var mPortraitHeight = DIMENSION_UNDEFINE
    private var mLandscapeHeight = DIMENSION_UNDEFINE

    private var mPortraitPaddingLeft = 0
    private var mPortraitPaddingRight = 0
    private var mPortraitPaddingTop = 0
    private var mPortraitPaddingBottom = 0

    private var mLandscapePaddingLeft = 0
    private var mLandscapePaddingRight = 0
    private var mLandscapePaddingTop = 0
    private var mLandscapePaddingBottom = 0

    init {
        val ta =
            context.obtainStyledAttributes(attributeSet, R.styleable.WMAutoChangeOrientationLinearLayout)
        try {
            // The default 0 is LinearLayout.HORIZONTAL, so without default_orientation the
            // portrait layout is horizontal.
            mInitOrientation =
                ta.getInt(R.styleable.WMAutoChangeOrientationLinearLayout_default_orientation, 0)
            mPortraitWidth = ta.getLayoutDimension(
                R.styleable.WMAutoChangeOrientationLinearLayout_acol_portrait_width,
                DIMENSION_UNDEFINE
            )
            mPortraitHeight = ta.getLayoutDimension(
                R.styleable.WMAutoChangeOrientationLinearLayout_acol_portrait_height,
                DIMENSION_UNDEFINE
            )
            mLandscapeWidth = ta.getLayoutDimension(
                R.styleable.WMAutoChangeOrientationLinearLayout_acol_landscape_width,
                DIMENSION_UNDEFINE
            )
            mLandscapeHeight = ta.getLayoutDimension(
                R.styleable.WMAutoChangeOrientationLinearLayout_acol_landscape_height,
                DIMENSION_UNDEFINE
            )

            mPortraitPaddingLeft = ta.getDimensionPixelOffset(
                R.styleable.WMAutoChangeOrientationLinearLayout_acol_portrait_padding_left,
                0
            )
            mPortraitPaddingRight = ta.getDimensionPixelOffset(
                R.styleable.WMAutoChangeOrientationLinearLayout_acol_portrait_padding_right,
                0
            )
            mPortraitPaddingTop = ta.getDimensionPixelOffset(
                R.styleable.WMAutoChangeOrientationLinearLayout_acol_portrait_padding_top,
                0
            )
            mPortraitPaddingBottom = ta.getDimensionPixelOffset(
                R.styleable.WMAutoChangeOrientationLinearLayout_acol_portrait_padding_bottom,
                0
            )

            mLandscapePaddingLeft = ta.getDimensionPixelOffset(
                R.styleable.WMAutoChangeOrientationLinearLayout_acol_landscape_padding_left,
                0
            )
            mLandscapePaddingRight = ta.getDimensionPixelOffset(
                R.styleable.WMAutoChangeOrientationLinearLayout_acol_landscape_padding_right,
                0
            )
            mLandscapePaddingTop = ta.getDimensionPixelOffset(
                R.styleable.WMAutoChangeOrientationLinearLayout_acol_landscape_padding_top,
                0
            )
            mLandscapePaddingBottom = ta.getDimensionPixelOffset(
                R.styleable.WMAutoChangeOrientationLinearLayout_acol_landscape_padding_bottom,
                0
            )
        } finally {
            // Recycled in finally so the TypedArray is released even if a read throws.
            ta.recycle()
        }
        orientation = mInitOrientation
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Applies the configuration current at attach time, because the constructor only set the
        // portrait orientation.
        this.resources?.configuration?.let { updateOrientation(it) }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        newConfig ?: return
        updateOrientation(newConfig)
    }

    private fun updateOrientation(newConfig: Configuration) {
        val lastOrientation = orientation
        val isPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT
        // xor 1 swaps HORIZONTAL (0) and VERTICAL (1): with mInitOrientation 1, landscape gives 0.
        // Any non-portrait value, including undefined, counts as landscape.
        orientation = if (isPortrait) mInitOrientation else mInitOrientation xor 1
        // The flag is true only when the orientation actually flipped. Attaching in portrait right
        // after init, or receiving the same configuration again, therefore does not swap child
        // margins again.
        changeOrientation(isPortrait, lastOrientation != orientation)
    }

    private fun changeOrientation(isPortrait: Boolean, orientationChange: Boolean) {
        updateDimension(isPortrait, orientationChange)
        updateChildDimension(isPortrait, orientationChange)
    }

    /**
     * Padding is applied even when layoutParams are null or not MarginLayoutParams, and in that
     * case the size is left as it was.
     */
    protected open fun updateDimension(isPortrait: Boolean, orientationChange: Boolean) {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.also {
            it.width = if (isPortrait) mPortraitWidth else mLandscapeWidth
            it.height = if (isPortrait) mPortraitHeight else mLandscapeHeight
        }
        requestLayout()
        this.setPadding(
            if (isPortrait) mPortraitPaddingLeft else mLandscapePaddingLeft,
            if (isPortrait) mPortraitPaddingTop else mLandscapePaddingTop,
            if (isPortrait) mPortraitPaddingRight else mLandscapePaddingRight,
            if (isPortrait) mPortraitPaddingBottom else mLandscapePaddingBottom,
        )
    }

    /**
     * Swaps left with top and right with bottom margins, so spacing along the main axis follows
     * the flip. For example, a child with leftMargin 8 and topMargin 0 ends with topMargin 8 and
     * leftMargin 0. The swap undoes itself, so two flips restore the margins, which relies on the
     * caller's flag being accurate.
     */
    protected open fun updateChildDimension(isPortrait: Boolean, orientationChange: Boolean) {
        if (orientationChange) {
            this.children.forEach { 
                (it.layoutParams as? ViewGroup.MarginLayoutParams)?.also {
                    val lastLeftMargin = it.leftMargin
                    it.leftMargin = it.topMargin
                    it.topMargin = lastLeftMargin
                    val lastRightMargin = it.rightMargin
                    it.rightMargin = it.bottomMargin
                    it.bottomMargin = lastRightMargin
                }
                // Each child is laid out again, including children whose params are not
                // MarginLayoutParams.
                it.requestLayout()
            }
        }
    }
}
