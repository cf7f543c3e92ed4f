/*
 * Lets a layout declare separate portrait and landscape width and height in XML, and swaps them
 * into its own layout params at runtime. The constructor reads the four optional attributes once.
 * Attaching to a window, and each configuration change, then calls changeDimensionByOrientation.
 * That method picks the set matching the current orientation and requests a new layout only if it
 * assigned something.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.module.base.R

class OrientationSensitiveConstraintLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {
    private companion object {
        /**
         * Sentinel for an attribute left out. It differs from MATCH_PARENT (-1) and WRAP_CONTENT
         * (-2), which getLayoutDimension can also return, so those stay usable as real values.
         */
        @Deprecated("")
        private const val DIMENSION_UNDEFINE = -3
    }

    private var mPortraitWidth = DIMENSION_UNDEFINE
    private var mLandscapeWidth = DIMENSION_UNDEFINE
    private var mPortraitHeight = DIMENSION_UNDEFINE
    private var mLandscapeHeight = DIMENSION_UNDEFINE

    init {
        context.obtainStyledAttributes(attributeSet, R.styleable.WMOrientationSensitiveConstraintLayout)
            .also {
                // The TypedArray must be recycled even if a lookup throws, hence the finally
                // block.
                try {
                    mPortraitWidth = it.getLayoutDimension(
                        R.styleable.WMOrientationSensitiveConstraintLayout_portrait_width,
                        DIMENSION_UNDEFINE
                    )

                    mPortraitHeight = it.getLayoutDimension(
                        R.styleable.WMOrientationSensitiveConstraintLayout_portrait_height,
                        DIMENSION_UNDEFINE
                    )

                    mLandscapeWidth = it.getLayoutDimension(
                        R.styleable.WMOrientationSensitiveConstraintLayout_landscape_width,
                        DIMENSION_UNDEFINE
                    )

                    mLandscapeHeight = it.getLayoutDimension(
                        R.styleable.WMOrientationSensitiveConstraintLayout_landscape_height,
                        DIMENSION_UNDEFINE
                    )

                } finally {
                    it.recycle()
                }
            }
    }

    /**
     * Applies the current orientation once attached, when the parent has already assigned
     * layoutParams.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val config = resources.configuration
        changeDimensionByOrientation(config)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        newConfig?.let {
            changeDimensionByOrientation(it)
        }
    }

    /**
     * Any orientation other than landscape, including undefined, uses the portrait values.
     * Example: in landscape with landscape_width=200px and no landscape_height, width becomes 200
     * and height keeps its previous value.
     */
    private fun changeDimensionByOrientation(config: Configuration) {
        var isChanged = false
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (mLandscapeWidth != DIMENSION_UNDEFINE) {
                layoutParams.width = mLandscapeWidth
                isChanged = true
            }
            if (mLandscapeHeight != DIMENSION_UNDEFINE) {
                layoutParams.height = mLandscapeHeight
                isChanged = true
            }
        } else {
            if (mPortraitWidth != DIMENSION_UNDEFINE) {
                layoutParams.width = mPortraitWidth
                isChanged = true
            }
            if (mPortraitHeight != DIMENSION_UNDEFINE) {
                layoutParams.height = mPortraitHeight
                isChanged = true
            }
        }
        if (isChanged) {
            requestLayout()
        }
    }

}
