/*
 * Hosts one texture view that draws one user's video as a scaled region of a portrait-mode
 * composite. Two flags, the start state and the single-view state, decide whether that view
 * exists. When both are true, checkShowPortraitVideo creates it and subscribes with the stored
 * user and stream ids; otherwise it unsubscribes and removes it. updatePortraitVideoViewBounds and
 * updatePortraitPositionInfo fill one shared PositionInfo, and updateScaleLayout combines it into
 * the view's layout. Frames reach the view through the view-model property handler at the end.
 */
package com.tencent.wemeet.sdk.base.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setLayout

class PortraitVideoView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), MVVMView<StatefulViewModel> {
    override val viewModelType: Int get() {
        return 175
    }

    /**
     * The edge fields hold fractions of the single-video size, and the pixel fields hold that
     * video's size and origin. All start at zero, so a layout done before both updates arrive
     * gives a zero-sized view.
     */
    data class PositionInfo(
        var leftPositionScale: Double = 0.0,
        var topPositionScale: Double = 0.0,
        var bottomPositionScale: Double = 0.0,
        var rightPositionScale: Double = 0.0,
        var mWidthSingleVideo: Int = 0,
        var mHeightSingleVideo: Int = 0,
        var mLeftSingleVideo: Int = 0,
        var mTopSingleVideo: Int = 0,
        var mDisplayMixWidth: Int = 0,
        var mDisplayMixHeight: Int = 0,
        var mSingleVideoScale: Float = 0f
    )

    private val positionInfo = PositionInfo()

    private var mStart = false

    private var mSingleViewShow = false

    private var mVideoTextureView: VideoTextureView? = null

    private var mVideoStream = ""

    private var mUserId = ""
    /**
     * Only stores the ids; they reach the view model at the next show or hide transition, not
     * here.
     */
    fun updatePortraitVideoStream(userId: String,stream: String) {
        mUserId = userId
        mVideoStream = stream
    }

