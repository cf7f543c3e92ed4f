/*
 * Shows one meeting participant in the large tile: a GL-rendered video or an avatar, with name,
 * role, mic and pause overlays. For screen-share streams it also lets the user pinch-zoom,
 * double-tap-zoom and pan the picture. onUserChanged configures the watermark video view from a
 * user map, and updateMainView holds the map in mPendingUser until a view model is attached. The
 * render callback reports the frame size, and adaptMainVideoImageToWidget then fits the picture to
 * the widget size taken in onLayout, which also sets the zoom limits. Gestures edit the shared
 * display rectangle fields, and each change ends in layoutMainVideoDisplay, which aligns the
 * bounds, pushes them to the GL view and reports them through uploadVideoInfo.
 */
package com.tencent.wemeet.module.video.view

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.os.Build
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.contentViewInvisibleHeight
import com.tencent.wemeet.module.video.R
import com.tencent.wemeet.module.video.databinding.WmInMeetingVideosSpeakerLayoutBinding
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.event.FreshInMeetingHidePanelStateEvent
import com.tencent.wemeet.sdk.event.InMeetingEmptyAreaClickEvent
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingController
import com.tencent.wemeet.sdk.uikit.toast.DialogToast
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.Size
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.xcast.GLSingleVideoView
import com.tencent.xcast.IRenderControl
import com.tencent.xcast.XCRootView
import org.greenrobot.eventbus.EventBus
import kotlin.math.abs

/**
 * Acts as both the speaker-view provider and its delegate, so inMeetingSpeakerView returns this
 * same instance.
 */
