/*
 * Turns a RecyclerView into a list whose rows can be dragged left to reveal a menu underneath
 * them; each row root stores that menu's width under the TAG_MENUS_WIDTH tag. On ACTION_DOWN,
 * onInterceptTouchEvent records the start point, finds any row that is already open and finds the
 * row under the finger. Later moves in onTouchEvent drag that row with scrollTo, and on ACTION_UP
 * endOfTouch chooses open or closed from the fling velocity and the scroll offset. showRight and
 * hideRight animate the row with one shared Scroller, which is stepped by messages that the
 * main-thread Handler posts back to handleMessage; mToAnimView is the row being animated.
 */
package com.tencent.wemeet.sdk.uikit.recycleview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.Interpolator
import android.widget.Scroller
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.pow

/**
 * 支持侧滑显示右侧菜单的自定义RecycleView，原来的Item布局底层放一个View(containerLayout-menuLayout),
 * 在menuLayout中添加按钮，当swiperRecycleView横向滑动时显示menuLayout的图标按钮
 *
 * ListView or RecycleView 的 Item根view 必须设置setTag，key 为 TAG_MENUS_WIDTH，值为
 * menuLayout 的width
 *
 * 使用方式：通常需要集成SwipeRecycleView的View实现SwipListListener 接口，并在View中实现侧滑的界面控制
 */
abstract class SwipeRecycleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle), Handler.Callback {
    /**
     * Single Scroller shared by the show and hide animations; starting a new animation in
     * showRight or hideRight retargets it, so one row animates at a time.
     */
    private val mScroller: Scroller = Scroller(context, SmoothInterpolator())
    /**
     * Minimum move in pixels before a direction is fixed; it is also the scrollX at which a row
     * counts as open.
     */
    private val scaledTouchSlop: Int

    /**
     * Row under the latest ACTION_DOWN, reset on each press; hideCurShowingRightView may also set
     * it to the open row it finds.
     */
    private var mCurItemView: View? = null
    /**
     * Row whose menu was open when the current gesture began, or null.
     */
    private var mPreItemView: View? = null
    /**
     * Four times the system minimum fling speed, in pixels per second, compared with the tracker's
     * x velocity in endOfTouch.
     */
    private val mMinFlingVelocity: Int
    /**
     * Press coordinates, -1 between gestures.
     */
    private var mStartX: Int
    /**
     * Last x seen in onTouchEvent; scrollItemView moves the row by the difference from this value.
     */
    private var mCurX: Int
    private var mStartY: Int
    private var mCurY: Int
    /**
     * True when a row's menu was already open at ACTION_DOWN; it changes how every later event of
     * the gesture is handled.
     */
    private var mIsShowRV = false
    /**
     * Direction fixed once per gesture by judgeScrollDirection and reset to SLIDE_DIR_DEFAULT on
     * each press.
     */
    private var mSlideDir = SLIDE_DIR_DEFAULT
    private var mListener: SwipListListener? = null
    private var mRIMListenr: RightIconMenuListener? = null
    /**
     * Runs on the main looper with this view as callback, so animation steps and the pop-up hide
     * run on the UI thread.
     */
    private val mScrollerHandler: Handler
    /**
     * Menu width of the pressed row, read from its tag; 0 means the row has no Int tag, and
     * horizontal dragging is then skipped.
     */
    private var mCurViewRVWidth = 0
    /**
     * Row that the running Scroller animation moves; it is set when a show or hide starts and
     * cleared when that animation finishes or is cancelled.
     */
    private var mToAnimView: View? = null

    /**
     * While false, both touch methods defer directly to RecyclerView.
     */
    private var mDragEnable = false

    /**
     * An adapter that also implements SwipListListener becomes the listener automatically; a later
     * setSwipListListener call replaces it.
     */
    override fun setAdapter(adapter: Adapter<*>?) {
        super.setAdapter(adapter)
        if (adapter is SwipListListener) {
            setSwipListListener(adapter as SwipListListener)
        }
    }

    fun setSwipListListener(lis: SwipListListener?) {
        mListener = lis
    }

    fun setRightIconMenuListener(lis: RightIconMenuListener?) {
        mRIMListenr = lis
    }

