/*
 * Drives a draggable floating image button that opens the filter page when tapped and snaps to the
 * nearest side edge after a drag. inject stores the view and session, places the button by calling
 * initShowFloatBtn, and installs a touch listener. The listener sends ACTION_DOWN to downFloatBtn,
 * later ACTION_MOVE events to moveFloatBtn, and the release either to cancelMoveFloatBtn or to
 * clickFloatBtn. Screen sizes and the valid vertical range are cached at init and read by every
 * later position calculation. Once a snap animation ends, the resting position is saved through
 * KvImUtils, and the next init reads it back.
 */
package com.sysarix.kuasheng.im.ui.chat.ui.atfilter

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.utils.KvImUtils

class AtFloatHelper {
    companion object {
        private const val TAG = "AtFloatHelper"
    }

    /**
     * Set only by inject. The snap animation's end listener reads it, so inject must run before
     * any drag ends.
     */
    lateinit var floatIv:ImageView
    private var sessionId = 0L
    private var sessionType = 0

    //screen metrics and valid vertical range
    private var sScreenWidth = 0
    private var sScreenHeight = 0
    private var sExpansionWidth = 0
    private var sValidMaxHeight = 0
    private var sValidMinHeight = 0

    //touch tracking
    private var mFilterAtFloatBtnMoveRawY = 0f
    private var touchDownX = 0f
    private var touchDownY = 0f
    private var btnDownTranslationX = 0f
    private var btnDownTranslationY = 0f

    //touch states
    private val FILTER_AT_FLOAT_BTN_STATE_NONE = 0
    private val FILTER_AT_FLOAT_BTN_STATE_DOWN = 0
    private val FILTER_AT_FLOAT_BTN_STATE_MOVE = 1
    private val FILTER_AT_FLOAT_BTN_STATE_UP = 2
    private var mFilterAtFloatBtnState = FILTER_AT_FLOAT_BTN_STATE_NONE

    //button states
    private val BTN_STATE_IDLE = 0
    private val BTN_STATE_CLICK = 1
    private val BTN_STATE_MOVE = 2
    private var btnState = BTN_STATE_IDLE

    /**
     * Fixed 62dp height. It is used only to lift the default Y position above the bottom edge.
     */
    private var sFloatBtnHeight = CommonHelper.dp2px(62f)

    //Animation
    private val ANIMATION_DURATION = 300L
    private val ANIMATION_DURATION_PLUS = ANIMATION_DURATION + 100

    /**
     * The ACTION_MOVE branch uses this check. While it returns true, drags are ignored and the
     * button stays where it is.
     */
    fun isBtnStateClick() : Boolean{
        return btnState == BTN_STATE_CLICK
    }

    //region initFloatBtn
    fun initShowFloatBtn(floatView:ImageView) {
        // Fills sExpansionWidth only once, the first time it is below 1, so later inits keep the
        // stored value.
        if (sExpansionWidth < 1) {
            sExpansionWidth = CommonHelper.dp2px(46f)
        }

        sScreenWidth = CommonHelper.getScreenWidth()
        sScreenHeight = CommonHelper.getScreenHeight()

        // The valid band runs from 40dp down to 200dp above the bottom. At density 3 on a 2340px
        // screen that is 120 to 1740px. cancelMoveFloatBtn clamps Y into this band.
        sValidMinHeight =
            CommonHelper.dp2px(40f)
        sValidMaxHeight =
            sScreenHeight - CommonHelper.dp2px(200f)


        //1. translationX translationY init
        val position : IntArray? = KvImUtils.getFloatPosition()
        val translationX : Int
        val translationY: Int

        // A saved position is used as is, without clamping, so its two values are applied
        // directly.
        if(position != null) {
            //1.1 saved position
            translationX = position[0]
            translationY = position[1]

        }else {
            //1.2 default position at the right edge
            translationX = getTranslationX(false)
            // For example, on a 2340px screen at density 3: 2340 - 450 - 186 = 1704px.
            translationY = sScreenHeight - CommonHelper.dp2px(150f) - getFloatBtnHeight()
        }

        //2. show the round click icon
        showRoundFloatBtnMenu(floatView)
        //3. apply position
        floatView.translationX = translationX.toFloat()
        floatView.translationY = translationY.toFloat()
    }

