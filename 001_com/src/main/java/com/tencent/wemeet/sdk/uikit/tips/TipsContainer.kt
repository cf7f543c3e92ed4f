package com.tencent.wemeet.sdk.uikit.tips

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

/**
 * The floating container FloatingTips puts its tips in, placed in the activity's content view by the anchor it
 * belongs to; tips of the same anchor and gravity share one container.
 */
class TipsContainer(context: Context, val anchor: View) : LinearLayout(context) {

    /** The gravity the container is laid out with in its parent (its FrameLayout.LayoutParams). */
    val layoutGravity: Int
        get() = (layoutParams as FrameLayout.LayoutParams).gravity
}
