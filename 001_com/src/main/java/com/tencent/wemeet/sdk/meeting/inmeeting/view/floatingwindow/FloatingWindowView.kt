/*
 * Two system overlay windows are shown while the user shares their screen. One is a draggable
 * control bar with end-share, share-audio and a collapse arrow; the other is a record indicator.
 * create() must run before any other public call: it inflates both views, builds their layout
 * params and adds both windows, then starts a 3-second timer that collapses the bar to a screen
 * edge unless a drag is in progress. A single touch listener on the bar tells taps from drags by a
 * 5-pixel threshold and hit-tests taps against child views, which post EventBus events or toggle
 * expansion. The half of the screen holding the bar's centre decides where it snaps and which
 * backgrounds and arrow state it gets.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.floatingwindow

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.os.CountDownTimer
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.event.CloseSelfScreenShareEvent
import com.tencent.wemeet.sdk.event.InMeetingShareAudioClickEvent
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.ScreenUtils
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import org.greenrobot.eventbus.EventBus

import kotlin.math.abs

/**
 * Holds no state beyond its fields, so one instance manages one pair of overlay windows from
 * create() to close().
 */
class FloatingWindowView(private val context: Context) {

    companion object {
        private const val TAG = "FloatingWindowView"
        /**
         * LEFT_SIDE and RIGHT_SIDE are the two results of getFloatingViewLocation() and select the
         * snap branch in showFloatingMainWindow().
         */
        const val LEFT_SIDE = 1
        const val RIGHT_SIDE = 2
    }

    private lateinit var mWindowManager: WindowManager
    private lateinit var mLayoutParams: WindowManager.LayoutParams
    private lateinit var mRecordLayoutParams: WindowManager.LayoutParams
    private lateinit var mWindowView: View
    private lateinit var mRecordWindowView: View

    /**
     * Set once by the runnable posted in initView(), while the bar is still expanded; it stays 0
     * until that runnable runs.
     */
    private var expandViewWidth = 0
    /**
     * Starts true; the arrow tap flips it and the hide timer sets it to false.
     */
    private var isExpaned: Boolean = true
    private var mHideTimer: CountDownTimer? = null
    private var isDraging = false
    private var shareAudioVisible = false
    /**
     * Time of the last posted share-audio click, in SystemClock.elapsedRealtime() milliseconds.
     */
    private var lastTime: Long = 0L

    private lateinit var endShareWindow: RelativeLayout
    private lateinit var endShareAudioWindow: RelativeLayout
    private lateinit var ivSharedAudio: ImageView
    private lateinit var tvSharedAudio: TextView
    private lateinit var verticalLine: View
    private lateinit var hideLine: View
    private lateinit var floatingShareArrow: LinearLayout
    private lateinit var floatingMainWindow: LinearLayout