    /**
     * Turning dragging off also closes whichever menu is currently open.
     */
    fun setDragEnable(enable: Boolean) {
        mDragEnable = enable
        if (!enable) {
            hideCurShowingRightView()
        }
    }

    /**
     * 有侧滑菜单展开时，拦截落在展开菜单之外的按下事件
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // 如果没有启用侧滑删除不拦截
        if (!mDragEnable) {
            return super.onInterceptTouchEvent(ev)
        }
        // Adding 0.5 before truncating rounds non-negative coordinates to the nearest pixel, e.g.
        // 12.6 becomes 13.
        val curX = (ev.x + 0.5f).toInt()
        val curY = (ev.y + 0.5f).toInt()
        var intercept = false
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                mSlideDir = SLIDE_DIR_DEFAULT
                // The listener is told that no row is open at the start of every press; showRight
                // reports the row again if one opens.
                if (null != mListener) {
                    mListener!!.updateCurShowRightView(null)
                }
                mStartX = curX
                mCurX = mStartX
                mStartY = curY
                mCurY = mStartY

                // 按下时查看是否有item在滑动(若当前按下的不是侧滑展开项，应该拦截事件；否则正常调用)
                mPreItemView = mCurItemView
                // Checks the last pressed row first; only if it is closed are the visible rows
                // scanned from last to first, stopping at the first one scrolled by at least the
                // touch slop.
                mIsShowRV = isShowingRightView(mPreItemView)
                if (!mIsShowRV) {
                    val first = findFirstVisibleItemPosition()
                    val last = findLastVisiblePosition()
                    var i = last
                    while (i >= first) {
                        val child = findViewHolderForAdapterPosition(i)?.itemView
                        mIsShowRV = isShowingRightView(child)
                        if (mIsShowRV) {
                            mPreItemView = child
                            break
                        }
                        --i
                    }
                }

                // 查找当前按下Item
                mCurViewRVWidth = 0
                mCurItemView = null
                // findChildViewUnder returns null for a press on empty space, which leaves
                // mCurItemView null and the width 0, so later moves do not swipe.
                val downItem = findChildViewUnder(mStartX.toFloat(), mStartY.toFloat())
                if (null != downItem) {
                    // The position is negative for a child that has no adapter position.
                    val position = getChildAdapterPosition(downItem)
                    if (position >= 0) {
                        val vh = findViewHolderForAdapterPosition(position)
                        mCurItemView = vh?.itemView
                        if (null != mCurItemView && mCurItemView!!.getTag(TAG_MENUS_WIDTH) is Int) {
                            mCurViewRVWidth = mCurItemView!!.getTag(TAG_MENUS_WIDTH) as Int
                        }
                    }
                }
                // With a menu open, a press on another row, or on the pressed row left of its menu
                // area, is taken from the children so it closes the menu instead of clicking.
                if (mIsShowRV && (mCurItemView != mPreItemView || isHitCurItemLeft(curX.toFloat()))) {
                    intercept = true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Only rows with a menu width can claim a horizontal drag here.
                if (mCurViewRVWidth > 0) {
                    if (mSlideDir == SLIDE_DIR_DEFAULT) {
                        val dx = Math.abs(curX - mStartX).toFloat()
                        val dy = Math.abs(curY - mStartY).toFloat()
                        judgeScrollDirection(dx, dy)
                    }
                    if (mSlideDir == SLIDE_DIR_HORIZONTAL) {
                        // Only a leftward drag, which opens the menu, is taken from the children;
                        // it also posts MSG_HIDE_POPMENU so the listener can close its pop-up.
                        if (curX < mStartX) {
                            intercept = true
                            mScrollerHandler.sendEmptyMessage(MSG_HIDE_POPMENU)
                        }
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // If the gesture ends here while a menu is open, that menu is closed.
                if (mIsShowRV) {
                    hideRight(mPreItemView)
                }
                mStartX = -1
                mCurX = mStartX
                mStartY = -1
                mCurY = mStartY
            }
        }
        // The listener blocks its own handling while an open menu is being dealt with and is
        // released when the gesture ends; a new press while a menu is open also stops any running
        // animation.
        if (ev.action == MotionEvent.ACTION_DOWN && mIsShowRV) {
            if (null != mListener) {
                mListener!!.interceptTouchEvent(true)
            }
            cancelShowHideAnim()
        } else if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL) {
            if (null != mListener) {
                mListener!!.interceptTouchEvent(false)
            }
        }
        return if (intercept) intercept else super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!mDragEnable) {
            return super.onTouchEvent(ev)
        }
        // Every event of the gesture feeds the tracker, which is recycled on ACTION_UP or
        // ACTION_CANCEL.
        addVelocityTracker(ev)
        val curX = (ev.x + 0.5f).toInt()
        val curY = (ev.y + 0.5f).toInt()
        var handle = false
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Same test as in onInterceptTouchEvent, so a press that closes a menu is consumed
                // here too.
                handle = if (mIsShowRV && (mCurItemView != mPreItemView || isHitCurItemLeft(curX.toFloat()))) {
                    true
                } else {
                    false
                }
                // Pressing a different row closes the open one at once.
                if (mIsShowRV && mPreItemView != mCurItemView) {
                    hideRight(mPreItemView)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // With no menu open, the pressed row is dragged only when it has a menu width and
                // the direction is horizontal.
                if (!mIsShowRV) {
                    if (mCurViewRVWidth != 0) {
                        if (mSlideDir == SLIDE_DIR_DEFAULT) {
                            val dx = Math.abs(curX - mStartX).toFloat()
                            val dy = Math.abs(curY - mStartY).toFloat()
                            if (!judgeScrollDirection(dx, dy)) {
                                // 没有确定滑动方向时不要处理（事件向下传递）
                                return if (handle) handle else super.onTouchEvent(ev)
                            }
                        }
                        if (mSlideDir == SLIDE_DIR_HORIZONTAL) {
                            scrollItemView(curX, mCurItemView, mCurViewRVWidth)
                            handle = true
                        }
                    }
                } else {
                    // With a menu open, events on the visible content of the open row pass
                    // through, and events elsewhere are consumed.
                    handle =
                        if (mCurItemView == mPreItemView && !isHitCurItemLeft(curX.toFloat())) false else true
                    // Only the row that is already open can be dragged further; moves on other
                    // rows do not scroll anything.
                    if (mCurItemView == mPreItemView) {
                        if (mSlideDir == SLIDE_DIR_DEFAULT) {
                            val dx = Math.abs(curX - mStartX).toFloat()
                            val dy = Math.abs(curY - mStartY).toFloat()
                            if (!judgeScrollDirection(dx, dy)) {
                                // 没有确定滑动方向时不要处理（事件向下传递）
                                return if (handle) handle else super.onTouchEvent(ev)
                            }
                        }
                        if (mSlideDir == SLIDE_DIR_HORIZONTAL) {
                            scrollItemView(curX, mCurItemView, mCurViewRVWidth)
                            handle = true
                        }
                    }
                }
                // Saved after dragging so the next move applies only the new delta.
                mCurX = curX
                mCurY = curY
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (mIsShowRV) {
                    handle =
                        if (mCurItemView == mPreItemView && !isHitCurItemLeft(curX.toFloat())) false else true
                    if (mCurItemView == mPreItemView) {
                        // A horizontal drag of the open row is settled by velocity and offset; a
                        // tap or a vertical move closes the row.
                        if (mSlideDir == SLIDE_DIR_HORIZONTAL) { // 处于侧滑状态
                            endOfTouch()
                            handle = true
                        } else { // 处于隐藏/显示隐藏菜单状态
                            hideRight(mCurItemView)
                        }
                    }
                } else {
                    // A horizontal drag that started on a closed row is settled the same way.
                    if (mCurViewRVWidth != 0 && mSlideDir == SLIDE_DIR_HORIZONTAL) {
                        endOfTouch()
                        handle = true
                    }
                }
                recycleVelocityTracker()
                mStartX = -1
                mCurX = mStartX
                mStartY = -1
                mCurY = mStartY
            }
        }
        if (ev.action == MotionEvent.ACTION_DOWN && mIsShowRV) {
            if (null != mListener) {
                mListener!!.interceptTouchEvent(true)
            }
        } else if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL) {
            if (null != mListener) {
                mListener!!.interceptTouchEvent(false)
            }
        }
        return if (handle) handle else super.onTouchEvent(ev)
    }

    /**
     * True when x lies left of the menu area, which spans the menu width at the right edge; e.g. a
     * width of 1080 and a menu of 240 put the edge at 840.
     */
    private fun isHitCurItemLeft(x: Float): Boolean {
        return x < width - mCurViewRVWidth
    }

