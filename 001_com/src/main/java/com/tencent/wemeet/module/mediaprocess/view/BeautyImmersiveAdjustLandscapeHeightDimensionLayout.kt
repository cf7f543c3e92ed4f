/*
 * A linear layout that, each time its parent class updates dimensions, sets its own LinearLayout
 * weight to 0 in portrait and 1 in landscape, so in landscape it shares spare space. It then
 * requests a layout pass so the new weight is applied.
 */
package com.tencent.wemeet.module.mediaprocess.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.meeting.inmeeting.view.AutoChangeOrientationLinearLayout

@WemeetModule(name = "media_process")
class BeautyImmersiveAdjustLandscapeHeightDimensionLayout : AutoChangeOrientationLinearLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    override fun updateDimension(isPortrait: Boolean, orientationChange: Boolean) {
        super.updateDimension(isPortrait, orientationChange)
        (layoutParams as? LinearLayout.LayoutParams)?.weight = if (isPortrait) 0f else 1f
        // Changing the weight alone does not re-measure, so a new pass is requested.
        requestLayout()
    }
}