    /**
     * Step order matters: the views must exist before addView, and both windows must be added
     * before the record visibility and share-audio state are applied. Calling close() or any
     * update method before this throws UninitializedPropertyAccessException from the lateinit
     * fields.
     */
    fun create(mRecordOn: Boolean, mShowAudioShare: Boolean) {
        mWindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        getWindowView()
        getLayoutParams()
        mWindowManager.addView(mWindowView, mLayoutParams)
        mWindowManager.addView(mRecordWindowView, mRecordLayoutParams)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "unknown_file", "unknown_method", 0)
        updateRecordFloatingWindow(mRecordOn)
        showShareAudio(mShowAudioShare)
        initTimer()
        mHideTimer?.start()
    }

    /**
     * Only shows the audio button and its divider, on API 29 and above; if the flag is false,
     * their visibility is left as the layout defines it.
     */
    private fun showShareAudio(mShowAudioShare: Boolean) {
        shareAudioVisible = mShowAudioShare
        if (Build.VERSION.SDK_INT >= 29 && shareAudioVisible) {
            endShareAudioWindow.visibility = View.VISIBLE
            verticalLine.visibility = View.VISIBLE
        }
    }

    /**
     * The timer is cancelled first so that onFinish() cannot update the layout of a window that is
     * being removed.
     */
    fun close() {
        mHideTimer?.let {
            it.cancel()
            mHideTimer = null
        }
        mWindowManager.removeView(mWindowView)
        // The record window is added in create() whatever its visibility, so it is removed
        // whenever it is still attached.
        if (mRecordWindowView.parent != null) {
            mWindowManager.removeView(mRecordWindowView)
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "unknown_file", "unknown_method", 0)
    }

    /**
     * These locals are captured by the listener, so the values recorded on ACTION_DOWN stay
     * available on the later MOVE and UP events.
     */
    private fun getWindowView() {
        var mFingerX = 0
        var mFingerY = 0
        var mCurWindowX = 0
        var mCurWindowY = 0
        initView()
        mWindowView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isDraging = true
                    // 记录手指按下的位置
                    mFingerX = event.rawX.toInt()
                    mFingerY = event.rawY.toInt()
                    // 记录当前控件的位置
                    mCurWindowX = mLayoutParams.x
                    mCurWindowY = mLayoutParams.y
                }
                MotionEvent.ACTION_MOVE -> {
                    // Moves are relative to the press point: a press at rawX 200 with the window
                    // at x 10, followed by a move to rawX 260, gives x = 10 + 60 = 70.
                    val dragLeftX = event.rawX.toInt() - mFingerX
                    val dragRightY = event.rawY.toInt() - mFingerY
                    // 计算控件将要移动的位置
                    val movedX = mCurWindowX + dragLeftX
                    val movedY = mCurWindowY + dragRightY

                    //更新控件的位置
                    mLayoutParams.x = movedX
                    mLayoutParams.y = movedY
                    mWindowManager.updateViewLayout(mWindowView, mLayoutParams)
                }
                MotionEvent.ACTION_UP -> {
                    // Clearing the flag lets a pending onFinish() collapse the bar; start() then
                    // restarts the 3-second countdown from this release.
                    isDraging = false
                    mHideTimer?.start()
                    // Under 5 pixels on both axes counts as a tap, so a press at (100,100)
                    // released at (103,98) is a tap, while a release at (106,100) is a drag.
                    if (abs(event.rawX.toInt() - mFingerX) < 5 && abs(event.rawY.toInt() - mFingerY) < 5) {
                        //移动距离很小的时候是点击事件
                        if (isInTarget(endShareWindow, mFingerX, mFingerY)) {
                            LoggerHolder.log(6, LogTag.DEFAULT.name, "Floating window endShareWindow", null, "unknown_file", "unknown_method", 0)
                            EventBus.getDefault().post(CloseSelfScreenShareEvent())
                        } else if (isInTarget(
                                endShareAudioWindow,
                                mFingerX,
                                mFingerY
                            )
                        ) {
                            LoggerHolder.log(6, LogTag.DEFAULT.name, "Floating window ShareAudioWindow", null, "unknown_file", "unknown_method", 0)
                            throttleIconTouch()
                        } else if (isInTarget(
                                floatingShareArrow,
                                mFingerX,
                                mFingerY
                            )
                        ) {
                            LoggerHolder.log(6, LogTag.DEFAULT.name, "Floating window floatingShareArrow  $isExpaned", null, "unknown_file", "unknown_method", 0)
                            // The flag is flipped before the redraw because
                            // showFloatingMainWindow() lays the bar out from the new value.
                            isExpaned = !isExpaned
                            showFloatingMainWindow()
                        }
                    } else {
                        // A collapsed bar that was dragged is snapped back to the nearer edge. An
                        // expanded bar stays where it was dropped.
                        if (!isExpaned) {
                            showFloatingMainWindow()
                        }
                        val params = mapOf(
                            "x" to event.rawX.toInt().toString(),
                            "y" to event.rawY.toInt().toString()
                        )
                        Statistics.stat(
                            "floating_window_screen_share_drag",
                            params
                        )
                    }
                }
            }
            true
        }
    }

    /**
     * Posts at most one click per interval. With clicks at 5000, 5800 and 6100 ms, the first is
     * posted, the second is dropped (800 ≤ 1000), and the third is posted (1100 > 1000). lastTime
     * changes only when a click is posted.
     */
    private fun throttleIconTouch(intervalTime: Int = 1000) {
        val current = SystemClock.elapsedRealtime()
        if (current - lastTime > intervalTime) {
            EventBus.getDefault().post(InMeetingShareAudioClickEvent())
            lastTime = current
        }
    }

    private fun initView() {
        val layoutInflater = LayoutInflater.from(context)
        mWindowView = layoutInflater.inflate(R.layout.wm_floating_window_layout, null)
        mRecordWindowView =
            layoutInflater.inflate(R.layout.wm_floating_record_window_layout, null)
        endShareWindow = mWindowView.findViewById(R.id.endShareWindow)
        endShareAudioWindow = mWindowView.findViewById(R.id.endShareAudioWindow)
        ivSharedAudio = mWindowView.findViewById(R.id.ivSharedAudio)
        tvSharedAudio = mWindowView.findViewById(R.id.tvSharedAudio)
        verticalLine = mWindowView.findViewById(R.id.verticalLine)
        hideLine = mWindowView.findViewById(R.id.hideLine)
        floatingShareArrow = mWindowView.findViewById(R.id.floatingShareArrow)
        floatingMainWindow = mWindowView.findViewById(R.id.floatingMainWindow)
        // The width is read later, after the view has been attached and measured; reading it here
        // would give 0.
        mWindowView.post {
            expandViewWidth = mWindowView.width
        }
    }

    /**
     * Expanded, the bar sits 30 px from the nearer edge. On a 1080-px screen with expandViewWidth
     * 400, the right-side x is 1080 - 400 - 30 = 650. Collapsed, x is 0 or the full screen width,
     * and only the arrow stays visible.
     */
    private fun showFloatingMainWindow() {
        if (isExpaned) {
            when (getFloatingViewLocation()) {
                LEFT_SIDE -> {
                    showExpandView(30)
                    updateLeftFloatingWindow()
                }
                RIGHT_SIDE -> {
                    showExpandView(ScreenUtils.getScreenWidth(context) - expandViewWidth - 30)
                    updateRightFloatingWindow()
                }
            }

        } else {
            when (getFloatingViewLocation()) {
                LEFT_SIDE -> {
                    showHintView(0)
                    floatingShareArrow.background =
                        context.getDrawable(R.drawable.wm_floating_sharing_arrow_right_bg)
                    // The arrow's selected state and drawable mark which way it points: right when
                    // docked left, left when docked right.
                    floatingShareArrow.isSelected = true
                }
                RIGHT_SIDE -> {
                    showHintView(ScreenUtils.getScreenWidth(context))
                    floatingShareArrow.background =
                        context.getDrawable(R.drawable.wm_floating_sharing_arrow_left_bg)
                    floatingShareArrow.isSelected = false
                }
            }

        }
    }

    /**
     * For the left side, the main window is placed after hideLine and the arrow after the main
     * window, so the arrow ends up on the outer, right-hand end.
     */
    private fun updateLeftFloatingWindow() {
        var params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            DimenUtil.dp2px(R.dimen.wm_inmeeting_floating_window_height)
        )
        params.addRule(RelativeLayout.RIGHT_OF, hideLine.id)
        floatingMainWindow.layoutParams = params
        params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            DimenUtil.dp2px(R.dimen.wm_inmeeting_floating_window_height)
        )
        params.addRule(RelativeLayout.RIGHT_OF, floatingMainWindow.id)
        floatingShareArrow.layoutParams = params
        floatingShareArrow.background =
            context.getDrawable(R.drawable.wm_floating_sharing_arrow_right_bg)
        floatingShareArrow.isSelected = false
        floatingMainWindow.background =
            context.getDrawable(R.drawable.wm_floating_sharing_window_left_bg)
    }

    /**
     * The mirror of the left layout: the arrow is placed after hideLine and the main window after
     * the arrow, so the arrow sits at the left-hand end.
     */
    private fun updateRightFloatingWindow() {
        var params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            DimenUtil.dp2px(R.dimen.wm_inmeeting_floating_window_height)
        )
        params.addRule(RelativeLayout.RIGHT_OF, hideLine.id)
        floatingShareArrow.layoutParams = params
        floatingShareArrow.background =
            context.getDrawable(R.drawable.wm_floating_sharing_arrow_left_bg)
        floatingShareArrow.isSelected = true
        floatingMainWindow.background =
            context.getDrawable(R.drawable.wm_floating_sharing_window_right_bg)
        params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            DimenUtil.dp2px(R.dimen.wm_inmeeting_floating_window_height)
        )
        params.addRule(RelativeLayout.RIGHT_OF, floatingShareArrow.id)
        floatingMainWindow.layoutParams = params
    }

    /**
     * Compares the bar's horizontal centre with the screen's. With x 300 and width 400, the centre
     * is 500, which is less than 540 on a 1080-px screen, so the result is LEFT_SIDE.
     */
    private fun getFloatingViewLocation(): Int {
        val p = IntArray(2)
        mWindowView.getLocationOnScreen(p)
        return if (p[0] + mWindowView.width / 2 < ScreenUtils.getScreenWidth(context) / 2) {
            LEFT_SIDE
        } else {
            RIGHT_SIDE
        }
    }

    /**
     * Hides every control except the arrow and hideLine, then moves the window to x.
     */
    private fun showHintView(x: Int) {
        floatingMainWindow.visibility = View.GONE
        endShareWindow.visibility = View.GONE
        endShareAudioWindow.visibility = View.GONE
        mLayoutParams.x = x
        mWindowManager.updateViewLayout(mWindowView, mLayoutParams)
    }

    /**
     * Restores the controls hidden by showHintView(). The audio button returns only under the same
     * API 29 and flag condition as in showShareAudio().
     */
    private fun showExpandView(x: Int) {
        floatingMainWindow.visibility = View.VISIBLE
        endShareWindow.visibility = View.VISIBLE
        if (Build.VERSION.SDK_INT >= 29 && shareAudioVisible) {
            endShareAudioWindow.visibility = View.VISIBLE
        }
        mLayoutParams.x = x
        mWindowManager.updateViewLayout(mWindowView, mLayoutParams)
    }

    /**
     * A GONE view never matches. The bounds are strict, so a touch exactly on the view's left or
     * top edge (relative 0) misses. A view at (50,40) sized 100×60 matches a press at (120,70).
     */
    private fun isInTarget(targetView: View, fingerX: Int, fingerY: Int): Boolean {
        if (targetView.visibility == View.GONE) {
            return false
        }
        val p = IntArray(2)
        targetView.getLocationOnScreen(p)
        val w: Int = targetView.width
        val h: Int = targetView.height
        val relativeX: Int = (fingerX - p[0])
        val relativeY: Int = (fingerY - p[1])
        LoggerHolder.log(6, LogTag.DEFAULT.name, "Floating window isInTarget  $fingerX ,$fingerY, ${p[0]}, ${p[1]} , $relativeX,  $relativeY", null, "unknown_file", "unknown_method", 0)
        return relativeX > 0 && relativeX < w && relativeY > 0 && relativeY < h
    }


    /**
     * FLAG_NOT_FOCUSABLE and FLAG_NOT_TOUCH_MODAL keep input going to the app below.
     * TYPE_APPLICATION_OVERLAY is needed from API 26, and TYPE_PHONE is used before that. The bar
     * starts at 10 dp by 56 dp from the top-left corner.
     */
    private fun getLayoutParams() {
        mLayoutParams = WindowManager.LayoutParams()
        mLayoutParams.flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        if (Build.VERSION.SDK_INT >= 26) {
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE
        }
        mLayoutParams.format = PixelFormat.RGBA_8888
        mLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        mLayoutParams.gravity = Gravity.START or Gravity.TOP
        mLayoutParams.x = DimenUtil.dp2px(10f)
        mLayoutParams.y = DimenUtil.dp2px(56f)

        mRecordLayoutParams = WindowManager.LayoutParams()
        mRecordLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        if (Build.VERSION.SDK_INT >= 26) {
            mRecordLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            mRecordLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE
        }
        mRecordLayoutParams.format = PixelFormat.RGBA_8888
        mRecordLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        mRecordLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        mRecordLayoutParams.gravity = Gravity.START or Gravity.TOP
        // Unlike the bar, the record window's offset is given in raw pixels, not dp.
        mRecordLayoutParams.x = 100
        mRecordLayoutParams.y = 30
    }


    /**
     * The record indicator is shown or hidden only while the bar's view is VISIBLE; otherwise the
     * call changes nothing.
     */
    fun updateRecordFloatingWindow(mRecordOn: Boolean) {
        if (mWindowView.visibility == View.VISIBLE) {
            mRecordWindowView.visibility = if (mRecordOn) View.VISIBLE else View.GONE
        }
    }


    private fun initTimer() {
        // Runs for 3000 ms and ticks every 10 ms.
        mHideTimer = object : CountDownTimer(3000, 10) {
            override fun onTick(millisUntilFinished: Long) {
                // Once the bar is collapsed, the countdown is stopped at the next tick, so
                // onFinish() does not fire for it.
                if (!isExpaned) {
                    mHideTimer?.cancel()
                }
            }

            override fun onFinish() {
                if (!isExpaned) {
                    mHideTimer?.cancel()
                    return
                }
                if (!isDraging) {
                    // The null check skips the collapse if close() has already cleared the timer.
                    mHideTimer?.let {
                        isExpaned = false
                        showFloatingMainWindow()
                    }
                }
            }
        }

    }

    /**
     * Reads the share_audio_state and share_audio_text keys from extra to set the audio icon and
     * its label.
     */
    fun updateShareAudioState(extra: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "updateShareAudioState ${extra.getBoolean("share_audio_state")} ", null, "unknown_file", "unknown_method", 0)
        if (extra.getBoolean("share_audio_state")) {
            ivSharedAudio.setImageResource(R.drawable.wm_floating_btn_sharing_audio_on)
        } else {
            ivSharedAudio.setImageResource(R.drawable.wm_floating_btn_sharing_audio_off)
        }

        tvSharedAudio.text = extra.getString("share_audio_text")
    }


}
