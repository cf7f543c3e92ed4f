/*
 * Shows a floating webinar trailer player that the user can drag. It hands its inflated child
 * widgets to a WebinarTrailPlayerControllerView and passes user actions to an attached view model
 * as numeric handle codes. The view model shows or hides the player through two VMProperty
 * callbacks, which start or stop playback. While attached to a window, it listens on the default
 * EventBus for ZoomEvent, which either centres the player and locks it in place or lets it move
 * again. Touch handling moves the view inside its parent, below the status bar, and on release
 * snaps it to the left or right edge.
 */
package com.tencent.wemeet.module.misc.view

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import com.tencent.wemeet.module.misc.R
import com.tencent.wemeet.module.misc.util.ZoomEvent
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.BarUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.gone
import com.tencent.wemeet.sdk.view.visible

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@WemeetModule(name = "misc")
class WebinarTrailPlayerView @JvmOverloads constructor(context: Context? = null, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr), MVVMStatefulView {
    override val viewModelMetadata: ViewModelMetadata = ViewModelMetadata.of(3)

    /**
     * Created in initPlayerView; until then it is null and every controller call here does
     * nothing.
     */
    private var mWebinarTrailPlayerControllerView: WebinarTrailPlayerControllerView? = null
    /**
     * Raw screen coordinates of the last touch that moved the view; each move adds the distance
     * from them to the view position.
     */
    private var lastX = 0
    private var lastY = 0
    /**
     * Parent size is captured on ACTION_DOWN; it stays zero when there is no parent, and then
     * moves never count as drags.
     */
    private var parentWidth = 0
    private var parentHeight = 0
    /**
     * Set again on every ACTION_MOVE; together with isNotDrag it decides whether touches are
     * consumed.
     */
    private var isDrag = false

    /**
     * Cleared while zoomed in, so onTouchEvent falls back to default handling.
     */
    private var isCanMove = true

    init {
        inflate(context, R.layout.wm_webinar_trail_player_view_outer, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initPlayerView()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mWebinarTrailPlayerControllerView?.onAttachedToWindow(context)
        // EventBus throws if the same subscriber registers twice, so registration is guarded
        // against repeated attach.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mWebinarTrailPlayerControllerView?.onDetachedFromWindow()
        // Unregistering on detach stops the bus from delivering events to, or keeping hold of, a
        // detached view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * 响应zoom操作
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ZoomEvent) {
// 根据zoom状态，切换容器的位置。
// The position of this player should be reset to original place;
        val marginLayoutParams = MarginLayoutParams(this.layoutParams)
        // The margins of this view are copied into FrameLayout params sized to match the parent,
        // and those params are set on the parent view, so the parent's own container has to accept
        // FrameLayout params.
        marginLayoutParams.height = MarginLayoutParams.MATCH_PARENT
        marginLayoutParams.width = MarginLayoutParams.MATCH_PARENT
        val param = FrameLayout.LayoutParams(marginLayoutParams)
        // Zoomed in: dragging is disabled, the drag offset is cleared and the parent is centred.
        // Zoomed out: dragging is enabled again and gravity is removed.
        if (event.isBigger) {
            isCanMove = false
            resetViewLocation()
            param.gravity = Gravity.CENTER
        } else {
            isCanMove = true
            param.gravity = Gravity.NO_GRAVITY
        }
        (parent as? View)?.layoutParams = param
    }


    private fun initPlayerView() {
        WebinarTrailPlayerControllerView().apply {
            mWebinarTrailPlayerControllerView = this
            val layoutPlayer = findViewById<View>(R.id.layoutPlayer)
            setPlayerView(layoutPlayer)
            // Taps are forwarded only while a view model is attached; otherwise they are dropped.
            setSwitchButton(layoutPlayer.findViewById<ImageView>(R.id.inMeetingSwitchBtn)) {
                if (isViewModelAttached) {
                    viewModel.handle(3004)
                }
            }
            setLoading(layoutPlayer.findViewById(R.id.inMeetingTrailerLoading))
            setControllerView(layoutPlayer.findViewById(R.id.inMeetingPlayerCtrLayout))
            setVideoPlayerContainer(layoutPlayer.findViewById(R.id.rlPlayerContainer))
            setBgView(layoutPlayer.findViewById(R.id.layoutPlayerBg))
            setTextureView(layoutPlayer.findViewById(R.id.inMeetingPlayerView))
            setDestroyButton(layoutPlayer.findViewById<ImageView>(R.id.inMeetingCloseBtn)) {
                if (isViewModelAttached) {
                    viewModel.handle(3001)
                }
            }
            setTrailerButton(layoutPlayer.findViewById<ImageView>(R.id.inMeetingTrailerBtn))
            this@WebinarTrailPlayerView.visible()
            mWebinarTrailPlayerControllerView?.setVideoPlayerContainer(this@WebinarTrailPlayerView)
            mWebinarTrailPlayerControllerView?.setOnPlayEventListener(object : WebinarTrailPlayerControllerView.OnPlayEventListener {
                override fun onPlayEvent(event: Int, param: Bundle?) {
                    if (isViewModelAttached) {
                        val map = Variant.newMap()
                        // Only the event id is forwarded; the Bundle is not passed on.
                        map["event_id"] = event
                        viewModel.handle(3005, map)
                    }
                }
            })
        }
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        // Ignored until the controller has a controller view; after that, the drag offset is
        // cleared first so the controller reacts with the view back at its layout position.
        if (mWebinarTrailPlayerControllerView?.getControllerView() == null) return

        resetViewLocation()
        mWebinarTrailPlayerControllerView?.onConfigurationChanged(newConfig)
    }

    @VMProperty(name = 100000)
    fun onShowPlayerAndPlay(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data:${data}", null, "unknown_file", "unknown_method", 0)
        // A missing or empty video_path only logs and leaves visibility and playback unchanged.
        if (data.has("video_path") && data.getString("video_path").isNotEmpty()) {
            visible()
            mWebinarTrailPlayerControllerView?.startPlayVod(data.getString("video_path"), true)
            if (isViewModelAttached) {
                // The view model is told about the start only after playback has been requested.
                viewModel.handle(3000)
            }
        } else {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "video_path is empty", null, "unknown_file", "unknown_method", 0)
        }
    }

