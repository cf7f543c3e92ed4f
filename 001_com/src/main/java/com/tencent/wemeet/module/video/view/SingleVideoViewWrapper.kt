/*
 * Holds at most one GLSingleVideoView as a lazily created child of this FrameLayout, plus a mirror
 * flag that outlives it. getGLSingleVideoView builds and attaches the view on first call and
 * returns the cached one after that. destroyGLSingleVideoView clears the view's id and event
 * listener, detaches it and drops the reference, so the next get builds a fresh view.
 */
package com.tencent.wemeet.module.video.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.xcast.GLSingleVideoView

@WemeetModule(name = "video")
class SingleVideoViewWrapper @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var inMeetingSingleVideoView: GLSingleVideoView? = null

    /**
     * Kept apart from the view so that a view created after setMirrored still gets the last value.
     */
    private var isMirrored = false

    fun getGLSingleVideoView(): GLSingleVideoView {
        inMeetingSingleVideoView?.let { return it }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "small create GLSingleVideoView", null, "unknown_file", "unknown_method", 0)
        return GLSingleVideoView(context).apply {
            overScrollMode = OVER_SCROLL_NEVER
            setVideoViewMirrored(isMirrored)
            AutoScaleListener.listen(this)
            this@SingleVideoViewWrapper.addView(this)
        }.also { inMeetingSingleVideoView = it }
    }

    fun destroyGLSingleVideoView() {
        inMeetingSingleVideoView?.let {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "small destroy GLSingleVideoView", null, "unknown_file", "unknown_method", 0)
            it.apply {
                viewId = ""
                setVideoViewEvent(null)
            }
            removeView(it)
            inMeetingSingleVideoView = null
        }
    }

    fun setMirrored(isMirrored: Boolean) {
        this.isMirrored = isMirrored
        inMeetingSingleVideoView?.setVideoViewMirrored(isMirrored)
    }

    /**
     * Unlike getGLSingleVideoView, this returns null instead of creating a view when none exists.
     */
    fun getGLSingleVideoViewMayNull(): GLSingleVideoView? {
        return inMeetingSingleVideoView
    }
}