    /**
     * Decides the final state after a drag, where positive velocity means moving right (closing).
     * A fast fling decides alone; otherwise the 70% and 30% offset limits apply. Example with a
     * 200 px menu, scrollX 150 and a slow right drag: 150 is not below 140, so the checks fall
     * through, and 150 > 60 opens the row.
     */
    private fun endOfTouch() {
        val velocity = getScrollVelocity()
        val scrollX = if (null == mCurItemView) 0 else mCurItemView!!.scrollX
        if (velocity > mMinFlingVelocity) { // 快速向右滑动
            hideRight(mCurItemView)
        } else if (velocity < -mMinFlingVelocity) { // 快速向左滑动
            showRight(mCurItemView)
        } else if (velocity > 0 && scrollX < mCurViewRVWidth * 0.7f) { // 慢速向右滑动
            hideRight(mCurItemView)
        } else if (velocity < 0 && scrollX > mCurViewRVWidth * 0.3f) { // 慢速向左滑动
            showRight(mCurItemView)
        } else if (mIsShowRV && scrollX < mCurViewRVWidth * 0.7f) { // 从显示隐藏项向右滑动
            hideRight(mCurItemView)
        } else if (scrollX > mCurViewRVWidth * 0.3f) {
            showRight(mCurItemView)
        } else {
            hideRight(mCurItemView)
        }
    }

