/*
 * Converts an Android ImageView scale type to the matching XCRootView scale type: CENTER_CROP,
 * CENTER_INSIDE, FIT_XY and CENTER each have a counterpart, and every other type falls back to
 * auto.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.video

import android.widget.ImageView.ScaleType
import com.tencent.xcast.XCRootView

object XCastUtil {
    fun toXCastScaleType(scaleType: ScaleType): XCRootView.ScaleType {
        return when (scaleType) {
            ScaleType.CENTER_CROP -> XCRootView.ScaleType.XC_SCALE_TYPE_CENTER_CROP
            ScaleType.CENTER_INSIDE -> XCRootView.ScaleType.XC_SCALE_TYPE_CENTER_INSIDE
            ScaleType.FIT_XY -> XCRootView.ScaleType.XC_SCALE_TYPE_FIT
            ScaleType.CENTER -> XCRootView.ScaleType.XC_SCALE_TYPE_CENTER
            else -> XCRootView.ScaleType.XC_SCALE_TYPE_AUTO
        }
    }
}
