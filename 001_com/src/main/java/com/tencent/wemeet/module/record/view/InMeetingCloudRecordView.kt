/*
 * Shows an in-meeting cloud recording status bar whose look is driven by setCloudRecordUi: icon
 * type 2 spins a loading icon and ignores taps, type 1 shows a resume button with no animation,
 * and type 3 blinks the record icon and shows a pause button. Tapping the root expands an action
 * area with a height animation, and that also starts a 5 second CountDownTimer whose finish
 * collapses it again. While attached, the view is registered on EventBus. An outside touch
 * collapses the area, and immersive mode collapses and dims it. The isOwner flag, derived from the
 * data, hides the expand icon and the owner styling for other members.
 */
package com.tencent.wemeet.module.record.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.FrameLayout

import androidx.core.content.res.ResourcesCompat

import com.tencent.wemeet.module.record.R
import com.tencent.wemeet.module.record.databinding.WmInMeetingCloudRecordViewBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.event.CloudRecordImmersiveModeEvent
import com.tencent.wemeet.sdk.event.CloudRecordLeaveImmersiveEvent
import com.tencent.wemeet.sdk.event.CloudRecordTouchOutsideEvent
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Description 会中云录制
 */
@WemeetModule(name = "record")
class InMeetingCloudRecordView : FrameLayout {

    /**
     * Inflated with attachToParent true, so the layout's children become children of this
     * FrameLayout.
     */
    private val binding: WmInMeetingCloudRecordViewBinding

    /**
     * Stays null until setButtonClick is called; the button handlers call it with ?. so, before
     * that, a click only collapses the area.
     */
    private var buttonClick: ButtonClick? = null


    /**
     * The first callback fires from cloudRecordPauseBtn and the second from cloudRecordStopBtn,
     * each after the area has been asked to collapse.
     */
    interface ButtonClick {
        fun onFirstBtnClick()
        fun onSecondBtnClick()
    }