    /**
     * Moves the row by the finger's change since the last event, so moving right by 10 lowers
     * scrollX by 10. The result is clamped to 0..menu width, so the row stays between its rest
     * position and fully open.
     */
    private fun scrollItemView(curX: Int, itemView: View?, actionRVWidth: Int) {
        if (null != itemView) {
            var distance = curX - mCurX
            distance = itemView.scrollX - distance
            itemView.scrollTo(
                if (distance > actionRVWidth) actionRVWidth else if (distance < 0) 0 else distance,
                0
            )
        }
    }

    /**
     * Returns false until either axis passes the slop. Horizontal is then chosen only if dx passed
     * the slop and dy/dx is below ANGLE; e.g. dx 20 and dy 10 give 0.5 (horizontal), while dx 20
     * and dy 14 give 0.7 (vertical).
     */
    private fun judgeScrollDirection(dx: Float, dy: Float): Boolean {
        var judge = false
        if (dx > scaledTouchSlop || dy > scaledTouchSlop) {
            judge = true
            mSlideDir = if (dx > scaledTouchSlop && (dy / dx) < ANGLE) {
                SLIDE_DIR_HORIZONTAL
            } else {
                SLIDE_DIR_VERTICAL
            }
        }
        return judge
    }

    /**
     * 如果需要横滑，应停止滚动动画
     */
    private fun cancelShowHideAnim() {
        // Removing the queued steps stops the animation at its current offset, because no further
        // step runs.
        mScrollerHandler.removeMessages(MSG_ANIM_HIDE)
        mScrollerHandler.removeMessages(MSG_ANIM_SHOW)
        mToAnimView = null
    }

    /**
     * 是否处于显示隐藏菜单位置
     */
    private fun isShowingRightView(itemView: View?): Boolean {
        // Scrolled by less than the touch slop counts as closed.
        return null != itemView && itemView.scrollX >= scaledTouchSlop
    }

    /**
     * 只移除菜单，不执行删除
     */
    private fun hideRight(itemView: View?) {
        // A null row is treated as already at rest.
        val startX = itemView?.scrollX ?: 0
        if (null != mListener) {
            mListener!!.updateCurShowRightView(null)
        }
        if (startX != 0) {
            // The tag's width only scales the duration; a row without the tag animates for the
            // full ANIM_DURATION.
            val actionRVWidth: Int = if (null != itemView && itemView.getTag(TAG_MENUS_WIDTH) is Int)
                itemView.getTag(TAG_MENUS_WIDTH) as Int else 0
            // Another row still mid-animation is snapped back to rest before the shared Scroller
            // is reused.
            if (mToAnimView != itemView && mToAnimView != null && mToAnimView != null) {
                // 归为位置
                mToAnimView!!.scrollTo(0, 0)
            }
            cancelShowHideAnim()
            mToAnimView = itemView
            mScroller.startScroll(
                startX,
                0,
                -startX,
                0,
                getAnimDuration(actionRVWidth, -startX)
            )
            // Posts the first step; handleMessage repeats it until the Scroller finishes.
            mScrollerHandler.sendEmptyMessage(MSG_ANIM_HIDE)
        } else {
            // The row is already at rest, so the hide is reported at once without animating.
            if (null != mRIMListenr) {
                mRIMListenr!!.onRightIconMenuHide(itemView)
            }
        }
    }

