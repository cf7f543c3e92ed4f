/*
 * ViewSwitcher that behaves like its parent but logs every measure pass. The measure specs are
 * logged as their raw packed integers after normal measurement, and layout is passed straight
 * through.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ViewSwitcher
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "app")
class PrivateViewSwitcher @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, val defStyleAttr: Int = 0
) : ViewSwitcher(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Runs after super.onMeasure, so the logging never affects the measured size.
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, widthMeasureSpec.toString() + " " + heightMeasureSpec.toString(),
            null, "unknown_file", "unknown_method", 0
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

    }
}
