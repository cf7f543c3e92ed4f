/*
 * Provides a floating video tile that the user drags around inside its parent; on release, it
 * animates to the nearest parent edge. All touches go through a GestureDetector. onDown records
 * the tile's screen center, onScroll moves it, and an up or cancel event starts a ValueAnimator
 * whose frames move the view along the vector from computeSettleAnimationPosition. A four-value
 * state (init, dragging, settling, settled) decides how relayout and immersive callbacks from
 * InMeetingSmallVideoProvider reposition the tile. Every state change clears translationY. The top
 * and bottom bar positions and offsets are shared fields, so a settled tile can stay clear of the
 * bars and follow their immersive animation.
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
import android.widget.RelativeLayout

import androidx.core.view.ViewCompat

import com.tencent.wemeet.ktextensions.offsetToBelow
import com.tencent.wemeet.module.provider.InMeetingSmallVideoProvider
import com.tencent.wemeet.module.video.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

abstract class SmallVideoBaseView : RelativeLayout, GestureDetector.OnGestureListener,
    ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener,
    InMeetingSmallVideoProvider {

    companion object {
        /**
         * In the init state, the tile sits at its default spot and translationY follows the top
         * immersive offset.
         */
        private const val STATE_INIT = 0
        private const val STATE_DRAGGING = 1
        private const val STATE_SETTLING = 2
        private const val STATE_SETTLED = 3

        /**
         * This is the time in milliseconds to travel half the shorter screen side;
         * getSettleAnimationVelocity turns it into a speed.
         */
        private const val ANIMATION_DURATION_HALF_SCREEN_WIDTH = 300

        /**
         * These values record which bar a settled tile was pushed against, so applySettledPosition
         * can keep it there.
         */
        private const val DOCK_NONE = 0
        private const val DOCK_TOP = 1
        private const val DOCK_BOTTOM = 2

        /**
         * Clamps pos into [low + margin, high - margin - size]; if that range is empty, max is
         * raised to min, so the result is min. Example: low 0, high 1000, margin 20, size 200
         * gives 20..780, so pos 900 becomes 780.
         */
        private fun resolveClampPosDoRun(
            pos: Int,
            low: Int,
            high: Int,
            margin: Int,
            size: Int
        ): Int {
            val min = low + margin
            val max = high - margin - size
            return pos.coerceIn(min, max.coerceAtLeast(min))
        }

        private fun MotionEvent.isUpOrCancelEvent() =
            actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL
    }

    /**
     * The detector receives every touch from onTouchEvent and reports back to this view as its
     * listener.
     */
    private val detector = GestureDetector(context, this)

    private var state = STATE_INIT

    private var dockFlag: Int = DOCK_NONE

    /**
     * Holds the screen y of the parent's inner bottom, set in computeSettleAnimationPosition. It
     * stays zero until the first settle and after a configuration change, which turns off bar
     * avoidance in applySettledPosition.
     */
    private var parentGlobalB = 0

    /**
     * A single 0-to-1 animator is reused for every settle; only its animatedFraction is read.
     */
    private var animator = ValueAnimator.ofFloat(0f, 1f)

    /**
     * Screen coordinates of the tile's center while dragging.
     */
    private var dragScreenX = 0f
    private var dragScreenY = 0f

    /**
     * Left and top in parent coordinates that match the dragged center; they are also the start
     * point of the settle animation.
     */
    private var dragPositionLeft = 0f
    private var dragPositionTop = 0f

    /**
     * The previous raw pointer position, used to turn each scroll event into a delta.
     */
    private var lastRawX = 0f
    private var lastRawY = 0f

    /**
     * The offset from the dragged center to the settled center; at fraction p, the position is
     * dragPosition plus this vector times p.
     */
    private var animateVectorX = 0f
    private var animateVectorY = 0f

    /**
     * The final left and top in parent coordinates once settling ends.
     */
    private var settleLeft = 0
    private var settleTop = 0

    private val marginRight: Int

    protected var marginVertical: Int

    /**
     * topPosition and bottomPosion are the bar edges reported by relayout callbacks; the offsets
     * are absolute immersive shifts.
     */
    private var topPosition = 0f
    private var topOffset = 0f
    private var bottomPosion = 0f
    private var bottomOffset = 0f
    private var isImmersed = false

    /**
     * The last immersive offsets are stored here so onLayout can replay them.
     */
    private var animationTopProgress = 0.0f
    private var animationBottomProgress = 0.0f
    private var animationTopOffset = 0.0f
    private var animationBottomOffset = 0.0f
    private var positionTopViews = 0

    /**
     * A scratch buffer for getLocationOnScreen shared by several methods, so each read must
     * directly follow the fill it depends on.
     */
    private val pointBuf = IntArray(2)

    /**
     * Runs on a single tap, before onClickEvent.
     */
    private var tapCallback: Runnable? = null

    override fun setOnTapCallback(cb: Runnable?) {
        tapCallback = cb
    }

    open fun onClickEvent() {
    }

    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        style: Int = 0
    ) : super(context, attrs, style) {
        marginRight =
            resources.getDimensionPixelOffset(R.dimen.wm_video_speaker_small_video_margin_right)
        marginVertical =
            resources.getDimensionPixelOffset(R.dimen.wm_video_speaker_small_video_margin_vertical)
    }


    /**
     * layout() has just set this view's frame from the parent's layout params, which drops shifts
     * made with offsetLeftAndRight. Replaying the last top position and immersive offsets puts the
     * tile back.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        onRelayoutTop(positionTopViews)
        onUpdateImmersiveTop(animationTopOffset)
        onUpdateImmersiveBottom(animationBottomOffset)
    }


    fun onUpdateImmersiveState(enter: Boolean, finished: Boolean) {
        // Counts as immersed only once entering has finished; while the transition runs, the bars
        // are still treated as present.
        isImmersed = enter && finished
    }

    fun onUpdateImmersiveTop(offset: Float) {
        topOffset = Math.abs(offset)
        // An initial tile rides with the top bar through translation; a settled tile recomputes
        // its bar handling.
        if (STATE_INIT == state) {
            translationY = offset
        } else if (STATE_SETTLED == state) {
            applySettledPosition()
        }
    }

    fun onUpdateImmersiveBottom(offset: Float) {
        bottomOffset = Math.abs(offset)
    }

    /**
     * Shifts horizontally without a new layout so that left equals pos; offsetToRight does the
     * same for right.
     */
    private fun offsetToLeft(pos: Int) {
        val off = pos - left
        if (off != 0) {
            ViewCompat.offsetLeftAndRight(this, off)
        }
    }

    private fun offsetToRight(pos: Int) {
        val off = pos - right
        if (off != 0) {
            ViewCompat.offsetLeftAndRight(this, off)
        }
    }

    private fun View.getWidthHalf(): Float = 0.5f * width
    private fun View.getHeightHalf(): Float = 0.5f * height

    private fun View.getParentView(): View? = parent as? View

    fun onRelayoutTop(pos: Int) {
        topPosition = pos.toFloat()
        // Each state repositions from its own data, so a top-bar move never snaps a dragged or
        // settling tile back to the default spot.
        when (state) {
            STATE_INIT -> {
                applyInitPosition(pos)
            }
            STATE_SETTLING -> {
                computeSettleAnimationPosition()
                applySettleAnimationPosition()
            }
            STATE_DRAGGING -> {
                computeDragPosition()
                applyDragPosition()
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

    /**
     * Places the tile below pos plus marginVertical with its right edge inset by marginRight.
     * Example: parent width 1080, no padding, margin 24 gives right 1056. Without a parent,
     * nothing moves.
     */
    private fun applyInitPosition(pos: Int) {
        getParentView()?.let { pv ->
            offsetToBelow(pos + marginVertical)
            offsetToRight(pv.width - pv.paddingRight - marginRight)
        } ?: Unit
    }

    /**
     * A hook that subclasses can override; it runs before each drag move is applied.
     */
    protected open fun onDragPosition() {
    }

    private fun applyDragPosition() {
        onDragPosition()
        offsetToLeft(dragPositionLeft.toInt())
        offsetToBelow(dragPositionTop.toInt())
    }

    private fun applySettledPosition() {
        // Bar handling runs only when both bar positions are known and the parent reaches below
        // the bottom bar.
        if (topPosition > 0.0f && bottomPosion > 0.0f && parentGlobalB > bottomPosion) {
            translationY = 0f
            // With the bars hidden, a tile docked to a bar jumps to the parent's edge once;
            // clearing dockFlag keeps later calls from repeating it.
            if (isImmersed) {
                when (dockFlag) {
                    DOCK_TOP -> {
                        settleTop = 0
                    }
                    DOCK_BOTTOM -> {
                        settleTop = parentGlobalB - height
                    }
                    else -> {
                    }
                }
                dockFlag = DOCK_NONE
            } else {
                // With the bars visible, a docked tile follows its bar through translation, and an
                // undocked tile overlapping a bar is translated by that bar's offset.
                when (dockFlag) {
                    DOCK_TOP -> {
                        translationY = -topOffset
                    }
                    DOCK_BOTTOM -> {
                        translationY = bottomOffset
                    }
                    else -> {
                        if (0f > (settleTop - topPosition)) {
                            translationY = topPosition - topOffset
                        } else if ((settleTop + height).toFloat() > bottomPosion) {
                            translationY = -(parentGlobalB - bottomPosion - bottomOffset)
                        }
                    }
                }
            }
        }
        // The settled coordinates are applied in every case; bar handling only adds translation or
        // changes settleTop first.
        offsetToLeft(settleLeft)
        offsetToBelow(settleTop)
    }

    /**
     * Linear interpolation. Example: dragPositionLeft 100, vector 500, progress 0.4 gives 300.
     */
    private fun getSettleAnimationDestLeft(progress: Float) =
        dragPositionLeft + animateVectorX * progress

    private fun getSettleAnimationDestTop(progress: Float) =
        dragPositionTop + animateVectorY * progress

    private fun applySettleAnimationPosition() {
        val progress = animator.animatedFraction
        offsetToLeft(getSettleAnimationDestLeft(progress).toInt())
        offsetToBelow(getSettleAnimationDestTop(progress).toInt())
    }

    /**
     * Writes the screen location into ret; for a null view, it logs and writes 0, 0.
     */
    private fun View?.getGlobalOffset(ret: IntArray) {
        this?.getLocationOnScreen(ret) ?: run {
            LoggerHolder.log(1, LogTag.DEFAULT.name, null, null, "unknown_file", "unknown_method", 0)
            ret[0] = 0
            ret[1] = 0
        }
    }

    /**
     * Accepts the two edges in either order by swapping them before clamping.
     */
    private fun resolveClampPos(pos: Int, edgeA: Int, edgeB: Int, margin: Int, size: Int): Int =
        if (edgeA <= edgeB) resolveClampPosDoRun(
            pos,
            edgeA,
            edgeB,
            margin,
            size
        ) else resolveClampPosDoRun(pos, edgeB, edgeA, margin, size)

    /**
     * Returns the nearer edge, aligning the far side to edgeB; ties go to edgeA, and size is
     * evaluated only for edgeB. Example: pos 700, edges 0 and 1080, width 200 gives 880.
     */
    private inline fun resolveSettlePos(
        pos: Int,
        edgeA: Int,
        edgeB: Int,
        size: () -> Int
    ): Int =
        if (Math.abs(pos - edgeA) > Math.abs(pos - edgeB)) edgeB - size() else edgeA

    // Snaps to the nearer edge of the parent; when not immersed, keeps the view
    // between the top and bottom bars and remembers which one it docked against.
    private fun computeSettleAnimationPosition() {
        // Fills pointBuf with the parent's screen offset; without a parent, the previous settle
        // values stay unchanged.
        val pv = getParentView()?.let { pv -> this.pointBuf.also { pv.getGlobalOffset(it) }; pv } ?: return
        val offsetX = pointBuf[0]
        val offsetY = pointBuf[1]
        // These are screen coordinates of the parent's inner edges; parentGlobalB is saved for
        // applySettledPosition.
        val paddingLeft = offsetX + pv.paddingLeft
        val paddingTop = offsetY + pv.paddingTop
        val paddingRight = pv.width + offsetX - pv.paddingRight
        parentGlobalB = this.pointBuf[1] + pv.height - pv.paddingBottom

        val alignSizeX = getWidthHalf()
        val alignSizeY = getHeightHalf()

        // Snaps along the axis where the center is closer to a side. Example: center (900, 1200)
        // with inner right 1080 and bottom 2000 compares 180 with 800, so it snaps horizontally,
        // to left 880 for a 200-wide tile.
        if (Math.min(
                dragScreenX,
                paddingRight - dragScreenX
            ) < Math.min(dragScreenY, parentGlobalB - dragScreenY)
        ) {
            val dragXInt = dragScreenX.toInt()
            settleLeft = resolveSettlePos(dragXInt, paddingLeft, paddingRight) { width }
            settleTop =
                resolveClampPos(
                    (dragScreenY - alignSizeY).toInt(),
                    paddingTop,
                    parentGlobalB,
                    marginVertical,
                    height
                )
        } else {
            // A vertical snap clamps left with no margin, while a horizontal snap clamps top with
            // marginVertical.
            settleLeft =
                resolveClampPos(
                    (dragScreenX - alignSizeX).toInt(),
                    paddingLeft,
                    paddingRight,
                    0,
                    width
                )
            val dragYInt = dragScreenY.toInt()
            settleTop = resolveSettlePos(dragYInt, paddingTop, parentGlobalB) { height }
        }

        // Converts from screen coordinates to parent coordinates, matching what offsetToLeft and
        // offsetToBelow expect.
        settleLeft -= offsetX
        settleTop -= offsetY

        dockFlag = DOCK_NONE
        if (!isImmersed) {
            if (topPosition > 0.0f && bottomPosion > 0.0f && parentGlobalB > bottomPosion) {
                // Example: topPosition 150 and settleTop 80 set DOCK_TOP and move settleTop to
                // 150.
                if (0f > (settleTop - topPosition)) {
                    dockFlag = DOCK_TOP
                    settleTop = topPosition.toInt()
                } else if ((settleTop + height).toFloat() > bottomPosion) {
                    dockFlag = DOCK_BOTTOM
                    settleTop = bottomPosion.toInt() - height
                }
            }
        }

        // The vector runs from the current center to the settled center in screen coordinates.
        // Recomputing dragPosition from the center makes the animation start where the finger left
        // the tile.
        animateVectorX = (settleLeft + offsetX + alignSizeX) - dragScreenX
        animateVectorY = (settleTop + offsetY + alignSizeY) - dragScreenY
        dragPositionLeft = dragScreenX - offsetX - alignSizeX
        dragPositionTop = dragScreenY - offsetY - alignSizeY
    }

    /**
     * Pixels per millisecond. Example: a 1080x2340 display gives 540 / 300 = 1.8.
     */
    private fun getSettleAnimationVelocity(): Float {
        return Math.min(
            resources.displayMetrics.widthPixels,
            resources.displayMetrics.heightPixels
        ) * 0.5f / ANIMATION_DURATION_HALF_SCREEN_WIDTH
    }

    /**
     * Old listeners are removed before new ones are added, so each frame is handled once. Duration
     * is distance over velocity: 900 px at 1.8 gives 500 ms, and zero distance gives zero.
     */
    private fun onSettleAnimationStart() {
        changeState(STATE_SETTLING)
        stopListenAnimator()
        startListenAnimator()
        computeSettleAnimationPosition()
        val distance = Math.hypot(
            animateVectorX.toDouble(),
            animateVectorY.toDouble()
        ).toFloat()
        val duration = distance / getSettleAnimationVelocity()
        animator.run {
            setDuration(duration.toLong())
            start()
        }
    }

    /**
     * Uses fraction 1, so the stored settle position equals the animation's last frame.
     */
    private fun onSettleAnimationEnd() {
        changeState(STATE_SETTLED)
        settleLeft = getSettleAnimationDestLeft(1f).toInt()
        settleTop = getSettleAnimationDestTop(1f).toInt()
    }

    /**
     * Clearing translationY on every transition keeps an immersive shift from one state from
     * adding to the next state's offsets.
     */
    private fun changeState(dest: Int) {
        state = dest
        resetTranslation()
    }

    private fun startListenAnimator() {
        animator.run {
            addListener(this@SmallVideoBaseView)
            addUpdateListener(this@SmallVideoBaseView)
        }
    }

    private fun stopListenAnimator() {
        animator.run {
            removeAllListeners()
            removeAllUpdateListeners()
        }
    }

    /**
     * Listeners are detached before cancel so that the cancel's end callback does not mark the
     * tile settled.
     */
    private fun cancelAnimatorForced() {
        stopListenAnimator()
        animator.cancel()
    }

    private fun doResetState() {
        changeState(STATE_INIT)
        cancelAnimatorForced()
    }


    override fun onTouchEvent(e: MotionEvent?): Boolean {
        val result = detector.onTouchEvent(e)
        // Only a drag, or a tap that interrupts a settle, triggers settling; a plain tap in the
        // init or settled state leaves the tile in place.
        if ((state == STATE_DRAGGING || state == STATE_SETTLING) && e?.isUpOrCancelEvent() == true) {
            onSettleAnimationStart()
        }
        return result
    }

    override fun onSingleTapUp(e: MotionEvent?): Boolean {
        tapCallback?.run()
        onClickEvent()
        // Returning false leaves the event unconsumed; onTouchEvent still returns the detector's
        // overall result.
        return false
    }

    override fun onDown(e: MotionEvent): Boolean {
        // Stops ancestors from intercepting the drag, halts any running settle, and records the
        // tile's current screen center. Returning true keeps the detector reporting this gesture.
        parent.requestDisallowInterceptTouchEvent(true)

        cancelAnimatorForced()

        this.pointBuf.also { getGlobalOffset(it) }
        dragScreenX = pointBuf[0] + getWidthHalf()
        dragScreenY = pointBuf[1] + getHeightHalf()

        lastRawX = e.rawX
        lastRawY = e.rawY
        return true
    }

    /**
     * Converts the screen-space center into the left and top in parent coordinates.
     */
    private fun computeDragPosition() {
        getParentView().getGlobalOffset(this.pointBuf)
        dragPositionLeft = dragScreenX - pointBuf[0] - getWidthHalf()
        dragPositionTop = dragScreenY - pointBuf[1] - getHeightHalf()
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent?,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        // Without a current event there is no position to follow, so the call is logged and
        // ignored.
        if (e2 == null) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, null, null, "unknown_file", "unknown_method", 0)
            return false
        }

        // The first scroll switches to dragging, which clears translationY and rebuilds the drag
        // position from the center.
        if (STATE_DRAGGING != state) {
            changeState(STATE_DRAGGING)
            computeDragPosition()
        }

        // Raw coordinates are in screen space, so the deltas stay correct even though the view
        // moves under the finger.
        val rawX = e2.rawX
        val rawY = e2.rawY
        val moveX = rawX - lastRawX
        val moveY = rawY - lastRawY
        lastRawX = rawX
        lastRawY = rawY

        dragScreenX += moveX
        dragScreenY += moveY

        dragPositionLeft += moveX
        dragPositionTop += moveY

        applyDragPosition()
        return false
    }


    override fun onAnimationRepeat(animation: Animator?) {
    }

    /**
     * This fires only while listeners are attached, so a forced cancel never reaches it.
     */
    override fun onAnimationEnd(animation: Animator?) {
        onSettleAnimationEnd()
    }

    override fun onAnimationStart(animation: Animator?) {
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    /**
     * Moves the tile on every animation frame.
     */
    override fun onAnimationUpdate(animation: ValueAnimator?) {
        applySettleAnimationPosition()
    }

    override fun onShowPress(e: MotionEvent?) {
    }

    override fun onLongPress(e: MotionEvent?) {
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent?,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return false
    }

    /**
     * Returns to the init state and forgets bar positions, offsets and docking until the provider
     * reports them again.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        doResetState()
        parentGlobalB = 0
        topPosition = 0f
        topOffset = 0f
        bottomPosion = 0f
        bottomOffset = 0f
        dockFlag = DOCK_NONE
    }

    /**
     * Intercepts every touch, so children never receive one and dragging always starts on this
     * view.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }

    override fun onUpdateImmersiveStates(enter: Boolean, finished: Boolean) {
        onUpdateImmersiveState(enter, finished)
    }

    /**
     * The offset is stored so onLayout can reapply it after the next layout pass.
     */
    override fun onUpdateImmersiveAnimationTop(progress: Float, offset: Float) {
        animationTopProgress = progress
        animationTopOffset = offset
        onUpdateImmersiveTop(offset)
    }

    override fun onUpdateImmersiveAnimationBottom(progress: Float, offset: Float) {
        animationBottomProgress = progress
        animationBottomOffset = offset
        onUpdateImmersiveBottom(offset)
    }

    override fun onRelayoutTopViews(pos: Int) {
        // Remembered so onLayout can restore the init position after a relayout.
        positionTopViews = pos
        onRelayoutTop(pos)
    }

    override fun onRelayoutBottomViews(pos: Int) {
        onRelayoutBottom(pos)
    }
}