    private fun showRight(itemView: View?) {
        var startX = 0
        if (null != itemView) {
            startX = itemView.scrollX
            if (null != mListener) {
                mListener!!.updateCurShowRightView(itemView)
            }
        }
        // Uses the pressed row's width, falling back to the target's own tag when no width was
        // recorded, as can happen via showSpecificRightView.
        var actionRVWidth = mCurViewRVWidth
        if (actionRVWidth == 0 && null != itemView && itemView.getTag(TAG_MENUS_WIDTH) is Int) {
            actionRVWidth = itemView.getTag(TAG_MENUS_WIDTH) as Int
        }
        if (startX != actionRVWidth) {
            if (mToAnimView != itemView && mToAnimView != null && mToAnimView != null) {
                // 归为位置
                mToAnimView!!.scrollTo(0, 0)
            }
            cancelShowHideAnim()
            mToAnimView = itemView
            mScroller.startScroll(
                startX,
                0,
                actionRVWidth - startX,
                0,
                getAnimDuration(actionRVWidth, actionRVWidth - startX)
            )
            mScrollerHandler.sendEmptyMessage(MSG_ANIM_SHOW)
        } else {
            if (null != mRIMListenr) {
                mRIMListenr!!.onRightIconMenuShow(itemView)
            }
        }
    }

    /**
     * Duration scales with the share of the menu to travel, plus 50 ms; e.g. 300 * 120/240 + 50 =
     * 200 ms.
     */
    private fun getAnimDuration(actionRVWidth: Int, distance: Int): Int {
        return if (actionRVWidth > 0) (ANIM_DURATION * (Math.abs(distance) / actionRVWidth.toFloat())).toInt() + 50 else ANIM_DURATION
    }

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            MSG_ANIM_SHOW -> {
                // computeScrollOffset advances the Scroller and returns false once the scroll has
                // finished.
                val computeScrollOffset = mScroller.computeScrollOffset()
                val curX = mScroller.currX.toFloat()
                if (null != mToAnimView) {
                    val startX = mToAnimView!!.scrollX
                    // Only moves the row further open, so a row already past the animated position
                    // is not pulled back.
                    if (startX < curX) {
                        mToAnimView!!.scrollTo(curX.toInt(), 0)
                        mToAnimView!!.invalidate()
                    }
                }
                // Each step re-posts itself immediately, so frames advance as fast as the main
                // looper handles messages; the listener hears of the finished show only at the
                // end.
                if (computeScrollOffset) {
                    mScrollerHandler.sendEmptyMessage(MSG_ANIM_SHOW)
                } else {
                    if (null != mRIMListenr) {
                        mRIMListenr!!.onRightIconMenuShow(mToAnimView)
                    }
                    mToAnimView = null
                }
            }

            MSG_ANIM_HIDE -> {
                val computeScrollOffset = mScroller.computeScrollOffset()
                val curX = mScroller.currX.toFloat()
                if (null != mToAnimView) {
                    val startX = mToAnimView!!.scrollX
                    // Mirror of the show step: it only moves the row toward 0.
                    if (startX > curX) {
                        mToAnimView!!.scrollTo(curX.toInt(), 0)
                        mToAnimView!!.invalidate()
                    }
                }
                if (computeScrollOffset) {
                    mScrollerHandler.sendEmptyMessage(MSG_ANIM_HIDE)
                } else {
                    if (null != mRIMListenr) {
                        mRIMListenr!!.onRightIconMenuHide(mToAnimView)
                    }
                    mToAnimView = null
                }
            }