    /**
     * This must be called before any touch or animation so that floatIv, the session values and
     * the screen metrics are ready.
     */
    fun inject(floatIv: ImageView, sessionId:Long, sessionType: Int) {
        this.floatIv = floatIv
        this.sessionId = sessionId
        this.sessionType = sessionType
        initShowFloatBtn(floatIv)

        // The listener returns true for every event, so the view consumes the whole gesture and
        // ordinary click listeners never receive it.
        floatIv.setOnTouchListener( object :View.OnTouchListener {
            override fun onTouch(v: View?, motionEvent: MotionEvent): Boolean {
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN
                    -> {
                        // Clearing the last rawY makes the first ACTION_MOVE only record a
                        // baseline, so the button does not jump on the first move event.
                        mFilterAtFloatBtnMoveRawY = 0f
                        mFilterAtFloatBtnState = FILTER_AT_FLOAT_BTN_STATE_DOWN
                        downFloatBtn(floatIv,motionEvent)
                    }

                    MotionEvent.ACTION_MOVE ->{
                        //If the button is in click state, do not slide it.
                        if(isBtnStateClick()) {
                            return true
                        }
                        if(mFilterAtFloatBtnMoveRawY == 0f) {
                            mFilterAtFloatBtnMoveRawY = motionEvent.rawY
                            return true
                        }
                        // Only a change in rawY counts as a move. A move event whose rawY equals
                        // the last one neither moves the button nor marks the gesture as a drag.
                        if(mFilterAtFloatBtnMoveRawY != motionEvent.rawY) {
                            mFilterAtFloatBtnMoveRawY = motionEvent.rawY
                            mFilterAtFloatBtnState = FILTER_AT_FLOAT_BTN_STATE_MOVE

                            moveFloatBtn(floatIv,motionEvent)
                        }
                    }

                    MotionEvent.ACTION_UP
                    ,MotionEvent.ACTION_CANCEL
                    ,MotionEvent.ACTION_OUTSIDE
                    -> {
                        // A release counts as a click unless a move actually happened or the touch
                        // was cancelled. DOWN and
                        // NONE share the value 0, so a tap that never moved always opens the
                        // filter page.
                        if(mFilterAtFloatBtnState == FILTER_AT_FLOAT_BTN_STATE_MOVE) {
                            // Only a confirmed drag snaps back and saves its position. ACTION_UP
                            // and ACTION_OUTSIDE without a drag are treated as a tap, and
                            // ACTION_CANCEL without a drag does nothing.
                            cancelMoveFloatBtn(floatIv)
                        }else if(motionEvent.action != MotionEvent.ACTION_CANCEL){
                            clickFloatBtn()
                        }
                        mFilterAtFloatBtnState = FILTER_AT_FLOAT_BTN_STATE_UP
                    }
                }
                return true
            }
        })
    }

    private fun clickFloatBtn() {
        // Rapid repeat taps are dropped, so only one filter page opens for them.
        if(ViewClickUtil.isFastDoubleClick(floatIv)) {
            return
        }
            FilterAtFragment.jumpFilterAtPage(floatIv.context , sessionId, sessionType)
    }

    /**
     * The new position is the translation stored at touch-down plus the finger's raw offset since
     * then. Because of this, the button keeps its grab point under the finger instead of centering
     * on it.
     */
    fun moveFloatBtn(floatView:ImageView?, touchEvent: MotionEvent) {
        if (floatView == null) {
            return
        }

        btnState = BTN_STATE_MOVE
        floatView?.setImageResource(R.mipmap.team_message_float_round_move)

        //3. TranslationX follows the finger, limited by the edge margin
        val newTranslationX = btnDownTranslationX + (touchEvent.rawX - touchDownX)

        // The side is chosen from the view's current screen X against half the screen width. The
        // side can therefore change in the middle of a drag once the button crosses the middle.
        val alignLeft = isFloatViewAlignLeft(floatView!!)
        val oldTranslationX = getTranslationX(alignLeft)

        val finalTranslationX: Float
        //For a left-leaning Float, the left edge of the image is not allowed to exceed the screen.
        if (alignLeft) {
            // On the left side the resting X is a lower bound. With 36px as the limit, an X of 10
            // becomes 36.
            finalTranslationX =
                if (newTranslationX < oldTranslationX) oldTranslationX.toFloat() else newTranslationX
        } else {//For a right-leaning Float, the right edge of the image is not allowed to exceed the screen.
            // On the right side the resting X is an upper bound. For a 1080px screen at density 3
            // the limit is 1080 - 138 - 36 = 906, so an X of 950 becomes 906.
            finalTranslationX =
                if (newTranslationX > oldTranslationX) oldTranslationX.toFloat() else newTranslationX
        }

        floatView?.translationX = finalTranslationX
        //4. TranslationY follows the finger
        floatView?.translationY = btnDownTranslationY + (touchEvent.rawY - touchDownY)
        KyLog.dt("TeamMessageFilterFloat", "moveFloatBtn newTranslationX = $finalTranslationX")
    }

    /**
     * Records where the finger and the view started. moveFloatBtn computes every offset from these
     * values.
     */
    fun downFloatBtn(floatView:ImageView, touchEvent: MotionEvent) {
        touchDownX = touchEvent.rawX
        touchDownY = touchEvent.rawY
        btnDownTranslationX = floatView.translationX
        btnDownTranslationY = floatView.translationY
        KyLog.dt(
            "TeamMessageFilterFloat",
            "downFloatBtn translationX = $touchDownX, translationY = $touchDownY"
        )
    }

    /*
    Snaps the button back to the nearest edge after a drag and saves its position.
     */
    fun cancelMoveFloatBtn(floatView:ImageView?) {
        if(floatView == null) {
            return
        }

        //cancelMoveFloatBtn Animation
        val animatorSet: AnimatorSet
        val animators: MutableList<Animator> = ArrayList()

        // The side is decided from where the drag left the view, so the button snaps to whichever
        // half of the screen holds its left edge.
        val alignLeft:Boolean? = floatView?.let { isFloatViewAlignLeft(it) }
        val oldTranslationX:Int = floatView.translationX.toInt()
        val newTranslationX:Int = getTranslationX(alignLeft!!)

        val translationXAnimator = ObjectAnimator.ofFloat(
            floatView,
            "translationX",
            oldTranslationX.toFloat(),
            newTranslationX.toFloat()
        )
        animators.add(translationXAnimator)


        var translationYAnimator: ObjectAnimator? = null
        //4. TranslationY
        val oldTranslationY = floatView?.translationY
        //clamp Y into the valid range; 0 means it is already inside
        val validTranslationY =
            if (oldTranslationY!! < sValidMinHeight) sValidMinHeight.toFloat() else if (oldTranslationY > sValidMaxHeight) sValidMaxHeight.toFloat() else 0f
        // The Y animator is added only when Y is outside the band. For example, Y = 20 animates to
        // 120, Y = 1800 animates to 1740, and Y = 900 stays where it is.
        if (validTranslationY > 0) {
            translationYAnimator =
                ObjectAnimator.ofFloat(floatView, "translationY", oldTranslationY, validTranslationY)
            animators.add(translationYAnimator)
        }

        animatorSet = AnimatorSet()
        animatorSet.playTogether(animators)
        animatorSet.duration = ANIMATION_DURATION
        // The icon reset and the position save happen only in onAnimationEnd, so the stored
        // position is the one reached after the snap.
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                KyLog.dt("TeamMessageFilterFloat",
                    "cancelMoveFloatBtn newTranslationX = " + newTranslationX + ", oldTranslationX = " + oldTranslationX + ", alignLeft = " + alignLeft)
                showRoundFloatBtnMenu(floatView)
                KvImUtils.saveFloatPosition(floatIv.translationX.toInt(), floatIv.translationY.toInt())
            }

            override fun onAnimationCancel(animator: Animator) { }
            override fun onAnimationRepeat(animator: Animator) { }
        })
        animatorSet.start()
    }

    /**
     * Sets btnState to idle and shows the round click icon. Both init and the end of a snap use
     * this method.
     */
    fun showRoundFloatBtnMenu(floatView:ImageView?) {
        if(floatView == null) {
            return
        }
        btnState = BTN_STATE_IDLE
        floatView?.setImageResource(R.mipmap.team_message_float_round_click)
    }

    //endregion

    //region initFloatBtn Helper

    private fun getFloatBtnHeight():Int  {
        return sFloatBtnHeight
    }

    /*
    Resting X: 12dp from the left edge, or 12dp from the right edge minus the button width.
     */
    private fun getTranslationX(alignLeft : Boolean) : Int {
        return if (alignLeft) CommonHelper.dp2px(12f) else sScreenWidth - sExpansionWidth - CommonHelper.dp2px(12f)
    }

    /**
     * Returns the on-screen Y of the view's parent, not the height of the button.
     */
    private fun calculateFloatBtnHeight(floatView:View):Int {
        return getFloatBtnLocationOnScreen(floatView)[1]
    }

    /*
    Screen location of the view's parent.
     */
    private fun getFloatBtnLocationOnScreen(floatView:View):IntArray {
        val parent = floatView.parent
        val location = IntArray(2)

        // If the parent is not a View, the array stays at 0,0.
        if (parent is View) {
            (parent as View).getLocationOnScreen(location)
        }
        return location
    }

    /*
    Whether the view sits in the left half of the screen.
     */
    private fun isFloatViewAlignLeft(floatView:View):Boolean {
        val location = IntArray(2)
        floatView.getLocationOnScreen(location)
        // For example, on a 1080px screen any X below 540 counts as left.
        return location[0] < sScreenWidth / 2
    }

    //endregion
}
