/*
 * Keeps a GLSingleVideoView's scale type matched to the orientation of both its video frames and
 * the view itself. Construction registers the listener for the view's layout changes, and listen
 * also installs it as the view's video event handler. Frame-size callbacks set one orientation
 * flag and layout callbacks set the other. Both paths call updateScaleType, which posts to the
 * main thread, derives the scale type from the two flags, and pushes it to the view only when it
 * differs from the last one applied.
 */
package com.tencent.wemeet.module.video.view

import android.view.View
import android.widget.ImageView
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.meeting.inmeeting.view.video.XCastUtil
import com.tencent.xcast.GLSingleVideoView
import com.tencent.xcast.IRenderControl
import java.lang.ref.WeakReference

/**
 * 视频画面缩放模式处理器，在 View 以及视频帧尺寸发生变化时更新缩放模式
 */
class AutoScaleListener(view: GLSingleVideoView) : IRenderControl.VideoViewEvent,
    View.OnLayoutChangeListener {
    /**
     * 弱引用，防止内存泄漏
     */
    private val mViewRef: WeakReference<GLSingleVideoView>

    /**
     * 视频帧是否是横屏的
     */
    @Volatile
    private var mIsHorizonVideo = false

    /**
     * 画面容器视图是否是横屏的
     */
    @Volatile
    private var mIsHorizonView = false

    /**
     * 已设置的缩放模式
     */
    private var mScaleType: ImageView.ScaleType? = null

    init {
        mViewRef = WeakReference(view)
        view.addOnLayoutChangeListener(this)
    }

    override fun onImageSizeChange(width: Int, height: Int) {
        // Only the frame flag changes here; the view flag keeps its last value.
        mIsHorizonVideo = VideoSizeAdaptUtils.isLandscape(width, height)
        updateScaleType()
    }

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        if (v == null) {
            return
        }
        // Uses the view's current size rather than the bounds passed to the callback.
        mIsHorizonView = VideoSizeAdaptUtils.isLandscape(v.width, v.height)
        updateScaleType()
    }

    /**
     * 根据缩放模式适配策略更新 scaleType
     */
    private fun updateScaleType() {
        // The flags are read when the posted block runs, so it uses their values at that moment.
        AppGlobals.runOnMainThread {
            val scaleType = VideoSizeAdaptUtils.getScaleType(mIsHorizonVideo, mIsHorizonView)
            // scaleType 发生变化，才同步更新到底层执行
            if (mScaleType != scaleType) {
                mViewRef.get()?.setVideoViewScale(XCastUtil.toXCastScaleType(scaleType))
            }
            mScaleType = scaleType
        }
    }

    companion object {
        /**
         * 绑定到视频预览框上，接受视频帧变化以及视频预览框大小变化。
         * @param view 待绑定的视频预览框
         */
        fun listen(view: GLSingleVideoView) {
            view.setVideoViewEvent(AutoScaleListener(view))
        }
    }
}
