/*
 * A FrameLayout that watches touches for two gestures: vertical scrolls, which show or hide the
 * navigation bar through wbUiHandler, and a swipe from the left edge, which drags the child with a
 * ViewDragHelper toward closing the page. onInterceptTouchEvent passes each non-null event first
 * to handleScrollGesture, which only tracks direction, and then to handleHorizontalMove, whose
 * result decides whether the layout takes over the stream. While mSwipeBackDoing is set,
 * onTouchEvent feeds events to the drag helper, and computeScroll keeps the release animation
 * running.
 */
package com.tencent.wemeet.components.webview.activity

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper

import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class WebViewGestureLayout(context: Context, attributeSet: AttributeSet? = null) : FrameLayout(context, attributeSet) {

    companion object {

        /**
         * 手指上滑
         */
        const val MOVE_STATUS_UP = 1

        /**
         * 手指下滑
         */
        const val MOVE_STATUS_DOWN = 2

        /**
         * 认为从左边缘往右滑
         */
        const val EDGE_SIZE = 30f

        /**
         * 最小的可以被判定为有效的上下滑动距离
         */
        const val SCROLL_MIN_VALID_SIZE = 30f

        const val MOVE_STATUS_NONE = 0

        const val MIN_VALID_SCROLL_PERCENT = 0.5f

        const val SCROLL_MIN_HORIZONTAL_SIZE = 5f
    }

    private var mLastMoveY = 0f

    /**
     * Y where the finger last reversed; the distance from here to the current Y decides both the
     * direction and whether the scroll counts.
     */
    private var mTurnY = 0f

    private var mLastMoveStats = 0

    /**
     * Once set to UP or DOWN it never returns to NONE, even on a new ACTION_DOWN.
     */
    private var mCurrMoveStatus = MOVE_STATUS_NONE

    private var mDragHelper: ViewDragHelper? = ViewDragHelper.create(this, SwipeDragCallback())

    /**
     * True while an edge swipe is active; it routes onTouchEvent to the drag helper and is cleared
     * on DOWN, UP or CANCEL.
     */
    private var mSwipeBackDoing = false

    /**
     * Set on each ACTION_MOVE while no swipe is active, so the move that starts a swipe becomes
     * the fixed reference for the 5-pixel threshold.
     */
    private var mHorizontalStartX = 0f

    /**
     * Fraction of the width the child has moved, e.g. left 540 on a 1080-wide layout gives 0.5.
     */
    private var mScrollPercent = 0f

    private val mEdgeSize = DimenUtil.dp2px(EDGE_SIZE)

    private val mScrollMinValidSize = DimenUtil.dp2px(SCROLL_MIN_VALID_SIZE)

    internal var wbUiHandler: WbUiHandler? = null

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {

        if (ev == null) return super.onInterceptTouchEvent(ev)

        handleScrollGesture(ev)

        return handleHorizontalMove(ev)
    }

    private fun handleScrollGesture(event: MotionEvent) {

        if (event.action == MotionEvent.ACTION_DOWN) {
            mLastMoveY = event.y
            mTurnY = event.y
        }

        else if (event.action == MotionEvent.ACTION_MOVE) {

            //初始化一次的话，不再变了
            if (mCurrMoveStatus == MOVE_STATUS_NONE) {
                mCurrMoveStatus = if (event.y - mLastMoveY > 0) MOVE_STATUS_DOWN else MOVE_STATUS_UP
            }

            //如果上次跟本次相反，说明已经回头了，要更新一下mTurnY
            if ((mCurrMoveStatus == MOVE_STATUS_DOWN && event.y < mLastMoveY)
                || (mCurrMoveStatus == MOVE_STATUS_UP && event.y > mLastMoveY)) {
                // Example: moving down through y 300, 350, 340, the last step reverses, so mTurnY
                // becomes 350.
                mTurnY = mLastMoveY
            }

            //更新上次手指位置
            mLastMoveY = event.y

            //更新当前滑动状态
            LoggerHolder.log(7, LogTag.DEFAULT.name, "mCurrMoveStatus = $mCurrMoveStatus", null, "unknown_file", "unknown_method", 0)
            // Direction is measured from the turn point, not from the previous step, so small
            // jitters don't flip it.
            mCurrMoveStatus = if (event.y - mTurnY > 0) MOVE_STATUS_DOWN else MOVE_STATUS_UP
            LoggerHolder.log(7, LogTag.DEFAULT.name, "mLastMoveStats = $mLastMoveStats , mLastMoveY = $mLastMoveY , mTurnY = $mTurnY , mCurrMoveStatus -> $mCurrMoveStatus", null, "unknown_file", "unknown_method", 0)

            // Example: with mTurnY 400 and the finger at 380, the 20-pixel move is ignored unless
            // it exceeds the pixel value of 30 dp.
            if (abs(mLastMoveY - mTurnY) <= mScrollMinValidSize) return

            if (mCurrMoveStatus == MOVE_STATUS_UP) {
                //手指上滑
                wbUiHandler?.toggleNavBar(false)
                mLastMoveStats = MOVE_STATUS_UP
            } else if (mCurrMoveStatus == MOVE_STATUS_DOWN) {
                //手指下滑
                wbUiHandler?.toggleNavBar(true)
                mLastMoveStats = MOVE_STATUS_DOWN
            }
        }
    }

    /**
     * A null wbUiHandler, or prepareCloseActivity returning false, means the child is never
     * captured.
     */
    inner class SwipeDragCallback : ViewDragHelper.Callback() {

        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            return wbUiHandler?.prepareCloseActivity() ?: false
        }

        override fun getViewHorizontalDragRange(child: View): Int {
            // A range above zero lets ViewDragHelper treat the child as draggable sideways when
            // checking touch slop.
            return 1
        }

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            // Keeps the child between the left edge and one full width to the right.
            return min(this@WebViewGestureLayout.width, max(left, 0))
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            super.onViewPositionChanged(changedView, left, top, dx, dy)
            mScrollPercent = left.toFloat() / width
            // Reaching the full width, as the release animation can, calls exit.
            if (mScrollPercent >= 1) wbUiHandler?.exit()
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            // Past halfway, the child settles fully off to the right; otherwise it returns to 0.
            // invalidate starts the computeScroll loop.
            if (mScrollPercent > MIN_VALID_SCROLL_PERCENT) {
                mDragHelper?.settleCapturedViewAt(releasedChild.width, 0)
            } else {
                mDragHelper?.settleCapturedViewAt(0, 0)
            }
            invalidate()
        }
    }

    private fun handleHorizontalMove(event: MotionEvent): Boolean {

        if (event.action == MotionEvent.ACTION_MOVE && !mSwipeBackDoing) {
            // A swipe starts only when the first move is within mEdgeSize of the left edge and
            // below the top quarter; with height 2000, y must exceed 500.
            mSwipeBackDoing = (event.x < mEdgeSize) && event.y > height / 4.0f
            mHorizontalStartX = event.x
        }

        // Computed before the reset below, so it still compares against this gesture's start X.
        val startH = event.x - mHorizontalStartX > SCROLL_MIN_HORIZONTAL_SIZE

        if (mSwipeBackDoing) {
            mDragHelper?.shouldInterceptTouchEvent(event)
        }

        // The reset runs after the event reaches the drag helper, so UP and CANCEL still settle
        // the view; it also makes this call return false for them.
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_DOWN) {
            mSwipeBackDoing = false
            mHorizontalStartX = 0f
        }

        // Intercepts only after the finger has moved more than 5 pixels right of the start,
        // letting taps and short moves reach the web content.
        if (startH && mSwipeBackDoing) return true

        return false
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (mSwipeBackDoing) {
            event?.let {
                mDragHelper?.processTouchEvent(it)
            }
            return true
        }
        return super.onTouchEvent(event)
    }

    override fun computeScroll() {
        // continueSettling advances the release animation one frame; reposting invalidation
        // repeats it until settling ends.
        if (mDragHelper?.continueSettling(true) == true) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }
}
