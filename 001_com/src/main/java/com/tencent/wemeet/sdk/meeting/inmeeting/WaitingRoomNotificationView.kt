/*
 * Shows a waiting-room banner that inflates a portrait or landscape layout and follows a view
 * model. Button taps and vertical swipes are sent to the view model as actions 0 or 1. View-model
 * properties update the button texts, show or hide the banner with an animation, and set a title
 * whose middle words are colored. Show and slide-dismiss move the top margin between minus the
 * view height and a resting margin recorded on the first show. The latest title is kept in
 * companion state, so every rebuild through initOthers applies it again.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.animation.SimpleAnimatorListener
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.marginTop

@WemeetModule(name = "app")
class WaitingRoomNotificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(
    context,
    attrs
), MVVMView<StatefulViewModel> {

    companion object {
        /**
         * Lives in the companion, so it is shared by all instances and is still there after
         * rotation re-inflates the layout.
         */
        private var titleText:String = ""
    }
    private var mWaitingRoomNotificationNoMoreRemind: TextView? = null
    private var mWaitingRoomNotificationCheckout: TextView? = null
    private var mWaitingRoomNotificationTitle: TextView? = null
    /**
     * Touch coordinates from the latest ACTION_DOWN (x1, y1) and ACTION_UP (x2, y2), in view
     * pixels.
     */
    var x1 = 0f
    var x2 = 0f
    var y1 = 0f
    var y2 = 0f
    /**
     * A swipe counts only when vertical travel exceeds this many pixels; horizontal travel is
     * ignored.
     */
    val SCROLL_INSTANCE = 30

    /**
     * Stays a no-op until observeShowWaitingRoom supplies a block; it runs after view-model action
     * 1.
     */
    private var mShowWaitingRoomBlock: () -> Unit = {}
    /**
     * -1 means not yet captured; showSlide records the real top margin here on its first run.
     */
    private var initialMargin = -1

    override val viewModelType: Int
        get() = 87

    /**
     * Because attachToRoot is true, inflate returns this view itself, so initOthers wires the
     * touch listener onto the whole banner.
     */
    fun initView() {
        val v = when (resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                LayoutInflater.from(context)
                    .inflate(R.layout.wm_view_waiting_room_notification_landscape, this, true)
            }
            else -> {
                LayoutInflater.from(context)
                    .inflate(R.layout.wm_view_waiting_room_notification_portrait, this, true)
            }
        }

        mWaitingRoomNotificationNoMoreRemind = findViewById(R.id.waitingRoomNotificationNoMoreRemind)
        mWaitingRoomNotificationCheckout = findViewById(R.id.waitingRoomNotificationCheckout)
        mWaitingRoomNotificationTitle = findViewById(R.id.waitingRoomNotificationTitle)

        updateLayoutParams(resources.configuration.orientation)
        initOthers(v)
    }

    /**
     * Rebuilds on rotation, keeping the two button texts; removeAllViews first prevents both
     * orientation layouts from stacking in this view.
     */
    fun initWithConfiguration(newConfiguration: Configuration) {
        val noMoreRemindText = mWaitingRoomNotificationNoMoreRemind?.text
        val checkoutText = mWaitingRoomNotificationCheckout?.text
        removeAllViews()
        val v = when (newConfiguration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                LayoutInflater.from(context)
                    .inflate(R.layout.wm_view_waiting_room_notification_landscape, this, true)
            }
            else -> {
                LayoutInflater.from(context)
                    .inflate(R.layout.wm_view_waiting_room_notification_portrait, this, true)
            }
        }
        // The title is not saved before rebuilding, because initOthers reapplies it from
        // titleText.
        mWaitingRoomNotificationNoMoreRemind = findViewById(R.id.waitingRoomNotificationNoMoreRemind)
        mWaitingRoomNotificationCheckout = findViewById(R.id.waitingRoomNotificationCheckout)
        if (noMoreRemindText != null) mWaitingRoomNotificationNoMoreRemind?.text = noMoreRemindText
        if (checkoutText != null) mWaitingRoomNotificationCheckout?.text = checkoutText
        updateLayoutParams(newConfiguration.orientation)
        initOthers(v)
    }

    /**
     * Portrait gets 8dp start and end margins, and any other orientation gets 44dp. Nothing
     * changes unless the layout params are MarginLayoutParams.
     */
    private fun updateLayoutParams(orientation:Int) {
        when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                val params = DimenUtil.dp2px(8f)
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    (layoutParams as ViewGroup.MarginLayoutParams).marginStart = params
                    (layoutParams as ViewGroup.MarginLayoutParams).marginEnd = params
                    requestLayout()
                }
            }
            else -> {
                val params = DimenUtil.dp2px(44f)
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    (layoutParams as ViewGroup.MarginLayoutParams).marginStart = params
                    (layoutParams as ViewGroup.MarginLayoutParams).marginEnd = params
                    requestLayout()
                }
            }
        }
    }

    private fun initOthers(v:View) {
        v.findViewById<View>(R.id.waitingRoomNotificationNoMoreRemind)
            .setOnClickListener {
                // Action 0 is sent for the no-more-remind button.
                getViewModel().handle(0)
            }
        v.findViewById<View>(R.id.waitingRoomNotificationCheckout)
            .setOnClickListener {
                // Action 1 and the show block are the same pair fired by a downward swipe.
                getViewModel().handle(1)
                mShowWaitingRoomBlock()
            }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "initOthers titleText=${titleText}", null, "unknown_file", "unknown_method", 0)
        mWaitingRoomNotificationTitle = v.findViewById(R.id.waitingRoomNotificationTitle)
        mWaitingRoomNotificationTitle?.text = titleText
        // Swiping up dismisses the notification, swiping down opens the waiting room
        v.setOnTouchListener(object : OnTouchListener{
            // Returning true for every event keeps the stream coming after ACTION_DOWN, so
            // ACTION_UP arrives. Example: down at y=100, up at y=60 gives 40 > 30 and slides away;
            // up at y=120 gives only 20, so nothing happens.
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    x1 = event.x
                    y1 = event.y
                }
                if (event?.action == MotionEvent.ACTION_UP) {
                    x2 = event.x
                    y2 = event.y
                    if (y1 - y2 > SCROLL_INSTANCE) {
                        dismissSlide()
                    } else if (y2 - y1 > SCROLL_INSTANCE) {
                        getViewModel().handle(1)
                        mShowWaitingRoomBlock()
                    }
                }
                return true
            }
        })
    }

    fun observeShowWaitingRoom(block: () -> Unit) {
        mShowWaitingRoomBlock = block
    }

    @VMProperty(name = 400200)
    fun onUiDataChanged(data: Variant.Map) {
        mWaitingRoomNotificationNoMoreRemind?.text =
            data.getString("waiting_room_no_notification")
        mWaitingRoomNotificationCheckout?.text =
            data.getString("waiting_room_open_waiting_room")
    }


    @VMProperty(name = 400201)
    fun onNotificationVisibilityChanged(map: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, map.toString(), null, "unknown_file", "unknown_method", 0)
        val isVisible: Boolean = map.getBoolean("notification_is_visible")
        val animationType: Int = map.getInt("notification_animation_type")
        // While visible, only type 1 animates and other types change nothing. While hidden, type 2
        // fades, type 3 slides up, and any other type leaves the view as it is.
        if (isVisible) {
            if (animationType == 1) {
                showSlide()
            }
        } else {
            when (animationType) {
                2 -> {
                    dismissFadeOut()
                }
                3-> {
                    dismissSlide()
                }
            }
        }
    }

    @VMProperty(name = 400202)
    fun onWaitingMemberChanged(newTitle: Variant) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, newTitle.toString(), null, "unknown_file", "unknown_method", 0)
        // Stored before the views are touched, so a title that arrives before inflation still
        // shows once initOthers runs.
        titleText = newTitle.asString()
        val spanText1 = titleText.indexOf(" ")
        val spanText2 = titleText.lastIndexOf(" ")
        // With fewer than two spaces the first and last indices are equal (both -1 when there is
        // none), so the plain text is used; for example, "a b" gives 1 and 1.
        if(spanText1 >= spanText2){
            mWaitingRoomNotificationTitle?.text = titleText
        }else{
            val title = newTitle.asString().run {
                SpannableString(this).also {
                    it.setSpan(ForegroundColorSpan(ContextCompat.getColor(context,R.color.wm_b3)), spanText1, spanText2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // For "a bc d", the spaces are at 1 and 4: range [1,4) gets wm_b3, range [0,1)
                    // gets wm_k8 and range [5,6) gets wm_k8.
                    it.setSpan(ForegroundColorSpan(ContextCompat.getColor(context,R.color.wm_k8)), 0, spanText1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    it.setSpan(ForegroundColorSpan(ContextCompat.getColor(context,R.color.wm_k8)), spanText2 + 1, titleText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                }
            }
            mWaitingRoomNotificationTitle?.text = title
        }
    }

    /**
     * Resets alpha because a fade-out leaves it at 0. Slides the top margin from -height up to the
     * resting margin over 150 ms; for example, with height 120 and resting margin 16, it runs from
     * -120 to 16.
     */
    private fun showSlide() {
        alpha = 1f
        val finalMargin = -height
        // Captured only once, so later shows return to the original margin even after dismissSlide
        // left marginTop negative.
        if (initialMargin == -1) {
            initialMargin = marginTop
        }
        val va = ValueAnimator.ofInt(finalMargin, initialMargin)
        va.interpolator = AccelerateInterpolator()
        va.addUpdateListener {
            marginTop = (it.animatedValue as Int)
            visibility = View.VISIBLE
        }
        va.duration = 150L
        va.start()
    }

    /**
     * Changes only alpha and ends GONE, so the margin stays where it was until the next showSlide.
     */
    private fun dismissFadeOut() {
        val va = ValueAnimator.ofFloat(1f, 0f)
        va.interpolator = DecelerateInterpolator()
        va.addUpdateListener {
            alpha = (it.animatedValue as Float)
        }
        va.addListener(object : SimpleAnimatorListener() {
            override fun onAnimationEnd(animation: Animator) {
                visibility = View.GONE
            }
        })
        va.duration = 150L
        va.start()
    }

    /**
     * Animates from wherever the margin is now to -height; for example, from 16 to -120 when the
     * height is 120.
     */
    private fun dismissSlide() {
        val currentMargin = marginTop
        val finalMargin = -height
        val va = ValueAnimator.ofInt(currentMargin, finalMargin)
        va.interpolator = DecelerateInterpolator()
        va.addUpdateListener {
            marginTop = (it.animatedValue as Int)
            // Hides only on the frame that reaches the end value; INVISIBLE keeps the view's
            // layout space, unlike the GONE set by the fade-out.
            if (marginTop == finalMargin) {
                visibility = View.INVISIBLE
            }
        }
        va.duration = 150L
        va.start()
    }

}