    /**
     * Fades from 1 to 0; initAnimation makes it repeat forever in reverse, giving a blink.
     */
    private val alphaAnimation = AlphaAnimation(1.0f, 0.0f)
    /**
     * One full turn around the view's own center, repeated forever by initAnimation.
     */
    private val rotateAnimation = RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF,
            0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f)

    /**
     * Mirrors the last icon type passed to setCloudRecordUi. Because it starts at 2, root taps
     * before any data arrives never expand, and a collapse keeps the expand icon hidden.
     */
    private var currentState = 2
    /**
     * Set by switchCloudRecord and reset in state 2; a root tap expands only while this is false.
     */
    private var isExpand = false
    /**
     * Updated from CloudRecordImmersiveModeEvent; while true, a root tap posts a leave-immersive
     * event instead of expanding.
     */
    private var isImmersiveMode = false
    /**
     * True when the background-clear flag is false; it gates the expand icon, root clickability
     * and the immersive dimming.
     */
    private var isOwner = false
    /**
     * At most one countdown runs at a time, because startTimer cancels any previous one.
     */
    private var timer: CountDownTimer? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = WmInMeetingCloudRecordViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.llCloudRecordRoot.setOnClickListener { view ->
            if (isImmersiveMode) {
                EventBus.getDefault().post(CloudRecordLeaveImmersiveEvent())
            } else {
                // Expansion is one-way here; the area closes through the buttons, the timer, an
                // outside touch or immersive mode.
                if (currentState != 2 && !isExpand) {
                    switchCloudRecord(true)
                }
            }
            ClickTracker.trackViewOnClick(view)
        }
        // Collapse first, then notify, so the action area closes even when no listener is set.
        binding.cloudRecordPauseBtn.setOnClickListener { view ->
            switchCloudRecord(false)
            buttonClick?.onFirstBtnClick()
            ClickTracker.trackViewOnClick(view)
        }
        binding.cloudRecordStopBtn.setOnClickListener { view ->
            switchCloudRecord(false)
            buttonClick?.onSecondBtnClick()
            ClickTracker.trackViewOnClick(view)
        }

        initAnimation()
    }

    /**
     * Assigning view.animation only binds the animations to the icons; setCloudRecordUi starts
     * whichever one the current state needs.
     */
    private fun initAnimation() {
        // 闪烁动画
        alphaAnimation.repeatCount = Animation.INFINITE
        alphaAnimation.repeatMode = Animation.REVERSE
        alphaAnimation.duration = 1000L
        binding.cloudRecordIcon.animation = alphaAnimation
        binding.cloudRecordIconLoad.visibility = View.VISIBLE

        // 旋转动画
        rotateAnimation.repeatCount = Animation.INFINITE
        rotateAnimation.duration = 1000L
        binding.cloudRecordIconLoad.animation = rotateAnimation
    }

    /**
     * The hasStarted check means only an animation that has run gets cancelled. The same two
     * instances are shared across all three states.
     */
    private fun stopAnimation() {
        if (alphaAnimation.hasStarted()) {
            alphaAnimation.cancel()
        }
        if (rotateAnimation.hasStarted()) {
            rotateAnimation.cancel()
        }
    }

    /**
     * isRegistered guards against a second register call when the view is attached again, which
     * EventBus would reject.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        stopAnimation()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * The timer is cancelled here so that a pending onFinish cannot animate a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        cancelTimer()
    }

    private fun startTimer() {
        cancelTimer()
        // 5000 ms total with 1000 ms ticks: the ticks only log, and only onFinish collapses the
        // area, so it closes five seconds after the last restart.
        timer = object : CountDownTimer(5000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "CountDownTimer -> sin:$millisUntilFinished",
                        null, "unknown_file", "unknown_method", 0)
            }

            override fun onFinish() {
                switchCloudRecord(false)
            }
        }.also {
            it.start()
        }
    }

    /**
     * Nulling the field lets the next startTimer start from a clean state.
     */
    private fun cancelTimer() {
        if (timer != null) {
            timer?.cancel()
            timer = null
        }
    }

    /**
     * 接收外部区域点击事件，点击位置不在root区域内时，将折叠内容区域关闭
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloudRecordOutsideTouch(event: CloudRecordTouchOutsideEvent) {
        // Compares the event's raw screen coordinates with the root's on-screen rectangle. A touch
        // outside it runs the collapse, even when the area is already closed.
        val isInRoot = isTouchPointInView(binding.llCloudRecordRoot, event.rawX, event.rawY)
        if (!isInRoot) {
            switchCloudRecord(false)
        }
    }

    /**
     * 订阅沉浸式事件，沉浸式下收起折叠内容区域并降低root透明度
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onImmersiveMode(event: CloudRecordImmersiveModeEvent) {
        val immersiveMode = event.newValue
        // The flag is recorded for every member, but only the owner's root alpha changes.
        this.isImmersiveMode = immersiveMode
        if (isOwner) {
            if (immersiveMode) {
                switchCloudRecord(false)
                // 设置root样式
                binding.llCloudRecordRoot.alpha = 0.5f
            } else {
                binding.llCloudRecordRoot.alpha = 1f
            }
        }
    }

    fun setButtonClick(buttonClick: ButtonClick) {
        this.buttonClick = buttonClick
    }

    /**
     * Applies one status update. The icon type picks the layout state, the first-button type may
     * then override the pause button, and finally the timer is synced with the expand area's
     * visibility.
     */
    fun setCloudRecordUi(data: Variant.Map) {
        isOwner = !data.getBoolean("RecordStatusBarUiDataFields_kBooleanBgColorClear")
        val iconType = data.getInteger("RecordStatusBarUiDataFields_kIntegerRecordIconType").toInt()
        // Stored before the branch so that later taps and collapses see the new state; an icon
        // type other than 1, 2 or 3 changes nothing in the when block.
        currentState = iconType

        when (iconType) {
            2 -> {
                binding.cloudRecordContent.text = data.getString("RecordStatusBarUiDataFields_kStringTitle")
                // icon
                binding.cloudRecordBg.visibility = View.VISIBLE
                binding.cloudRecordIcon.visibility = View.GONE
                binding.cloudRecordIconLoad.visibility = View.VISIBLE
                // 操作
                binding.cloudRecordSpread.visibility = View.GONE
                // In state 2 the area is hidden at once without animation, and the timer check at
                // the end then cancels any countdown.
                binding.llCloudRecordExpand.visibility = View.GONE
                isExpand = false

                // 设置root样式
                binding.llCloudRecordRoot.isClickable = false
                binding.llCloudRecordRoot.background = (ResourcesCompat.getDrawable(resources,
                        R.drawable.wm_bg_in_meeting_cloud_record_normal,
                        null))

                // Stops the blink from a previous state before the rotation starts.
                stopAnimation()
                binding.cloudRecordIconLoad.startAnimation(rotateAnimation)

                // For a non-owner, the transparent color replaces the drawable set above and a
                // member icon is shown.
                if (!isOwner) {
                    // 设置root样式
                    binding.llCloudRecordRoot.setBackgroundColor(Color.TRANSPARENT)
                    // 不显示展开icon
                    binding.cloudRecordSpread.visibility = View.GONE
                    // 非发起人背景icon
                    binding.cloudBg.setImageResource(R.drawable.wm_icon_cloud_record_member)
                }
            }
            1 -> {
                binding.cloudRecordContent.text = data.getString("RecordStatusBarUiDataFields_kStringTitle")
                // icon
                binding.cloudRecordBg.visibility = View.GONE
                // 设置root样式
                binding.llCloudRecordRoot.isClickable = true
                binding.llCloudRecordRoot.background = (ResourcesCompat.getDrawable(resources,
                        R.drawable.wm_bg_in_meeting_cloud_record_normal,
                        null))

                // 操作
                binding.cloudRecordSpread.visibility = if (isExpand) View.GONE else View.VISIBLE
                // This label can be replaced by the firstBtnType block below.
                binding.cloudRecordPauseBtn.setCompoundDrawablesWithIntrinsicBounds(0,
                        R.drawable.wm_btn_selector_cloud_record_restore, 0, 0)
                binding.cloudRecordPauseBtn.setText(R.string.wm_cloud_recording_resume)

                stopAnimation()

                // A non-owner sees the bar but cannot tap the root to expand it.
                if (!isOwner) {
                    // 设置root样式
                    binding.llCloudRecordRoot.setBackgroundColor(Color.TRANSPARENT)
                    // 设置root为不可点击，非发起人仅显示
                    binding.llCloudRecordRoot.isClickable = false
                    // 不显示展开icon
                    binding.cloudRecordSpread.visibility = View.GONE
                    // 非发起人背景icon
                    binding.cloudBg.setImageResource(R.drawable.wm_icon_cloud_record_member)
                }
            }
            3 -> {
                binding.cloudRecordContent.text = data.getString("RecordStatusBarUiDataFields_kStringTitle")
                // icon
                binding.cloudRecordBg.visibility = View.VISIBLE
                binding.cloudRecordIcon.visibility = View.VISIBLE
                binding.cloudRecordIconLoad.visibility = View.GONE
                // 设置root样式
                binding.llCloudRecordRoot.isClickable = true
                binding.llCloudRecordRoot.background = (ResourcesCompat.getDrawable(resources,
                        R.drawable.wm_bg_in_meeting_cloud_record_normal,
                        null))

                // 操作
                binding.cloudRecordSpread.visibility = if (isExpand) View.GONE else View.VISIBLE
                binding.cloudRecordPauseBtn.setCompoundDrawablesWithIntrinsicBounds(0,
                        R.drawable.wm_btn_selector_cloud_record_pause, 0, 0)
                binding.cloudRecordPauseBtn.setText(R.string.wm_cloud_recording_pause)

                stopAnimation()
                // 闪烁
                binding.cloudRecordIcon.startAnimation(alphaAnimation)

                if (!isOwner) {
                    // 设置root样式
                    binding.llCloudRecordRoot.setBackgroundColor(Color.TRANSPARENT)
                    // 设置root为不可点击，非发起人仅显示
                    binding.llCloudRecordRoot.isClickable = false
                    // 不显示展开icon
                    binding.cloudRecordSpread.visibility = View.GONE
                    // 非发起人背景icon
                    binding.cloudBg.setImageResource(R.drawable.wm_icon_cloud_record_member)
                }
            }
        }

        // Runs after the state branch and overrides the pause button: 1 shows resume and 2 shows
        // pause, while other values keep the state's choice. For example, icon type 3 with first
        // button type 1 ends up blinking but labelled resume.
        val firstBtnType = data.getInteger("RecordStatusBarUiDataFields_kIntegerFirstBtnType").toInt()
        when (firstBtnType) {
            1 -> {
                binding.cloudRecordPauseBtn.setCompoundDrawablesWithIntrinsicBounds(0,
                        R.drawable.wm_btn_selector_cloud_record_restore, 0, 0)
                binding.cloudRecordPauseBtn.setText(R.string.wm_cloud_recording_resume)
            }

            2 -> {
                binding.cloudRecordPauseBtn.setCompoundDrawablesWithIntrinsicBounds(0,
                        R.drawable.wm_btn_selector_cloud_record_pause, 0, 0)
                binding.cloudRecordPauseBtn.setText(R.string.wm_cloud_recording_pause)
            }
        }
        // Each update while the area is visible restarts the 5 second countdown, so the area stays
        // open as long as updates keep arriving.
        if (binding.llCloudRecordExpand.visibility == View.VISIBLE) {
            startTimer()
        } else {
            cancelTimer()
        }
    }

    private fun switchCloudRecord(isShowExpand: Boolean) {
        this.isExpand = isShowExpand
        // 展开状态：以高度动画展开操作区域；未展开状态：收起操作区域
        if (isShowExpand) {
            binding.cloudRecordSpread.visibility = View.GONE
            // The cast requires the view to have been created with an Activity context; any other
            // context throws ClassCastException here.
            animHeightToView(context as Activity, binding.llCloudRecordExpand, true, 300)
            startTimer()
        } else {
            // On collapse the expand icon comes back, except in state 2.
            binding.cloudRecordSpread.visibility = if (currentState == 2) View.GONE else View.VISIBLE
            animHeightToView(context as Activity, binding.llCloudRecordExpand, false, 300)
            cancelTimer()
        }
        // Runs last, so a non-owner never sees the expand icon whichever branch ran above.
        if (!isOwner) {
            binding.cloudRecordSpread.visibility = View.GONE
        }
    }

    /**
     * Animates layoutParams.height from start to end. When showing, the view becomes visible once
     * the height passes 0; when hiding, it becomes GONE only at the end, so the shrink stays
     * visible.
     */
    private fun animHeightToView(v: View, start: Int, end: Int, isToShow: Boolean
                                 , duration: Long) {
        val animator = ValueAnimator.ofInt(start, end)
        val layoutParams = v.layoutParams
        animator.addUpdateListener { animation ->
            val height = animation.animatedValue as Int
            layoutParams.height = height
            v.layoutParams = layoutParams
            v.requestLayout()
            if (isToShow && height > 0) {
                v.visibility = VISIBLE
            }
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (!isToShow) {
                    v.visibility = GONE
                }
            }
        })
        animator.duration = duration
        animator.start()
    }

    /**
     * getDimensionPixelOffset truncates the dimension to an int pixel count.
     */
    private fun getDimen(resources: Resources, res: Int): Int {
        return resources.getDimensionPixelOffset(res)
    }

    /**
     * Picks the start and end heights for the animation. To show, the view is measured and the
     * target is its height, capped at the action-sheet dimension, which is also used when the
     * measured height is 0 or less. With a 600 px cap, a measured height of 900 gives 600, 0 gives
     * 600 and 400 gives 400. To hide, it animates from the current layoutParams height down to 0.
     */
    private fun animHeightToView(context: Activity, v: View, isToShow: Boolean, duration: Long) {
        if (isToShow) {
            val resources = resources
            val screenSize = context.resources.displayMetrics
            v.measure(screenSize.widthPixels, screenSize.heightPixels)
            val height = v.measuredHeight
            animHeightToView(v, 0, if (height > getDimen(resources, R.dimen.wm_common_action_sheet_layout_height) || height <= 0) getDimen(resources, R.dimen.wm_common_action_sheet_layout_height) else height
                    , isToShow, duration)
        } else {
            animHeightToView(v, v.layoutParams.height, 0, isToShow, duration)
        }
    }

    /**
     * Uses the measured size from the on-screen origin; a null view counts as outside.
     */
    private fun isTouchPointInView(view: View?, x: Int, y: Int): Boolean {
        if (view == null) {
            return false
        }
        val location = IntArray(2)
        view.getLocationOnScreen(location) // 获取View在手机屏幕的绝对坐标，左上角所在的位置
        val left = location[0]
        val top = location[1]
        val right = left + view.measuredWidth
        val bottom = top + view.measuredHeight
        // All four edges are inclusive, so a touch exactly on the border counts as inside.
        return y in top..bottom &&
                x >= left &&
                x <= right
    }
}