            MSG_HIDE_POPMENU -> if (null != mListener) {
                mListener!!.hideMenuPop()
            }
        }
        // Every message is reported as handled.
        return true
    }

    /**
     * Subclasses supply the adapter position range that is scanned for an open row.
     */
    abstract fun findFirstVisibleItemPosition(): Int
    abstract fun findLastVisiblePosition(): Int

    private var velocityTracker: VelocityTracker? = null

    private fun addVelocityTracker(event: MotionEvent) {
        if (null == velocityTracker) {
            velocityTracker = VelocityTracker.obtain()
        }
        if (null != velocityTracker) {
            velocityTracker!!.addMovement(event)
        }
    }

    private fun recycleVelocityTracker() {
        if (null != velocityTracker) {
            velocityTracker!!.recycle()
        }
        velocityTracker = null
    }

    /**
     * Velocity in pixels per second from the tracked events, or 0 when no tracker exists.
     */
    private fun getScrollVelocity(): Int {
        var velocity = 0
        if (null != velocityTracker) {
            velocityTracker!!.computeCurrentVelocity(1000)
        }
        velocity = velocityTracker?.xVelocity?.toInt() ?: 0
        return velocity
    }

    /**
     * 收起当前展开的右侧菜单
     */
    fun hideCurShowingRightView() {
        // Uses the last pressed row if it is open, otherwise the first open row among the visible
        // positions; if none is open, hideRight still runs and reports a hide for that row.
        if (!isShowingRightView(mCurItemView)) {
            val start = findFirstVisibleItemPosition()
            val end = findLastVisiblePosition()
            var i = start
            while (i <= end) {
                val child = findViewHolderForAdapterPosition(i)?.itemView
                if (isShowingRightView(child)) {
                    mCurItemView = child
                    break
                }
                ++i
            }
        }
        hideRight(mCurItemView)
    }

    /**
     * 展开指定item的右侧菜单
     */
    fun showSpecificRightView(view: View?) {
        // 先收起之前展开的item
        hideCurShowingRightView()
        // If the previous row is still closing, showRight snaps it to rest, because the Scroller
        // is shared.
        showRight(view)
    }


    /**
     * Ease-out curve (t-1)^5 + 1 that starts fast and slows to a stop; e.g. t = 0.5 gives about
     * 0.97.
     */
    class SmoothInterpolator : Interpolator {
        override fun getInterpolation(t: Float): Float {
            return ((t.toDouble() - 1).pow(5.0) + 1).toFloat()
        }
    }

    /**
     * Callbacks to the owning view: close a pop-up, block or release its own touch handling, and
     * track which row is open (null for none).
     */
    interface SwipListListener {
        fun hideMenuPop()
        fun interceptTouchEvent(toIntercept: Boolean)
        fun updateCurShowRightView(view: View?)
    }

    /**
     * Told when a row's menu finishes opening or closing, or is found already in that state.
     */
    interface RightIconMenuListener {
        fun onRightIconMenuShow(itemView: View?)
        fun onRightIconMenuHide(itemView: View?)
    }

    companion object {
        const val TAG = "SwipRecycleview"
        private const val SLIDE_DIR_DEFAULT: Byte = 0
        private const val SLIDE_DIR_HORIZONTAL: Byte = 1
        private const val SLIDE_DIR_VERTICAL: Byte = 2
        private const val ANGLE = 0.6f // dy/dx < 0.6
        private const val ANIM_DURATION = 300
        private const val MSG_ANIM_SHOW = 0
        private const val MSG_ANIM_HIDE = 1
        private const val MSG_HIDE_POPMENU = 2
        /**
         * Key used with View.setTag(int, Object) on each row root; the value is the menu width as
         * an Int.
         */
        const val TAG_MENUS_WIDTH: Int = -3
    }

    /**
     * Start and current points begin at -1, meaning no gesture is in progress.
     */
    init {
        val configuration = ViewConfiguration.get(getContext())
        scaledTouchSlop = configuration.scaledTouchSlop
        mMinFlingVelocity = configuration.scaledMinimumFlingVelocity * 4
        mStartX = -1
        mCurX = mStartX
        mStartY = -1
        mCurY = mStartY
        mScrollerHandler = Handler(Looper.getMainLooper(), this)
    }
}
