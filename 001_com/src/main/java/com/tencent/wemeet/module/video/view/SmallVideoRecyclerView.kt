/*
 * A RecyclerView that the user can drag around its parent and that, on release, glides to the
 * nearer edge of the parent's padded area. A GestureDetector feeds onDown and onScroll, which
 * track the view's centre in screen coordinates and move the view's layout position. onTouchEvent
 * starts the settle on up or cancel: computeSettleAnimationPosition picks a target, and
 * ValueAnimator callbacks interpolate toward it. A state field moves through INIT, DRAGGING,
 * SETTLING and SETTLED, and decides how outside relayout and immersive calls reposition the view.
 * Top and bottom positions reported from outside define a band that a settled view is docked to or
 * translated into.
 */
package com.tencent.wemeet.module.video.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.ktextensions.offsetToBelow
import com.tencent.wemeet.module.video.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.sqrt

@WemeetModule(name = "video")
class SmallVideoRecyclerView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet) :
    RecyclerView(ctx, attrs), GestureDetector.OnGestureListener, ValueAnimator.AnimatorUpdateListener,
    Animator.AnimatorListener {
    /**
     * Forwards to this class's OnGestureListener methods and receives every event passed to
     * onTouchEvent.
     */
    private val detector = GestureDetector(ctx, this)
    /**
     * Reused for every settle; only animatedFraction is read, as progress from 0 to 1. Its
     * listeners are attached per settle and removed before any cancel.
     */
    private var animator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)

    private val marginRight: Int =
        resources.getDimensionPixelOffset(R.dimen.wm_video_speaker_small_video_margin_right)
    private val marginVertical: Int =
        resources.getDimensionPixelOffset(R.dimen.wm_video_speaker_small_video_margin_vertical)


    /**
     * Both band edges stay 0 until reported, and the band logic in applySettledPosition and
     * computeSettleAnimationPosition is skipped until both are above 0.
     */
    private var topPosition: Float = 0.0f
    private var bottomPosion: Float = 0.0f

    /**
     * Screen bottom of the parent's padded area, written by each settle computation. It stays 0
     * until the first settle and after a configuration change, which keeps the band logic off.
     */
    private var parentGlobalB: Int = 0

    /**
     * Centre of this view in screen coordinates, seeded in onDown and moved by raw pointer deltas.
     */
    private var dragScreenX = 0f // in screen
    private var dragScreenY = 0f // in screen

    /**
     * Settle target as left/top in parent coordinates.
     */
    private var settleLeft = 0 // self left
    private var settleTop = 0 // self top

    /**
     * Pixel vector from the drag centre to the target centre; the animation moves the view along
     * it.
     */
    private var animateVectorX = 0f
    private var animateVectorY = 0f

    /**
     * Left/top in parent coordinates where the drag or animation starts.
     */
    private var dragPositionLeft = 0f // self left
    private var dragPositionTop = 0f // self top

    private var lastRawX = 0f
    private var lastRawY = 0f

    private var state = STATE_INIT

    private var isImmersed = false

    private var tapCallback: Runnable? = null

    /**
     * Stored as magnitudes; the sign is applied where they are used.
     */
    private var topOffset = 0f

    private var bottomOffset = 0f

    /**
     * Records which band edge the last settle snapped to, so applySettledPosition can translate or
     * re-dock accordingly.
     */
    private var dockFlag = DOCK_NONE

    /**
     * Shared output buffer for getGlobalOffset; each call overwrites it, so callers read it right
     * away.
     */
    private val pointBuf = IntArray(2)

    fun setOnTapCallback(cb: Runnable?) {
        tapCallback = cb
    }

    fun onUpdateImmersiveState(enter: Boolean, finished: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "enter = $enter, finished = $finished", null, "unknown_file", "unknown_method", 0)
        // True only when entering and finished; any exit or unfinished step clears it.
        isImmersed = enter && finished
    }

    fun onUpdateImmersiveTop(offset: Float) {
        topOffset = abs(offset)
        // In INIT the signed offset becomes the translation directly. SETTLED re-applies the
        // settled position. The other states only keep the magnitude.
        when (state) {
            STATE_INIT -> {
                translationY = offset
            }
            STATE_SETTLED -> {
                applySettledPosition()
            }
        }
    }

    fun onUpdateImmersiveBottom(offset: Float) {
        bottomOffset = abs(offset)
    }

    private fun offsetToLeft(pos: Int) {
        // Moves horizontally until left equals pos, e.g. left 100 and pos 40 give a shift of -60.
        val delta = pos - left
        if (delta != 0) {
            ViewCompat.offsetLeftAndRight(this, delta)
        }
    }

    private fun offsetToRight(pos: Int) {
        // Same as offsetToLeft, but lines up the right edge.
        val delta = pos - right
        if (delta != 0) {
            ViewCompat.offsetLeftAndRight(this, delta)
        }
    }

    private fun getWidthHalf(view: View) = view.width * 0.5f
    private fun getHeightHalf(view: View) = view.height * 0.5f
    private fun getParentView(view: View) = view.parent as? View
    fun onRelayoutTop(pos: Int) {
        topPosition = pos.toFloat()
        // Repositions the view according to state, so an outside relayout does not leave it where
        // it was before.
        when (state) {
            STATE_INIT -> {
                applyInitPosition(pos)
            }
            STATE_DRAGGING -> {
                computeDragPosition()
                applyDragPosition()
            }
            STATE_SETTLING -> {
                computeSettleAnimationPosition()
                applySettleAnimationPosition()
            }
            STATE_SETTLED -> {
                applySettledPosition()
            }
        }
    }

    fun onRelayoutBottom(pos: Int) {
        bottomPosion = pos.toFloat()
    }

    private fun resetTranslation() {
        translationY = 0f
    }

    private fun applyInitPosition(pos: Int) {
        val parent = getParentView(this) ?: return
        // Places the view below pos plus the vertical margin, with its right edge inset from the
        // parent, e.g. width 1080, paddingRight 0, marginRight 24 gives right 1056.
        offsetToBelow(pos + marginVertical)
        offsetToRight(parent.width - parent.paddingRight - marginRight)
    }

    private fun applyDragPosition() {
        offsetToLeft(dragPositionLeft.toInt())
        offsetToBelow(dragPositionTop.toInt())
    }

    private fun applySettledPosition() {
        // Translation is touched only once the band is known and its bottom lies above the
        // parent's bottom; otherwise only the layout position below is applied.
        if (topPosition > 0f && bottomPosion > 0f && parentGlobalB > bottomPosion) {
            translationY = 0f
            // While immersed, a docked view moves to the parent's top or to parentGlobalB minus
            // its height, and the dock is cleared.
            if (isImmersed) {
                when (dockFlag) {
                    DOCK_TOP -> {
                        settleTop = 0
                    }
                    DOCK_BOTTOM -> {
                        settleTop = parentGlobalB - height
                    }
                }
                dockFlag = DOCK_NONE
            } else {
                when (dockFlag) {
                    DOCK_NONE -> {
                        // Undocked but above the band: shift down to topPosition minus topOffset.
                        if ((settleTop.toFloat() - topPosition) < 0) {
                            translationY = topPosition - topOffset
                        } else if ((settleTop.toFloat() + height) > bottomPosion) {
                            // Pulls the view up by the gap below the band plus bottomOffset, e.g.
                            // parentGlobalB 2000, bottomPosion 1800, bottomOffset 50 give
                            // translationY -150.
                            val bottomLimit = parentGlobalB - bottomPosion - bottomOffset
                            translationY = -bottomLimit
                        }
                    }
                    DOCK_TOP -> {
                        translationY = -topOffset
                    }
                    DOCK_BOTTOM -> {
                        translationY = bottomOffset
                    }
                }
            }
        }
        offsetToLeft(settleLeft)
        offsetToBelow(settleTop)
    }

    /**
     * Linear interpolation: progress 0.5 with animateVectorX 200 moves 100 px from
     * dragPositionLeft.
     */
    private fun getSettleAnimationDestLeft(progress: Float) = dragPositionLeft + animateVectorX * progress
    private fun getSettleAnimationDestTop(progress: Float) = dragPositionTop + animateVectorY * progress

    private fun applySettleAnimationPosition() {
        val progress = animator.animatedFraction
        offsetToLeft(getSettleAnimationDestLeft(progress).toInt())
        offsetToBelow(getSettleAnimationDestTop(progress).toInt())
    }

    private fun getGlobalOffset(offset: IntArray, view: View?) {
        // Falls back to 0,0 so callers still get numbers when there is no view.
        if (view == null) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, null, null, "unknown_file", "unknown_method", 0)
            offset[0] = 0
            offset[1] = 0
        } else {
            view.getLocationOnScreen(offset)
        }
    }

    // compute margin, assume bottomPos >= topPos
    private fun clampRange(pos: Int, topPos: Int, bottomPos: Int, margin: Int, size: Int): Int {
        // The lower bound is raised to the upper bound when the area is too small, so coerceIn
        // gets a valid range. For topPos 0, bottomPos 1000, margin 20 and size 300 the range is
        // 20..680, and pos 900 becomes 680. For bottomPos 300 the result is always 20.
        val top = topPos + margin
        val bottom = Math.max(top, bottomPos - margin - size)
        return pos.coerceIn(top, bottom)
    }

    private fun resolveClampPos(pos: Int, topPos: Int, bottomPos: Int, margin: Int, size: Int): Int {
        // Swaps the bounds so clampRange's assumption holds.
        return if (topPos <= bottomPos) {
            clampRange(pos, topPos, bottomPos, margin, size)
        } else {
            clampRange(pos, bottomPos, topPos, margin, size)
        }
    }

    private fun resolveSettlePos(pos: Int, minPos: Int, maxPos: Int, getSize: () -> Int): Int {
        // Snaps to the nearer edge, and a tie goes to minPos. The max side subtracts the size so
        // the far edge is flush, e.g. min 0, max 1080, pos 700 and size 300 give 780.
        return if (abs(pos - minPos) > abs(pos - maxPos)) {
            maxPos - getSize()
        } else {
            minPos
        }
    }

    private fun computeSettleAnimationPosition() {
        val self = this
        val parent = getParentView(self)
        parent ?: return
        getGlobalOffset(pointBuf, parent)
        val globalLeft = pointBuf[0]
        val globalTop = pointBuf[1]
        val areaL = globalLeft + parent.paddingLeft
        val areaT = globalTop + parent.paddingTop
        val areaR = globalLeft + parent.width - parent.paddingRight
        // Uses parent.height, like the width used for areaR.
        val areaB = globalTop + parent.height - parent.paddingBottom
        // Stored for applySettledPosition's band checks.
        parentGlobalB = areaB

        val w2 = getWidthHalf(self)
        val h2 = getHeightHalf(self)
        // Compares the centre's horizontal distances (to screen x 0 and to areaR) with its
        // vertical ones. The smaller axis snaps and the other is clamped. For centre (100, 900),
        // areaR 1080 and areaB 2000, 100 beats 900, so the view snaps left.
        if (min(dragScreenX, areaR - dragScreenX) < min(dragScreenY, areaB - dragScreenY)) {
            settleLeft = resolveSettlePos(dragScreenX.toInt(), areaL, areaR) { width }
            settleTop = resolveClampPos((dragScreenY - h2).toInt(), areaT, areaB, marginVertical, height)
        } else {
            settleLeft = resolveClampPos((dragScreenX - w2).toInt(), areaL, areaR, 0, width)
            settleTop = resolveSettlePos(dragScreenY.toInt(), areaT, areaB) { height }
        }
        // Converts the screen-based target to parent coordinates.
        settleLeft -= globalLeft
        settleTop -= globalTop
        dockFlag = DOCK_NONE
        // Outside immersion the target is forced inside the known band, and the edge it was forced
        // to is recorded.
        if (!isImmersed && topPosition > 0f && bottomPosion > 0f && areaB > bottomPosion) {
            if ((settleTop.toFloat() - topPosition) < 0) {
                dockFlag = DOCK_TOP
                settleTop = topPosition.toInt()
            } else if ((settleTop.toFloat() + height) > bottomPosion) {
                dockFlag = DOCK_BOTTOM
                settleTop = bottomPosion.toInt() - height
            }
        }
        // Measured between centres, so the start position below is also the centre minus half the
        // size.
        animateVectorX = (settleLeft + globalLeft + w2) - dragScreenX
        animateVectorY = (settleTop + globalTop + h2) - dragScreenY

        dragPositionLeft = dragScreenX - globalLeft - w2
        dragPositionTop = dragScreenY - globalTop - h2
    }

    private fun getSettleAnimationVelocity() =
        Math.min(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels) * 0.5f / ANIMATION_DURATION_HALF_SCREEN_WIDTH

    private fun onSettleAnimationStart() {
        // The state changes first, which clears translation. Listeners are removed before being
        // re-added so none is doubled, and the vector must exist before the duration is derived
        // from it.
        changeState(STATE_SETTLING)

        stopListenAnimator()
        startListenAnimator()
        computeSettleAnimationPosition()
        val distance = sqrt(animateVectorX * animateVectorX + animateVectorY * animateVectorY)
        animator.duration = (distance / getSettleAnimationVelocity()).toLong()
        animator.start()
    }

    private fun onSettleAnimationEnd() {
        changeState(STATE_SETTLED)
        // Keeps the final target so later relayouts in SETTLED re-apply it.
        settleLeft = getSettleAnimationDestLeft(1.0f).toInt()
        settleTop = getSettleAnimationDestTop(1.0f).toInt()
    }

    private fun changeState(dest: Int) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "state => $state->$dest", null, "unknown_file", "unknown_method", 0)
        state = dest
        // Every transition clears translationY, so an immersive translation lasts only within one
        // state.
        resetTranslation()
    }

    private fun startListenAnimator() {
        animator.addListener(this)
        animator.addUpdateListener(this)
    }

    private fun stopListenAnimator() {
        animator.removeAllListeners()
        animator.removeAllUpdateListeners()
    }

    private fun cancelAnimatorForced() {
        // Listeners go first so that cancel's end callback does not reach onAnimationEnd and mark
        // the view SETTLED.
        stopListenAnimator()
        animator.cancel()
    }

    private fun doResetState() {
        changeState(STATE_INIT)
        cancelAnimatorForced()
    }

    private fun isUpOrCancelEvent(event: MotionEvent) =
        event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        // RecyclerView's own touch handling is not invoked here; the detector's result is
        // returned.
        val rc = detector.onTouchEvent(e)
        // settle the view once a drag gesture is released or cancelled
        if (state == STATE_DRAGGING || state == STATE_SETTLING) {
            // An up during SETTLING, e.g. after a tap that cancelled the animation in onDown,
            // restarts the settle from the current centre.
            if (e?.let { isUpOrCancelEvent(it) } == true) {
                onSettleAnimationStart()
            }
        }
        return rc
    }

    override fun onSingleTapUp(e: MotionEvent?): Boolean {
        tapCallback?.run()
        return false
    }

    override fun onDown(e: MotionEvent): Boolean {
        // Keeps the parent from taking over the gesture, stops any settle midway and re-reads the
        // centre from the view's real screen place. Returning true keeps scroll events coming.
        parent.requestDisallowInterceptTouchEvent(true)
        cancelAnimatorForced()
        getGlobalOffset(pointBuf, this)
        dragScreenX = pointBuf[0].toFloat() + getWidthHalf(this)
        dragScreenY = pointBuf[1].toFloat() + getHeightHalf(this)
        lastRawX = e.rawX
        lastRawY = e.rawY
        return true
    }

    private fun computeDragPosition() {
        getGlobalOffset(pointBuf, getParentView(this))
        // Converts the screen centre to a top-left in parent coordinates.
        dragPositionLeft = dragScreenX - pointBuf[0] - getWidthHalf(this)
        dragPositionTop = dragScreenY - pointBuf[1] - getHeightHalf(this)
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
        e2 ?: kotlin.run {
            LoggerHolder.log(1, LogTag.DEFAULT.name, null, null, "unknown_file", "unknown_method", 0)
            return false
        }
        // The first scroll of a gesture enters DRAGGING, which clears translation, and rebases the
        // start position.
        if (state != STATE_DRAGGING) {
            changeState(STATE_DRAGGING)
            computeDragPosition()
        }
        val curX = e2.rawX
        val curY = e2.rawY
        // Uses raw screen deltas from the last event rather than distanceX/Y, so the view tracks
        // the finger even as it moves.
        val deltaX = curX - lastRawX
        val deltaY = curY - lastRawY
        lastRawX = curX
        lastRawY = curY
        dragScreenX += deltaX
        dragScreenY += deltaY
        dragPositionLeft += deltaX
        dragPositionTop += deltaY
        applyDragPosition()
        return false
    }

    override fun onShowPress(e: MotionEvent?) {

    }

    override fun onLongPress(e: MotionEvent?) {

    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
        // Release is handled by onTouchEvent, so a fling adds no momentum.
        return false
    }

    override fun onAnimationEnd(animtation: Animator?) {
        // Only reached when the settle runs to completion, since listeners are removed before any
        // cancel.
        onSettleAnimationEnd()
    }

    override fun onAnimationUpdate(animation: ValueAnimator?) {
        applySettleAnimationPosition()
    }

    override fun onAnimationCancel(animtation: Animator?) {

    }

    override fun onAnimationRepeat(animtation: Animator?) {

    }

    override fun onAnimationStart(animtation: Animator?) {

    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Clears the band values and the dock, so settled docking stays off until they are
        // reported again.
        doResetState()
        parentGlobalB = 0
        topPosition = 0f
        topOffset = 0f
        bottomPosion = 0f
        bottomOffset = 0f
        dockFlag = DOCK_NONE
    }

    companion object {
        private const val STATE_INIT = 0
        private const val STATE_DRAGGING = 1
        private const val STATE_SETTLING = 2
        private const val STATE_SETTLED = 3

        /**
         * Milliseconds to travel half the shorter screen side.
         */
        private const val ANIMATION_DURATION_HALF_SCREEN_WIDTH = 300

        private const val DOCK_NONE = 0
        private const val DOCK_TOP = 1
        private const val DOCK_BOTTOM = 2
    }
}