@WemeetModule(name = "video")
class InMeetingVideosSpeakerView : BaseVideoView, InMeetingSpeakerViewProvider,
    InMeetingSpeakerViewProvider.Delegate {

    companion object {
        /**
         * A companion var, so it is shared by every instance. tryShowShareScreenTips sets it after
         * showing the gesture tip, which then suppresses the tip in all instances, and nothing in
         * this class resets it.
         */
        var SCREEN_SHARE_TIPS_IS_SHOWN = false
        private val TAG = "InMeetingVideosSpeakerV"

        /**
         * Caps are multiples of the fitted width: 4x is where double-tap zooms to and where a
         * pinch is pulled back to when it ends. 128x is the hard limit a single pinch step may
         * reach. With a fit width of 1080, the cap is 4320 and the hard limit is 138240.
         */
        private val MAIN_VIDEO_MAX_SCALE = 4.0f
        private val MAIN_VIDEO_MAX_SCALE_EDGE = 128.0f

        /**
         * A pinch may shrink the picture to 0.5x of the fitted size while fingers are down, but
         * checkMainVideoSize refits anything below 1x once the pinch ends.
         */
        private val MAIN_VIDEO_MIN_SCALE = 1.0f
        private val MAIN_VIDEO_MIN_SCALE_EDGE = 0.5f

        /**
         * layoutMainVideoDisplay rounds the video bounds outward to multiples of this value.
         */
        private val GL_PIXEL_ALIGN = 2

        /**
         * uploadVideoInfo reports geometry only for stream ids that contain this substring.
         */
        private val VIDEO_SHARED_PREFIX = "sub-video"
    }

    private var mTopBar: View? = null

    /**
     * Set from "is_screen_item" in onUserChanged; it gates zooming, panning, the share background
     * colour and the gesture tip. The pause flag is set by updateScreenPause, and while it is true
     * scaling and moving are disabled.
     */
    private var mScreenShareFlag = false
    private var mScreenSharePauseFlag = false

    /**
     * Frame size of the incoming video, reported by onImageSizeChange. Zero until the first frame
     * arrives, which blocks fitting and uploading.
     */
    private var mMainVideoSrcWidth = 0
    private var mMainVideoSrcHeight = 0
    /**
     * Current picture rectangle in widget coordinates. When zoomed it is larger than the widget,
     * and left/top go negative.
     */
    private var mMainVideoDisplayWidth = 0
    private var mMainVideoDisplayHeight = 0
    private var mMainVideoDisplayLeft = 0
    private var mMainVideoDisplayTop = 0
    /**
     * Size of the GL view, refreshed in onLayout.
     */
    private var mMainVideoWidgetWidth = 0
    private var mMainVideoWidgetHeight = 0

    /**
     * All limits below come from calcMainVideoImageAdaptToWidgetSize, multiplied from the fitted
     * size, so they follow the last fit.
     */
    private var mMainVideoDisplayMaxWidth = 0
    private var mMainVideoDisplayMaxHeight = 0
    private var mMainVideoDisplayMaxEdgeWidth = 0
    private var mMainVideoDisplayMaxEdgeHeight = 0

    private var mMainVideoDisplayMinWidth = 0
    private var mMainVideoDisplayMinHeight = 0
    private var mMainVideoDisplayMinEdgeWidth = 0
    private var mMainVideoDisplayMinEdgeHeight = 0

    /**
     * mIsZoomed is toggled by double-tap and cleared when the stream changes or the picture
     * shrinks below the fit. mIsMoving marks a pan in progress, so the bound check runs when the
     * finger lifts.
     */
    private var mIsZoomed = false
    private var mIsMoving = false
    private var mIsScaling = false

    /**
     * Vertical centre line for a portrait screen share. Zero means none has been computed, and
     * getScreenShareMidY then falls back to half the widget height.
     */
    private var mScreenShareMidY = 0
    private var mScreenShareTipsToast: DialogToast? = null

    private var mIsUpload = false

    /**
     * Multi-window state seen at the previous size change. onLayout refits fully if either the old
     * or the new state is multi-window.
     */
    private var mLastIsMultiWindow = false
    /**
     * A user map that arrived before a view model was attached; onViewModelAttached applies it and
     * then clears it.
     */
    private var mPendingUser: Variant.Map? = null
    /**
     * Ratio of the fitted width to the source width; for example, 1080 / 1920 = 0.5625.
     */
    private var mVideoFirstScaleSize = 0.0
    /**
     * Mirroring defaults to on and is applied to every GL view that onUserChanged sets up.
     */
    private var mMirrorHoriz = true;
    /**
     * Stream id currently shown, or empty when there is no stream; uploadVideoInfo checks it.
     */
    private var mVideoSteamId = ""

    /**
     * Provides positionTopViews and child offsets for passOnBulletMaxTop; setting it requests a
     * new layout.
     */
    private var relayData: InMeetingVideoContainer.RelayData? = null

    /**
     * mPointerMap holds the latest position per pointer id, recorded by the touch listener only
     * during a two-finger screen-share scale. mPreData is its snapshot from the previous onScale.
     * onScaleEnd clears both.
     */
    private var mPointerMap: MutableMap<Int, PointF> = mutableMapOf()
    private var mPreData: MutableMap<Int, PointF> = mutableMapOf()

    /**
     * Inflated with this view as the root in a property initializer, which runs before the
     * constructor body, so initView can already use the binding.
     */
    val binding = WmInMeetingVideosSpeakerLayoutBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * All property initializers, including both gesture listeners, have run by the time this body
     * executes. The detectors must exist before initView wires them into the touch listener.
     */
    constructor(ctx: Context, attributeSet: AttributeSet?) : super(ctx, attributeSet) {
        mGestureDetector = GestureDetector(ctx, mSimpleOnGestureListener)
        mScaleGestureDetector = ScaleGestureDetector(ctx, mSimpleOnScaleGestureListener)
        initView()
    }

    /**
     * tvVideoMasterStatusView 是否可见
     */
    private var tvVideoMasterStatusViewVisible = false

    private lateinit var mGestureDetector: GestureDetector
    private lateinit var mScaleGestureDetector: ScaleGestureDetector

    /**
     * Runs after a pinch or a relayout. Width alone is compared, since scaling keeps the aspect.
     * With a fit width of 1080 and a cap of 4320, a width of 4600 is scaled back to 4320 around
     * (x, y), and a width of 700 is refitted and centred with zoom cleared.
     */
    private fun checkMainVideoSize(x: Float, y: Float) {
        if (mMainVideoDisplayWidth > mMainVideoDisplayMaxWidth) {
            scaleMainVideoToTarget(
                    mMainVideoDisplayMaxWidth.toFloat(),
                    mMainVideoDisplayMaxHeight.toFloat(),
                    x,
                    y
            )
        } else if (mMainVideoDisplayWidth < mMainVideoDisplayMinWidth) {
            mIsZoomed = false
            adaptMainVideoImageToWidget()
        }
    }

    /**
     * Clamps the rectangle after a pan or zoom. Horizontally, no gap may open: a left edge above 0
     * snaps to 0, and a right edge short of the widget is pulled to align. Vertically, the picture
     * is only pulled back when it lies entirely below or entirely above the widget. A picture
     * narrower than the widget is always centred horizontally. Example with widget 1080 and
     * display 4320: left -3300 gives a right edge of 1020, so left becomes -3240.
     */
    private fun checkMainVideoBound() {
        val leftOffset = 0
        val rightOffset = 0
        val topOffset = 0
        val bottomOffset = 0

        // With all offsets at zero, the target box is exactly the widget.
        val destLeft = leftOffset
        val destRight = mMainVideoWidgetWidth + rightOffset
        val destTop = topOffset
        val destBottom = mMainVideoWidgetHeight + bottomOffset

        // A zero size means nothing has been fitted yet, so there is no rectangle to clamp.
        if (mMainVideoDisplayHeight == 0 || mMainVideoDisplayWidth == 0) {
            return
        }

        if (mMainVideoDisplayLeft > destLeft) {
            mMainVideoDisplayLeft = destLeft
        } else if (mMainVideoDisplayLeft + mMainVideoDisplayWidth < destRight) {
            mMainVideoDisplayLeft = destRight - mMainVideoDisplayWidth
        }
        if (mMainVideoDisplayTop > destBottom) {
            mMainVideoDisplayTop = destBottom - mMainVideoDisplayHeight
        } else if (mMainVideoDisplayTop + mMainVideoDisplayHeight < destTop) {
            mMainVideoDisplayTop = destTop
        }
        if (mMainVideoDisplayWidth < mMainVideoWidgetWidth) {
            mMainVideoDisplayLeft = (mMainVideoWidgetWidth - mMainVideoDisplayWidth) / 2
        }

        layoutMainVideoDisplay()
    }

    /**
     * Multiplies the size by scale while keeping the picture point under (x, y) fixed: newLeft = x
     * - (x - left) * scale. With left 0, x 500, scale 1.1 and width 1000, the new left is -50 and
     * the width is 1100, so point 500 still sits at the same place in the picture.
     */
    private fun scaleMainVideo(scale: Float, x: Float, y: Float) {
        val fromX = x - mMainVideoDisplayLeft
        val fromY = y - mMainVideoDisplayTop

        mMainVideoDisplayLeft = (x - fromX * scale).toInt()
        mMainVideoDisplayTop = (y - fromY * scale).toInt()
        mMainVideoDisplayWidth = (mMainVideoDisplayWidth * scale).toInt()
        mMainVideoDisplayHeight = (mMainVideoDisplayHeight * scale).toInt()

        // 缩小时若画面未铺满高度，则重新垂直居中
        if (scale < 1.0f && (mMainVideoDisplayTop > 0 || mMainVideoDisplayTop + mMainVideoDisplayHeight < mMainVideoWidgetHeight)) {
            // A portrait widget showing a landscape share centres on the computed mid line rather
            // than half the height.
            val midY = if (shouldOffsetScreen()) getScreenShareMidY() else mMainVideoWidgetHeight / 2
            mMainVideoDisplayTop = midY - mMainVideoDisplayHeight / 2
        }

        LoggerHolder.d( "\nmMainVideoDisplayWidth = ${mMainVideoDisplayWidth} mMainVideoDisplayHeight = ${mMainVideoDisplayHeight}\nmMainVideoDisplayLeft = ${mMainVideoDisplayLeft} mMainVideoDisplayTop = ${mMainVideoDisplayTop}")

        layoutMainVideoDisplay()
    }

    /**
     * Same fixed-point maths as scaleMainVideo, but it lands on an exact target size; the scale is
     * taken from the width ratio alone.
     */
    private fun scaleMainVideoToTarget(endWidth: Float, endHeight: Float, x: Float, y: Float) {
        val scale: Float = endWidth / mMainVideoDisplayWidth

        // 计算中心点移动距离
        val fromX = x - mMainVideoDisplayLeft
        val fromY = y - mMainVideoDisplayTop

        // 计算宽高尺寸大小
        mMainVideoDisplayLeft = (x - fromX * scale).toInt()
        mMainVideoDisplayTop = (y - fromY * scale).toInt()
        mMainVideoDisplayWidth = endWidth.toInt()
        mMainVideoDisplayHeight = endHeight.toInt()

        LoggerHolder.i( "\nmMainVideoDisplayWidth = ${mMainVideoDisplayWidth} mMainVideoDisplayHeight = ${mMainVideoDisplayHeight}\nmMainVideoDisplayLeft = ${mMainVideoDisplayLeft} mMainVideoDisplayTop = ${mMainVideoDisplayTop}")

        layoutMainVideoDisplay()
    }

    private val mSimpleOnGestureListener: GestureDetector.SimpleOnGestureListener =
        object : GestureDetector.SimpleOnGestureListener() {
            // Returning true makes the touch listener claim ACTION_DOWN, so the view keeps
            // receiving the rest of the gesture. When the picture is zoomed or movable, the parent
            // is also told not to intercept, so a pan is not taken as a swipe.
            override fun onDown(e: MotionEvent?): Boolean {
                LoggerHolder.d( "onDown")
                if (!canSwipe()) {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                return true
            }

            // Camera video hands the double-tap to the enclosing recycler view. Screen share
            // toggles between the fit and the 4x cap around the tap point.
            override fun onDoubleTap(e: MotionEvent?): Boolean {
                LoggerHolder.d("onDoubleTap x = ${e?.x} y = ${e?.y}")
                if (mScreenShareFlag == false) {
                    mRecyclerView.onBigViewDoubleClick()
                    return true
                }

                if (canMainVideoScale() && e != null) {
                    LoggerHolder.d("before: $mIsZoomed")
                    // Zoom state is recomputed from the real size instead of trusting the flag,
                    // since a pinch can leave the picture enlarged.
                    mIsZoomed = (mMainVideoDisplayWidth > mMainVideoWidgetWidth || mMainVideoDisplayHeight > mMainVideoWidgetHeight)
                    if (mIsZoomed) {
                        mIsZoomed = false
                        adaptMainVideoImageToWidget()
                    } else {
                        mIsZoomed = true
                        scaleMainVideoToTarget(
                            mMainVideoDisplayMaxWidth.toFloat(),
                            mMainVideoDisplayMaxHeight.toFloat(),
                            e.x,
                            e.y
                        )
                        checkMainVideoBound()
                    }

                    return super.onDoubleTap(e)
                }

                return super.onDoubleTap(e)
            }

            // The distances are the previous position minus the current one, so subtracting them
            // moves the picture with the finger. Horizontal movement is allowed only when the
            // picture is wider than the widget. Vertical movement is allowed only when the picture
            // already overhangs the top or bottom. Clamping waits until the finger lifts.
            override fun onScroll(
                e1: MotionEvent?,
                e2: MotionEvent?,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                if (!canMainVideoMove()) {
                    return super.onScroll(e1, e2, distanceX, distanceY)
                }
                mIsMoving = true

                if (mMainVideoDisplayWidth > mMainVideoWidgetWidth) {
                    mMainVideoDisplayLeft -= distanceX.toInt()
                }
                if (mMainVideoDisplayTop < 0 || mMainVideoDisplayTop + mMainVideoDisplayHeight > mMainVideoWidgetHeight) {
                    mMainVideoDisplayTop -= distanceY.toInt()
                }

                layoutMainVideoDisplay()

                return super.onScroll(e1, e2, distanceX, distanceY)
            }

            // Treated like a click on an empty area.
            override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
                LoggerHolder.d( "onSingleTapConfirmed")
                EventBus.getDefault().post(InMeetingEmptyAreaClickEvent())
                return super.onSingleTapConfirmed(e)
            }
        }

    /**
     * The scaleFactor seen at the previous onScale, reset to 1 when a pinch begins.
     */
    private var mMainVideoPreScale = 0.0f
    private val mSimpleOnScaleGestureListener: ScaleGestureDetector.SimpleOnScaleGestureListener =
            object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                override fun onScaleBegin(detector: ScaleGestureDetector?): Boolean {
                    if (!canMainVideoScale()) {
                        return super.onScaleBegin(detector)
                    }

                    // 当在双指进行缩放操作的时候请求父容器不拦截事件。
                    if(!canSwipe()){
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                    LoggerHolder.d( "onScaleBegin")

                    mIsScaling = true
                    mMainVideoPreScale = 1.0f
                    return super.onScaleBegin(detector)
                }

                // Enforces the 1x..4x range around the last focus point before the pointer records
                // are dropped.
                override fun onScaleEnd(detector: ScaleGestureDetector?) {
                    if (!canMainVideoScale() || detector == null) {
                        return super.onScaleEnd(detector)
                    }

                    LoggerHolder.d( "onScaleEnd")
                    checkMainVideoSize(detector.focusX, detector.focusY)

                    mIsScaling = false
                    mPointerMap.clear()
                    mPreData.clear()
                    return super.onScaleEnd(detector)
                }

                // onScale returns the super default, false, so the detector does not advance its
                // previous span. scaleFactor therefore stays relative to the pinch start, and
                // subtracting the last value gives this event's step. Example: 1.00 to 1.10 gives
                // a step of 1.10. Going from 1.10 to 1.05, the step of -0.05 is doubled to -0.10,
                // giving 0.90, so shrinking moves twice as fast.
                override fun onScale(detector: ScaleGestureDetector?): Boolean {
                    if (!canMainVideoScale() || detector == null) {
                        return super.onScale(detector)
                    }

                    var realScale = detector.scaleFactor - mMainVideoPreScale
                    realScale = if (realScale > 0) realScale else realScale * 2
                    realScale++

                    mMainVideoPreScale = detector.scaleFactor

                    LoggerHolder.d( "onScale realScale = ${realScale}")

                    // mMainVideoPreScale has already advanced, so a step rejected here is dropped
                    // rather than carried into the next event.
                    if ((mMainVideoDisplayWidth * realScale).toInt() > mMainVideoDisplayMaxEdgeWidth) {
                        LoggerHolder.d( "onScale too big")
                        return super.onScale(detector)
                    }
                    if ((mMainVideoDisplayWidth * realScale).toInt() < mMainVideoDisplayMinEdgeWidth) {
                        LoggerHolder.d( "onScale too small")
                        return super.onScale(detector)
                    }
                    // The touch listener records pointers after the detectors run, so mPointerMap
                    // holds the previous event's positions. If a finger has not moved between the
                    // last two records, scaling pivots on it so the resting finger stays on the
                    // same picture point. Otherwise the focus point is used.
                    if (mPreData.isNotEmpty() && mPointerMap.isNotEmpty() && mPreData.size == mPointerMap.size) {
                        for (numUser in mPointerMap) {
                            if (numUser.value.x == mPreData.get(numUser.key)?.x && numUser.value.y == mPreData.get(
                                            numUser.key
                                    )?.y
                            ) {
                                scaleMainVideo(
                                        realScale,
                                        numUser.value.x,
                                        numUser.value.y
                                )
                                mPreData.putAll(mPointerMap)
                                return super.onScale(detector)
                            }
                        }
                    }

                    scaleMainVideo(realScale, detector.focusX, detector.focusY)

                    mPreData.putAll(mPointerMap)
                    return super.onScale(detector)
                }
            }

    private val mMainVideoViewEvent = object : IRenderControl.VideoViewEvent {
        // May be called for every new frame size. The PiP aspect update is sent to the main
        // thread; adaptMainVideoImageToWidget posts its own work, and the gesture tip is offered
        // once a size is known.
        override fun onImageSizeChange(width: Int, height: Int) {
            LoggerHolder.i( "onImageSizeChange width: $width, height $height")
            mMainVideoSrcWidth = width
            mMainVideoSrcHeight = height

            AppGlobals.runOnMainThread {
                updatePIPAspect()
            }

            adaptMainVideoImageToWidget()
            tryShowShareScreenTips(true)
        }

    }

    fun initView() {
        // Taps outside the video view post the same empty-area event that onSingleTapConfirmed
        // posts.
        setOnClickListener {
            EventBus.getDefault().post(InMeetingEmptyAreaClickEvent())
        }

        contentDescription =
                context.getString(R.string.wm_abt_in_meeting_video_panel)

        mGestureDetector.setOnDoubleTapListener(mSimpleOnGestureListener)
        // On screen share, every non-move touch refreshes the panel-hide state, and any touch
        // dismisses the gesture tip.
        binding.inMeetingWatermarkVideoView.setOnTouchListener { _, event ->
            if (mScreenShareFlag && event.getActionMasked() != MotionEvent.ACTION_MOVE) {
                EventBus.getDefault().post(FreshInMeetingHidePanelStateEvent())
            }
            tryShowShareScreenTips(false)

            // Compares the raw action, so only the last finger lifting (ACTION_UP) or a cancel
            // ends a pan; ACTION_POINTER_UP from a second finger does not.
            if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && mIsMoving) {
                mIsMoving = false
                checkMainVideoBound()
            }
            // Both detectors are fed every event, and the listener consumes the event if either
            // one does.
            val b = mGestureDetector.onTouchEvent(event)
            val s = mScaleGestureDetector.onTouchEvent(event)
            val flag = b or s;

            val pointCount = event.pointerCount
            // Positions are recorded only for screen share while a scale is in progress with
            // exactly two pointers; onScale reads them on the next event.
            if (mScreenShareFlag && mScaleGestureDetector.isInProgress && pointCount == 2 && pointCount > 0) {
                for (i in 0 until pointCount) {
                    val x = event.getX(i)
                    val y = event.getY(i)
                    val id = event.getPointerId(i)
                    mPointerMap[id] = PointF(x, y)
                }
            }
            return@setOnTouchListener flag;
        }

        // The pause overlay starts hidden and empty until updateScreenPause runs.
        binding.inMeetingScreenPauseText.text = ""
        binding.inMeetingScreenPauseMask.visibility = View.GONE

    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        mPendingUser?.also {
            setUser(it.variant)
            mPendingUser = null
        }
    }

    override val inMeetingSpeakerView: InMeetingVideosSpeakerView get() {
        return this;
    }

    override fun setRelayData(data: InMeetingVideoContainer.RelayData) {
        this.relayData = data
        this.requestLayout()
    }

    override val viewItemType: Int get() {
        return 2
    }

    override fun passOnBulletMaxTop(bulletMaxTop: Int) {
        // Computes the portrait centre line only once. It skips when the widget is landscape, when
        // a line is already set, or when part of the content view is hidden.
        if (mMainVideoWidgetWidth > mMainVideoWidgetHeight
                || mScreenShareMidY != 0
                || getActivity().contentViewInvisibleHeight > 0) {
            return
        }

        val data = this.relayData
        if (data != null) {
            val bulletHeight = resources.getDimensionPixelOffset(R.dimen.wm_video_speaker_small_video_margin_vertical)
            val titleHeight = resources.getDimensionPixelOffset(R.dimen.wm_in_meeting_small_video_height)

            // Converts the top views' position into this view's coordinates, then adds the two
            // dimension heights to get localBottom. With localBottom 300 and bulletMaxTop 1500,
            // the mid line is 900; if localBottom is not above bulletMaxTop, half the widget
            // height is used.
            val offset = data.getChildViewOffset(this)
            val localY = data.positionTopViews - offset

            val localBottom = localY + bulletHeight + titleHeight
            var localMid = if (localBottom < bulletMaxTop) {
                (localBottom + bulletMaxTop) / 2
            } else {
                this.mMainVideoWidgetHeight / 2
            }

            // Refits only when the line actually moves, which avoids a relayout loop.
            if (mScreenShareMidY != localMid) {
                this.mScreenShareMidY = localMid
                LoggerHolder.i( "mScreenShareMidY:$localMid $localY $localBottom $bulletMaxTop")
                this.adaptMainVideoImageToWidget()
            }
        }
    }

    /**
     * Reacts only to real size changes of the GL view. If the orientation is unchanged and
     * multi-window is not involved now or before, the limits are recomputed and the zoom is kept,
     * but pulled back within range around the widget centre and clamped. Rotation or a
     * multi-window change triggers a full refit instead.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val videoView = binding.inMeetingWatermarkVideoView.getGLSingleVideoViewMayNull() ?: return

        if ((mMainVideoWidgetWidth != videoView.width || mMainVideoWidgetHeight != videoView.height)) {
            val wasLandscape = mMainVideoWidgetWidth > mMainVideoWidgetHeight
            val isLandscape = videoView.width > videoView.height
            mMainVideoWidgetWidth = videoView.width
            mMainVideoWidgetHeight = videoView.height

            if (mMainVideoWidgetWidth > 0 && mMainVideoSrcWidth > 0) {
                val isMultiWindow = mIsMultiWindow
                if (!isMultiWindow && !mLastIsMultiWindow && isLandscape == wasLandscape) {
                    // Called for its side effect of refreshing the min/max limits; the returned
                    // size is not needed here.
                    calcMainVideoImageAdaptToWidgetSize()
                    checkMainVideoSize(mMainVideoWidgetWidth / 2f, mMainVideoWidgetHeight / 2f)
                    checkMainVideoBound()
                } else {
                    adaptMainVideoImageToWidget()
                }

                mLastIsMultiWindow = isMultiWindow
            }
        }
    }

    /**
     * The parent may take horizontal swipes only when the picture can't be panned and isn't
     * zoomed.
     */
    private fun canSwipe(): Boolean {
        return !canMainVideoMove() && !isZoomed()
    }

    private fun getGLViewBackgroundColor(): Int {
        // Adding 0.5 before truncating rounds a non-negative rotation to whole degrees, so 89.7
        // counts as 90 and gives a transparent background.
        val rotation = (binding.inMeetingWatermarkVideoView.rotation + 0.5f).toInt()
        var backgroundColor: Int
        if (mScreenShareFlag) {
            backgroundColor = resources.getColor(R.color.wm_in_meeting_video_view_bg_color_share_screen)
        } else if (rotation % 180 != 0) {
            backgroundColor = Color.TRANSPARENT
        } else {
            backgroundColor = resources.getColor(R.color.wm_in_meeting_video_view_bg_color_user_camera)
        }
        return backgroundColor
    }

    /**
     * Empty maps are ignored. Without an attached view model, the latest map is kept and replaces
     * any earlier pending one.
     */
    fun updateMainView(user:Variant.Map) {
        if (user.isNotEmpty()) {
            if (isViewModelAttached) {
                setUser(user.variant)
            } else {
                mPendingUser = user
            }
        }
    }

    private fun setWaterMarkContent(content: String, backGroundId: Int) {
        binding.inMeetingWatermarkVideoView.setWaterMarkContent(content, backGroundId)
    }

    override fun onUserChanged(item: Variant.Map) {
        // mScreenShareFlag is updated first, because every later fitting and colour decision reads
        // it.
        val videoVisible = item.getBoolean("video_visible")
        val hasVideoStream = item.getBoolean("video_stream")
        mScreenShareFlag = item.getBoolean("is_screen_item")

        // A watermarked stream sets FLAG_SECURE on the hosting activity's window, which blocks
        // screenshots and display on non-secure screens. Any other state clears the flag and the
        // watermark.
        if (hasVideoStream && item.has("watermark_id")) {
            val glView = binding.inMeetingWatermarkVideoView.getGLSingleVideoViewMayNull()
            LoggerHolder.d("streamID:${item.getString("stream_id")} viewID:${glView?.viewId} watermark id:${item.getString("watermark_id")}")
            context.asActivity()?.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

            setWaterMarkContent(item.getString("watermark_id"), item.getInt("watermark_type"))
        } else {
            context.asActivity()?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            setWaterMarkContent("", 0)
        }
        if (hasVideoStream) {
            val viewId = item.getString("stream_id")
            // A GL view bound to another stream id is destroyed before the id is reassigned, and
            // zoom is reset, so the old rectangle is not carried over to the new stream.
            if (viewId != binding.inMeetingWatermarkVideoView.getGLSingleVideoView().viewId) {
                binding.inMeetingWatermarkVideoView.destroyGLSingleVideoView()
                mIsZoomed = false
            }
            val surfaceView: GLSingleVideoView = binding.inMeetingWatermarkVideoView.getGLSingleVideoView()
            surfaceView.viewId = viewId
            mVideoSteamId = surfaceView.viewId
            LoggerHolder.i( "view_id_ " + surfaceView.hashCode() + " " + surfaceView.viewId)
            surfaceView.contentDescription = surfaceView.viewId
            // Mirroring and the size callback are re-applied each time, since the GL view may have
            // just been replaced.
            surfaceView.setVideoViewMirrored(mMirrorHoriz)
            binding.inMeetingWatermarkVideoView.setVideoViewEvent(VideoViewEventWrapper(mMainVideoViewEvent))

            if (item.has("pic_in_pic_stream")) {
                binding.inMeetingWatermarkVideoView.setPortraitVideoStream(item.getString("user_id"), item.getString("pic_in_pic_stream"))
            }
        } else {
            mIsZoomed = false
            binding.inMeetingWatermarkVideoView.destroyGLSingleVideoView()
            mVideoSteamId = ""
        }
        val loading = item.getBoolean("loading")
        val streamActive = item.getBoolean("stream_active")

        LoggerHolder.i( "videoVisible = ${videoVisible}, hasVideoStream = ${hasVideoStream}, loading = ${loading}, streamActive = ${streamActive} ($this)")
        // Shows the video or the avatar, never both; the avatar case uses the dark backdrop, and
        // the video case clears the background.
        if (videoVisible) {
            val surfaceView = binding.inMeetingWatermarkVideoView.getGLSingleVideoView()
            surfaceView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            surfaceView.setBackgroundColor(getGLViewBackgroundColor())
            binding.inMeetingWatermarkVideoView.visibility = View.VISIBLE
            binding.inMeetingWatermarkVideoView.showGLSingleVideoView()
            binding.ivBigViewAvatar.visibility = View.GONE
            background = null
        } else {
            binding.inMeetingWatermarkVideoView.visibility = View.GONE
            binding.ivBigViewAvatar.visibility = View.VISIBLE
            binding.ivBigViewAvatar.load(item)
            setBackgroundResource(R.color.wm_bg_dark)
        }

        binding.flSpeakerLayoutLoadingProgress.visibility = if (loading) View.VISIBLE else View.GONE
        binding.inMeetingWatermarkVideoView.setPortraitVideoShowState(streamActive)

        val isPhoneCalling = item.getBoolean("is_phone_calling")
        binding.inMeetingVideoPhoneCallingText.visibility = if (isPhoneCalling) View.VISIBLE else View.GONE
        binding.inMeetingVideoPhoneCallingText.text = if (isPhoneCalling) item.getString("phone_calling_text") else ""

        binding.inMeetingVideoAvatarCover.visibility = if (isPhoneCalling) View.VISIBLE else View.GONE
        LoggerHolder.i( "big_view = $item")
        // updateMasterInfo runs after the phone-calling overlay is set, so its hide-member rule
        // can still hide that overlay.
        updateMasterInfo(item)

        // Without a "pause_text" key, the pause text is empty.
        updateScreenPause(item.getBoolean("is_screen_pause"), if (item.has("pause_text")) item.getString("pause_text") else "")
    }

    private fun updateMasterInfo(user: Variant.Map) {
        if (user.getBoolean("is_simultaneous")) {
            binding.tvBigViewUserLangType.text = user.getString("remark")
            binding.tvBigViewUserLangType.visibility = View.VISIBLE
        } else {
            binding.tvBigViewUserLangType.visibility = View.GONE
        }
        binding.bigViewUsername.text = user.getString("nickname")
        // This assignment is overridden by the chain below, where co_host wins over host.
        binding.tvMasterHostIcon.visibility =
                if (user.getBoolean("host")) View.VISIBLE else View.GONE
        if (user.getBoolean("co_host")) {
            binding.tvMasterHostIcon.visibility = View.VISIBLE
            binding.tvMasterHostIcon.setImageResource(R.drawable.wm_vedio_icon_cohost_l_default)
        } else if (user.getBoolean("host")) {
            binding.tvMasterHostIcon.visibility = View.VISIBLE
            binding.tvMasterHostIcon.setImageResource(R.drawable.wm_vedio_icon_host_l_default)
        } else {
            binding.tvMasterHostIcon.visibility = View.GONE
        }
        if (user.getBoolean("has_audio_in_device")) {
            binding.masterMicStateOn.visibility = View.VISIBLE
            binding.masterMicStateOn.setIconMapType(1)
            binding.masterMicStateOn.setUser(user)
        } else {
            binding.masterMicStateOn.visibility = View.GONE
        }
        binding.iconsAfter.updateUserInfo(user)
        // Re-applies the last status-view visibility that the view model delivered.
        onMasterInfoChanged(tvVideoMasterStatusViewVisible)
        // Must run last: hiding member info overrides every visibility set above. Showing again
        // restores only the name, mic layout and trailing icons.
        updateAttendeeUserInfo(user)
    }

    private fun updateAttendeeUserInfo(item:Variant.Map) {
        if (item.getBoolean("hide_member_user_info")) {
            binding.tvMasterHostIcon.visibility = View.GONE
            binding.bigViewUsername.visibility = View.GONE
            binding.masterMicStateOn.visibility = View.GONE
            binding.micLayout.visibility = View.GONE
            binding.inMeetingVideoPhoneCallingText.visibility = View.GONE
            binding.inMeetingVideoAvatarCover.visibility = View.GONE
            binding.tvBigViewUserLangType.visibility = View.GONE
            binding.iconsAfter.visibility = View.GONE
        } else {
            binding.bigViewUsername.visibility = View.VISIBLE
            binding.micLayout.visibility = View.VISIBLE
            binding.iconsAfter.visibility = View.VISIBLE
        }
    }

    private fun updateListItemBackground(rootView: View?, userInfo: Variant.Map?) {
        if (rootView == null || userInfo == null) {
            return
        }
        // A missing "video_stream" key counts as no video and gives dark gray.
        val videoFlag: Boolean = userInfo.has("video_stream") && userInfo.getBoolean("video_stream")
        val backgroundColor = if (videoFlag) Color.TRANSPARENT else Color.DKGRAY
        rootView.setBackgroundColor(backgroundColor)
    }

    @VMProperty(name = 370101)
    fun onMasterInfoChanged(visible: Boolean) {
        // Stored so updateMasterInfo can re-apply the visibility after each user change.
        this.tvVideoMasterStatusViewVisible = visible
        binding.tvVideoMasterStatusView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 370103)
    fun onUploadVideoInfoChanged(isUpload: Boolean) {
        // Turning this on pushes the current geometry to the view model immediately.
        mIsUpload = isUpload
        LoggerHolder.i( "onUploadVideoInfoChanged: $mIsUpload")
        if (mIsUpload) {
            uploadVideoInfo()
        }
    }

    @VMProperty(name = 370113)
    fun onRotationChanged(rotationDegree: Variant.Map) {
        val curRotation = binding.inMeetingWatermarkVideoView.rotation
        val rotation = rotationDegree.getInt("rotation_degree").toFloat()
        binding.inMeetingWatermarkVideoView.rotation = rotation
        binding.inMeetingWatermarkVideoView.getGLSingleVideoViewMayNull()?.
                setBackgroundColor(getGLViewBackgroundColor())

        if (!mScreenShareFlag) {
            adaptMainVideoImageToWidget()
        }

        // A change of more than 1 degree counts as a real rotation and updates the PiP aspect.
        if (abs(curRotation - rotation) > 1) {
            updatePIPAspect()
        }
    }

    fun updatePIPAspect() {
        // Assumes the hosting context is an InMeetingController. At 90 or 270 degrees, width and
        // height are swapped, so a 1280x720 frame gives a 720x1280 aspect.
        val pipController = (this.context as InMeetingController).pipController
        val rotation = binding.inMeetingWatermarkVideoView.rotation
        if ((rotation + 0.5).toInt() % 180 == 0) {
            pipController.updatePIPAspect(mMainVideoSrcWidth, mMainVideoSrcHeight)
        } else {
            pipController.updatePIPAspect(mMainVideoSrcHeight, mMainVideoSrcWidth)
        }
    }

    /**
     * Returns the size that fits the source into the widget and derives every zoom limit from it.
     * If either the widget or the source width is still zero, it returns 0x0 and leaves the limits
     * unchanged.
     */
    private fun calcMainVideoImageAdaptToWidgetSize(): Size {
        val resultSize = Size(0, 0)
        LoggerHolder.i( "calcMainVideoImageAdaptToWidgetSize\nmMainVideoWidgetWidth = ${mMainVideoWidgetWidth} mMainVideoWidgetHeight = ${mMainVideoWidgetHeight}\nmMainVideoSrcWidth = ${mMainVideoSrcWidth} mMainVideoSrcHeight = ${mMainVideoSrcHeight}")
        if (mMainVideoWidgetWidth > 0 && mMainVideoSrcWidth > 0) {
            // The view scale is reset so the fitted size is measured at 1x.
            binding.inMeetingWatermarkVideoView.scaleX = 1.0f
            binding.inMeetingWatermarkVideoView.scaleY = 1.0f

            if (!mScreenShareFlag) {
                adaptVideoAndRotate(resultSize)
            } else {
                val widgetWidth = mMainVideoWidgetWidth
                val widgetHeight = mMainVideoWidgetHeight
                val videoWidth = mMainVideoSrcWidth
                val videoHeight = mMainVideoSrcHeight
                val radio = videoWidth.toFloat() / videoHeight
                val widgetRadio = widgetWidth.toFloat() / widgetHeight
                // Fits inside by comparing aspects. Widget 1080x2000 (0.54) with video 1920x1080
                // (1.78) is width-bound, giving 1080x607, a 4x cap of 4320x2428 and a 0.5x edge of
                // 540x303.
                if (widgetRadio > radio) {
                    resultSize.height = widgetHeight
                    resultSize.width = (mMainVideoWidgetHeight * radio).toInt()
                } else {
                    resultSize.width = widgetWidth
                    resultSize.height = (mMainVideoWidgetWidth / radio).toInt()
                }
            }

            if (mMainVideoSrcWidth > 0) {
                mVideoFirstScaleSize = resultSize.width.toDouble() / mMainVideoSrcWidth
            }
            mMainVideoDisplayMaxWidth = (resultSize.width * MAIN_VIDEO_MAX_SCALE).toInt()
            mMainVideoDisplayMaxHeight = (resultSize.height * MAIN_VIDEO_MAX_SCALE).toInt()
            mMainVideoDisplayMaxEdgeWidth = (resultSize.width * MAIN_VIDEO_MAX_SCALE_EDGE).toInt()
            mMainVideoDisplayMaxEdgeHeight = (resultSize.height * MAIN_VIDEO_MAX_SCALE_EDGE).toInt()

            mMainVideoDisplayMinWidth = (resultSize.width * MAIN_VIDEO_MIN_SCALE).toInt()
            mMainVideoDisplayMinHeight = (resultSize.height * MAIN_VIDEO_MIN_SCALE).toInt()
            mMainVideoDisplayMinEdgeWidth =
                    (resultSize.width * MAIN_VIDEO_MIN_SCALE_EDGE).toInt()
            mMainVideoDisplayMinEdgeHeight =
                    (resultSize.height * MAIN_VIDEO_MIN_SCALE_EDGE).toInt()
            LoggerHolder.i( "calcMainVideoImageAdaptToWidgetSize\nresultSize.width = ${resultSize.width} resultSize.height = ${resultSize.height}\nmMainVideoDisplayMaxWidth = ${mMainVideoDisplayMaxWidth} mMainVideoDisplayMaxHeight = ${mMainVideoDisplayMaxHeight}\nmMainVideoDisplayMaxEdgeWidth = ${mMainVideoDisplayMaxEdgeWidth} mMainVideoDisplayMaxEdgeHeight = ${mMainVideoDisplayMaxEdgeHeight}\nmMainVideoDisplayMinWidth = ${mMainVideoDisplayMinWidth} mMainVideoDisplayMinHeight = ${mMainVideoDisplayMinHeight}\nmMainVideoDisplayMinEdgeWidth = ${mMainVideoDisplayMinEdgeWidth} mMainVideoDisplayMinEdgeHeight = ${mMainVideoDisplayMinEdgeHeight}")
            if (mMainVideoDisplayMinWidth > 0 ) {
                // The fitted size becomes the target size of the watermark view.
                binding.inMeetingWatermarkVideoView.setTargetViewSize(mMainVideoDisplayMinWidth, mMainVideoDisplayMinHeight)
            }
        }
        return resultSize
    }


    /**
     * 自适应视频和旋转视频
     *
     * @param resultSize ret
     */
    private fun adaptVideoAndRotate(resultSize: Size) {

        VideoSizeAdaptUtils.getScaledVideoSize(
            mMainVideoSrcWidth,
            mMainVideoSrcHeight,
            mMainVideoWidgetWidth,
            mMainVideoWidgetHeight,
            resultSize
        )
    }

    /**
     * 是否应该上下居中偏移
     */
    private fun shouldOffsetScreen():Boolean {
        // True only for a screen share whose display is landscape-shaped inside a taller widget,
        // outside multi-window.
        return (mScreenShareFlag
                && mMainVideoWidgetHeight > mMainVideoWidgetWidth
                && mMainVideoDisplayWidth > mMainVideoDisplayHeight
                && !this.mIsMultiWindow)
    }

    /**
     * Resets the picture to the fitted size and recentres it. The work goes through
     * AppGlobals.runOnMainThread because it touches views and is called from the render callback.
     */
    private fun adaptMainVideoImageToWidget() {
        AppGlobals.runOnMainThread {
            if (mMainVideoWidgetWidth > 0 && mMainVideoSrcWidth > 0) {
                val resultSize = calcMainVideoImageAdaptToWidgetSize()
                mMainVideoDisplayWidth = resultSize.width
                mMainVideoDisplayHeight = resultSize.height
                if (shouldOffsetScreen()) {
                    // Centres on the mid line without rising above the widget top; with mid 900
                    // and height 607, the top is 596 instead of the centred 696.
                    mMainVideoDisplayTop = Math.max(getScreenShareMidY() - mMainVideoDisplayHeight / 2, 0)
                    mMainVideoDisplayLeft = (mMainVideoWidgetWidth - mMainVideoDisplayWidth) / 2
                } else {
                    mMainVideoDisplayTop = (mMainVideoWidgetHeight - mMainVideoDisplayHeight) / 2
                    mMainVideoDisplayLeft = (mMainVideoWidgetWidth - mMainVideoDisplayWidth) / 2
                }
                LoggerHolder.i( "adaptMainVideoImageToWidget\n" + "mMainVideoDisplayWidth = " + mMainVideoDisplayWidth + " mMainVideoDisplayHeight = " + mMainVideoDisplayHeight + "\n" + "mMainVideoDisplayLeft = " + mMainVideoDisplayLeft + " mMainVideoDisplayTop = " + mMainVideoDisplayTop + "\n" + "mScreenShareMidY = " + mScreenShareMidY + "\n" + "scale = " + binding.inMeetingWatermarkVideoView.scaleX)
                layoutMainVideoDisplay()
            }
        }
    }

    /**
     * Single sink for every geometry change: it pushes the rectangle to the GL view with
     * center-crop, updates the portrait overlay with the scale relative to the fit, and reports it
     * upward.
     */
    private fun layoutMainVideoDisplay() {
        val left = mMainVideoDisplayLeft
        val top = mMainVideoDisplayTop
        var right = mMainVideoDisplayWidth + mMainVideoDisplayLeft
        var bottom = mMainVideoDisplayHeight + mMainVideoDisplayTop

        // 对齐为 2 的整数倍
        val alignedLeft:Int = GL_PIXEL_ALIGN * Math.floor(left.toDouble() / GL_PIXEL_ALIGN).toInt()
        val alignedTop:Int = GL_PIXEL_ALIGN * Math.floor(top.toDouble() / GL_PIXEL_ALIGN).toInt()
        val alignedRight:Int = GL_PIXEL_ALIGN * ((right+GL_PIXEL_ALIGN-1)/GL_PIXEL_ALIGN)
        val alignedBottom:Int = GL_PIXEL_ALIGN * ((bottom+GL_PIXEL_ALIGN-1)/GL_PIXEL_ALIGN)

        var videoView = binding.inMeetingWatermarkVideoView.getGLSingleVideoViewMayNull()
        videoView?.run {
            setVideoViewBounds(alignedLeft, alignedTop, alignedRight, alignedBottom)
            setVideoViewScale(XCRootView.ScaleType.XC_SCALE_TYPE_CENTER_CROP)
            requestLayout()
        }
        if (mMainVideoDisplayWidth > 0 ) {
            // Passes the current zoom as display width over fit width, for example 4320 / 1080 =
            // 4.0.
            binding.inMeetingWatermarkVideoView.setPortraitVideoViewBounds(mMainVideoDisplayWidth, mMainVideoDisplayHeight, alignedLeft, alignedTop, mMainVideoDisplayWidth.toFloat()/mMainVideoDisplayMinWidth, mMainVideoDisplayMinWidth, mMainVideoDisplayMinHeight)
        }
        uploadVideoInfo()
    }

    private fun canMainVideoScale(): Boolean {
        return mScreenShareFlag && !mScreenSharePauseFlag
    }

    /**
     * Panning also requires the picture to exceed the widget in at least one dimension.
     */
    fun canMainVideoMove(): Boolean {
        return mScreenShareFlag && !mScreenSharePauseFlag && (mMainVideoDisplayWidth > mMainVideoWidgetWidth || mMainVideoDisplayHeight > mMainVideoWidgetHeight)
    }

    fun isZoomed(): Boolean {
        return mScreenShareFlag && mIsZoomed
    }

    fun isScreenSharing(): Boolean {
        return mScreenShareFlag;
    }

    /**
     * Pausing also withdraws the gesture tip and disables zoom and pan through
     * mScreenSharePauseFlag.
     */
    override fun updateScreenPause(isPause: Boolean, pauseText: String) {
        mScreenSharePauseFlag = isPause;

        binding.inMeetingScreenPauseText.text = pauseText
        binding.inMeetingScreenPauseMask.visibility = if (isPause) View.VISIBLE else View.GONE

        if (isPause) {
            tryShowShareScreenTips(false)
            binding.inMeetingScreenPauseMask.setBackgroundColor(resources.getColor(R.color.wm_in_meeting_screen_pause_mask_bg))
        } else {
            binding.inMeetingScreenPauseMask.setBackgroundColor(resources.getColor(R.color.wm_in_meeting_screen_pause_default_mask_bg))
        }

    }

    private fun getScreenShareMidY(): Int {
        return if (this.mScreenShareMidY != 0) this.mScreenShareMidY else mMainVideoWidgetHeight / 2
    }

    /**
     * Walks up the parents until one has the recycler view's id. The view must sit inside that
     * recycler view, or the walk reaches a parent that is not a ViewGroup and the cast throws.
     */
    private val mRecyclerView: InMeetingVideosRecyclerView
    get() {
        var parent: ViewGroup = this.parent as ViewGroup
        while (parent.id != R.id.inMeetingVideosRecyclerView) {
            parent = parent.parent as ViewGroup
        }
        return parent as InMeetingVideosRecyclerView
    };

    /**
     * Always false below API 24. Otherwise the context must be an Activity.
     */
    private val mIsMultiWindow:Boolean
    @TargetApi(Build.VERSION_CODES.N)
    get() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return false
        }
        return (context as Activity).isInMultiWindowMode
    }

    /**
     * Showing is posted, so it runs after the current layout pass. At that point it re-checks the
     * one-time flag, the share state and the pause state. Hiding cancels the toast this view
     * showed, if any.
     */
    private fun tryShowShareScreenTips(toShow: Boolean) {
        if (toShow) {
            this.post {
                if (SCREEN_SHARE_TIPS_IS_SHOWN || !mScreenShareFlag || mScreenSharePauseFlag) {
                    return@post
                }
                val toast: DialogToast = WmToast.makeText(
                    context,
                    R.string.wm_in_meeting_screen_share_gesture_tips,
                    Toast.LENGTH_LONG
                ) as DialogToast
                toast.cancelOnTouch = true
                toast.show()
                mScreenShareTipsToast = toast
                SCREEN_SHARE_TIPS_IS_SHOWN = true
            }
        } else if (mScreenShareTipsToast != null) {
            mScreenShareTipsToast!!.cancel()
            mScreenShareTipsToast = null
        }
    }

    private fun uploadVideoInfo() {
        // Skips until a source and a display size exist, and for streams whose id lacks the
        // prefix.
        if (mMainVideoSrcWidth == 0 || mMainVideoDisplayWidth == 0 || !mVideoSteamId.contains(VIDEO_SHARED_PREFIX)) {
            return;
        }
        // Sends the widget size, the rectangle, the first fit ratio, the current zoom (display
        // width over fit width) and the stream id, with all numbers as doubles.
        getViewModel().handle(3, Variant.ofMap(
            "video_widget_width" to mMainVideoWidgetWidth.toDouble(),
            "video_widget_height" to mMainVideoWidgetHeight.toDouble(),
            "video_display_width" to mMainVideoDisplayWidth.toDouble(),
            "video_display_height" to mMainVideoDisplayHeight.toDouble(),
            "video_display_left" to mMainVideoDisplayLeft.toDouble(),
            "video_display_top" to mMainVideoDisplayTop.toDouble(),
            "video_first_src_scale" to mVideoFirstScaleSize.toDouble(),
            "video_actual_display_scale" to mMainVideoDisplayWidth.toDouble() / mMainVideoDisplayMinWidth.toDouble(),
            "stream_id" to mVideoSteamId
        ))
    }

    override fun onMirrorChanged(enable:Boolean) {
        // Stored for GL views created later and applied right away to the current one, if present.
        mMirrorHoriz = enable;
        binding.inMeetingWatermarkVideoView.getGLSingleVideoViewMayNull()?.let {
            it.setVideoViewMirrored(enable)
        }
    }

    /**
     * Rows are not clickable; binding first sets the dark or transparent background, then passes
     * the item on.
     */
    inner class VideoMemberViewHolder(itemView: View) :
        BindableViewHolder<Variant>(itemView) {
        override val itemClickable: Boolean
            get() = false

        override fun onBind(pos: Int, item: Variant) {
            updateListItemBackground(itemView, item.asMap())
            (itemView as SmallVideoView).setUser(item)
        }
     }

    /**
     * 画中画开始
     */
    @VMProperty(name = 370114)
    fun onRecevierPicInPicStart(data: Variant.Map) {
        LoggerHolder.i( "onRecevierPicInPicStart data" + data)
        // The same call as the modify handler, with true marking the start of picture-in-picture.
        binding.inMeetingWatermarkVideoView.setPortraitPositionInfo(data, true)
    }

    @VMProperty(name = 370115)
    fun onRecevierPicInPicStop() {
        LoggerHolder.i( "")
        // Stops the portrait stream started by the start handler.
        binding.inMeetingWatermarkVideoView.stopPortraitVideo()
    }

    @VMProperty(name = 370116)
    fun onRecevierPicInPicModify(data: Variant.Map) {
        // Updates the position of an already-running picture-in-picture, with false marking it as
        // a change rather than a start.
        binding.inMeetingWatermarkVideoView.setPortraitPositionInfo(data, false)
    }

}