    @VMProperty(name = 100001)
    fun onHidePlayerAndStop(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data:${data}", null, "unknown_file", "unknown_method", 0)
        gone()
        mWebinarTrailPlayerControllerView?.stopPlayVod(true)
    }

    private fun resetViewLocation() {
        // Undo any drag offset.
        translationX = 0.toFloat()
        translationY = 0.toFloat()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {

        if (!isCanMove) return super.onTouchEvent(event)

        val action = event.action
        val x = event.rawX.toInt()
        val y = event.rawY.toInt()
        // Masking removes the pointer index, so secondary-pointer actions match no branch.
        when (action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                isPressed = true
                isDrag = false
                // Stops ancestors from intercepting the rest of this gesture.
                parent.requestDisallowInterceptTouchEvent(true)
                lastX = x
                lastY = y
                if (parent != null) {
                    parentHeight = (parent as ViewGroup).height
                    parentWidth = (parent as ViewGroup).width
                }
            }
            MotionEvent.ACTION_UP -> {
                // Example: parentWidth 1080, width 300, finger lifted at raw x 700 (at least 540),
                // this.x 400; xBy(1080 - 300 - 400) moves the view by 380 to 780, the right edge.
                // The 1 ms duration makes the snap look instant.
                if (!isNotDrag) {
                    this.isPressed = false
                    // ACTION_UP时，恢复按下效果
                    if (x >= parentWidth / 2) {
                        animate().setDuration(1).xBy(
                                parentWidth - width - this.x
                        ).start()
                    } else {
                        val animator = ObjectAnimator.ofFloat(
                                this, "x", this.x, 0F)
                        animator.duration = 1
                        animator.start()
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // A move counts as a drag only once both parent dimensions are known.
                isDrag = (parentHeight > 0 && parentWidth != 0) 

                // getRawX是触摸位置相对于屏幕的坐标，getX是相对于按钮的坐标
                val dx = (x - lastX).toFloat()
                val dy = (y - lastY).toFloat()
                // 计算偏移量，刷新视图
                val distance = Math.sqrt(((dx * dx + dy * dy).toDouble())).toInt()
                // The distance is computed from integer deltas, so it is zero only when the finger
                // has not moved since lastX and lastY.
                if (distance == 0) {
                    isDrag = false
                } else {
                    var newX: Float = this.x + dx
                    var newY: Float = this.y + dy

                    // Keeps newX in the range [0, parentWidth - width].
                    if (newX < 0) {
                        newX = 0.toFloat()
                    } else if (newX > parentWidth - width) {
                        newX = (parentWidth - width).toFloat()
                    }
                    // The vertical bounds check tests newY, so a move cannot carry the view past
                    // the top or bottom edge.
                    if (newY < 0) {
                        newY = 0.toFloat()
                    } else if (newY + height > parentHeight) {
                        newY = (parentHeight - height).toFloat()
                    }

                    //区分status bar
                    if(newY < BarUtil.getStatusBarHeight()) {
                        newY = BarUtil.getStatusBarHeight().toFloat()
                    }

                    this.x = newX
                    this.y = newY
                    // The reference point moves only after a real move, so zero-distance events do
                    // not reset it.
                    lastX = x
                    lastY = y
                    Log.i("aa", "isDrag=" + isDrag + "getX=" + this.x + ";getY="
                            + this.y + ";parentWidth=" + parentWidth)
                }

            }
        }
        // The event is consumed during a drag, or while the view is away from both side edges;
        // otherwise default handling runs, so taps still work.
        return if (!isNotDrag) {
            true
        } else super.onTouchEvent(event)
    }

    private val isNotDrag: Boolean
        get() {
            // Example: parentWidth 1080, width 300: with no drag in progress, x of 0 or 780 gives
            // true; x of 400 gives false.
            return !isDrag && (x == 0f || x == (parentWidth - width).toFloat())
        }
}