    fun setTargetViewSize(width: Int, height: Int) {
        val vm = Variant.newMap()
        vm.set("PictureInPictureRecvVmSetTargetViewSizeFields_kIntegerWidth", width)
        vm.set("PictureInPictureRecvVmSetTargetViewSizeFields_kIntegerHeight", height)
        // Without an attached view model the size is dropped and only an error line is logged.
        if (isViewModelAttached()) {
            getViewModel().handle(286647, vm)
        } else {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "view model detached!!!", null, "unknown_file", "unknown_method", 0)
        }
    }

    fun updatePortraitPositionInfo(data: Variant.Map, isStart: Boolean) {
        positionInfo.leftPositionScale = data.getDouble("left")
        positionInfo.topPositionScale = data.getDouble("top")
        positionInfo.bottomPositionScale = data.getDouble("bottom")
        positionInfo.rightPositionScale = data.getDouble("right")
        // Starting goes through checkShowPortraitVideo, which may create the view and lay it out;
        // otherwise only an existing view is resized.
        if (isStart) {
            setStartState(true)
        } else {
            updateScaleLayout()
        }
    }

    /**
     * 竖屏模式下
     */
    fun setSingleViewShow(state: Boolean) {
        mSingleViewShow = state
        checkShowPortraitVideo()
    }

    private fun checkShowPortraitVideo() {
        // Both flags must be true; any other combination takes the hide branch.
        if (mStart && mSingleViewShow) {
            // 展示
            if (mVideoTextureView == null) {
                createPortraitTextureView()
                //设置订阅
                val vm = Variant.newMap()
                vm.set("PictureInPictureRecvVmSetUserInfoFields_kStringUserId", mUserId)
                vm.set("PictureInPictureRecvVmSetUserInfoFields_kStringStreamId", mVideoStream)
                if (isViewModelAttached()) {
                    getViewModel().handle(705613, vm)
                }
                visibility = VISIBLE
            }
        } else {
            if (mVideoTextureView != null) {
                //取消订阅
                val vm = Variant.newMap()
                vm.set("PictureInPictureRecvVmSetUserInfoFields_kStringUserId", mUserId)
                // Unsubscribing reuses the same message with an empty stream id, and it is sent
                // before the view is destroyed.
                vm.set("PictureInPictureRecvVmSetUserInfoFields_kStringStreamId", "")
                if (isViewModelAttached()) {
                    getViewModel().handle(705613, vm)
                }
                //销毁视图
                destroyPortraitVideoView()
                visibility = GONE
            }
        }
    }

    /**
     * @param widthSingleVideo          竖屏模式下单人合流宽
     * @param heightSingleVideo         竖屏模式下单人合流高
     * @param leftSingleVideo           竖屏模式下单人合流left
     * @param topSingleVideo            竖屏模式下单人合流top
     * @param singleVideoScale          竖屏模式下单人合流缩放比例
     * @param displayMinWidth           竖屏模式下单人合流最小宽度
     * @param displayMinHeight          竖屏模式下单人合流最小高度
     *
     */
    fun updatePortraitVideoViewBounds(
        widthSingleVideo: Int,
        heightSingleVideo: Int,
        leftSingleVideo: Int,
        topSingleVideo: Int,
        singleVideoScale: Float,
        displayMinWidth: Int,
        displayMinHeight: Int
    ) {
        positionInfo.mSingleVideoScale = singleVideoScale
        positionInfo.mWidthSingleVideo = widthSingleVideo
        positionInfo.mHeightSingleVideo = heightSingleVideo
        positionInfo.mLeftSingleVideo = leftSingleVideo
        positionInfo.mTopSingleVideo = topSingleVideo
        positionInfo.mDisplayMixWidth = displayMinWidth
        positionInfo.mDisplayMixHeight = displayMinHeight
        // With no texture view this layout is skipped, but the stored values are applied when
        // createPortraitTextureView runs.
        updateScaleLayout()
    }

    fun setStartState(state: Boolean) {
        mStart = state
        checkShowPortraitVideo()
    }

    /**
     * 根据上报的数据计算 竖屏的单流四边的比例和单流上报的合流 计算要显示的宽高及其left top的值
     */
    private fun updateScaleLayout() {
        // Width is the single-video width times the span between the right and left fractions, and
        // left is the single-video left plus that width times the left fraction. For example,
        // width 400, left 0.25, right 0.75 and mLeftSingleVideo 10 give width 200 and left 110.
        // Height 800, top 0.1, bottom 0.6 and mTopSingleVideo 20 give height 400 and top 100.
        mVideoTextureView?.setLayout(
            ((positionInfo.mWidthSingleVideo) * (positionInfo.rightPositionScale - positionInfo.leftPositionScale)).toInt(),
            ((positionInfo.mHeightSingleVideo) * (positionInfo.bottomPositionScale - positionInfo.topPositionScale)).toInt(),
            (positionInfo.mLeftSingleVideo + positionInfo.mWidthSingleVideo * (positionInfo.leftPositionScale)).toInt(),
            (positionInfo.mTopSingleVideo + positionInfo.mHeightSingleVideo * (positionInfo.topPositionScale)).toInt()
        )
    }

    private fun createPortraitTextureView() {
        if (mVideoTextureView == null) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "unknown_file", "unknown_method", 0)
            mVideoTextureView = VideoTextureView(context)
            mVideoTextureView?.setHasTransparent(true)
            mVideoTextureView?.seVideoFormat(2)
            // Index 0 puts the texture view behind any other children of this layout.
            addView(mVideoTextureView, 0)
        }
        // Runs even when the view already existed, so each call refreshes the layout.
        updateScaleLayout()
    }

    private fun destroyPortraitVideoView() {
        if (mVideoTextureView != null) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "unknown_file", "unknown_method", 0)
            // The view is detached before the reference is cleared, so a later show builds a fresh
            // view.
            removeView(mVideoTextureView)
            mVideoTextureView = null
        }
    }
    /**
     * Frames that arrive while no texture view exists are dropped by the null-checked call below.
     */
    @VMProperty(name = 961336)
    fun onReceiverImageRedraw(data: Variant.Map) {
        val width = data.getInt("width")
        val height = data.getInt("height")
        mVideoTextureView?.updateVideoView(data.getPointer("data"),width,height)
    }
}
