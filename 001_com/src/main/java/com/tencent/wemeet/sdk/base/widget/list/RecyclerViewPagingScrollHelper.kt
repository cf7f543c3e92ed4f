/*
 * Turns a horizontally scrolling RecyclerView into page-by-page paging: it tracks the scroll
 * offset itself and, when a drag or fling ends, animates to a whole-page boundary. The touch
 * listener records mStartX at the first event of each gesture, and onScrolled adds every dx to
 * mOffsetX. When scrolling goes idle, the scroll listener turns the drag distance into a synthetic
 * velocity and calls the fling listener. The fling listener picks the start page plus or minus one
 * and drives one shared ValueAnimator. The layout manager is cast to PageLayoutManager, so it must
 * be that type or null.
 */
package com.tencent.wemeet.sdk.base.widget.list

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlin.math.abs

/**
 * 翻页效果辅助类，传入RecyclerView即可实现viewPager效果
 *
 * Scroll -> Fling.onFling
 */
class RecyclerViewPagingScrollHelper(
    private val mRecyclerView: RecyclerView
) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Callbacks for the owner; onPageChange receives the animation's target page when a page
     * animation finishes or is cancelled.
     */
    interface OnPageChangeListener {
        fun onPageChange(index: Int)

        // 滚动停止时回调
        fun onPageScrollEnd()
    }

    private val mOnScrollListener = MyOnScrollListener()
    private val mOnFlingListener = MyOnFlingListener()
    /**
     * Offset in pixels where the current gesture or last settle started; mStartX / width is the
     * page a fling moves from.
     */
    private var mStartX = 0
    /**
     * Running horizontal offset in pixels, summed from every onScrolled dx and resynced from
     * PageLayoutManager.mScrollOffsetX on each global layout.
     */
    private var mOffsetX = 0
    /**
     * Created on the first animated fling and reused afterwards by retargeting its int values.
     */
    private var mAnimator: ValueAnimator? = null
    private var mOnPageChangeListener: OnPageChangeListener? = null
    // 当前所在的Page
    private var mCurrentPage = 0
    // 动画目标页
    private var mFinalPageIdx = 0

    private var mScreenOrientation = 0
    /**
     * Width captured when the animation starts; a different width on a later frame cancels the
     * animation.
     */
    private var mStartWidth = 0
    /**
     * Set by detach; the fling listener and animation frames check it and return early.
     */
    private var mDetached = false

    /**
     * True between gestures, so only the first touch event of a gesture records mStartX.
     */
    private var mFirstTouch = true

    enum class ORIENTATION {
        HORIZONTAL, VERTICAL, NULL
    }

    // TODO: 怎么使竖直滑动也可支持呢？
    private var mOrientation = ORIENTATION.HORIZONTAL

    private val mOnTouchListener = MyOnTouchListener()

    /**
     * Installs the fling, scroll, touch and layout hooks; detach removes the same four, so the two
     * must stay in step.
     */
    init {
        mRecyclerView.onFlingListener = mOnFlingListener
        mRecyclerView.addOnScrollListener(mOnScrollListener)
        // 记录触摸开始时的偏移
        mRecyclerView.setOnTouchListener(mOnTouchListener)
        mRecyclerView.viewTreeObserver.addOnGlobalLayoutListener(this)
        // Orientation is read only here, so a layout manager set after construction leaves it at
        // HORIZONTAL.
        updateLayoutManger()
    }

    private fun getPageIndex(): Int {
        // 未完成布局时宽高为0，避免除零
        if (mRecyclerView.height == 0 || mRecyclerView.width == 0) {
            return 0
        }
        // Integer division truncates toward zero: with width 1000, offset 2999 is page 2 and
        // offset -300 is page 0.
        return mOffsetX / mRecyclerView.width
    }

    private fun getStartPageIndex(): Int {
        // 未完成布局时宽高为0，避免除零
        if (mRecyclerView.height == 0 || mRecyclerView.width == 0) {
            return 0
        }
        return mStartX / mRecyclerView.width
    }

    fun setOnPageChangeListener(listener: OnPageChangeListener) {
        mOnPageChangeListener = listener
    }

    override fun onGlobalLayout() {
        // 最新的screenOrientation
        val newOrientation: Int = mRecyclerView.resources.configuration.orientation
        if (mScreenOrientation != newOrientation) {
            mScreenOrientation = newOrientation
        }
        // 与LayoutManager的滚动偏移同步
        val layoutManager = mRecyclerView.layoutManager as PageLayoutManager?
        mOffsetX = layoutManager?.mScrollOffsetX ?: 0
    }

    private fun updateLayoutManger() {
        val layoutManager = mRecyclerView.layoutManager
        if (layoutManager != null) {
            mOrientation = if (layoutManager.canScrollVertically()) {
                ORIENTATION.VERTICAL
            } else if (layoutManager.canScrollHorizontally()) {
                ORIENTATION.HORIZONTAL
            } else {
                ORIENTATION.NULL
            }

            if (mAnimator != null) {
                mAnimator!!.cancel()
            }

            // 计算出当前所在页内的offsetX
            if (mCurrentPage > (layoutManager as PageLayoutManager).pageCount) {
                mCurrentPage = layoutManager.pageCount
            }
            // mStartX is reset to the left edge of mCurrentPage after that page is clamped to at
            // most pageCount.
            mStartX = mCurrentPage * mRecyclerView.width
        }
    }

    /**
     * With no animator yet, it sets the start page and runs onFling with zero velocity, which
     * animates there and creates the animator; later calls retarget the existing animator from the
     * current offset and do nothing when already there.
     */
    fun scrollToPosition(position: Int) {
        val animator = mAnimator
        if (animator == null) {
            mStartX = position * mRecyclerView.width
            mOnFlingListener.onFling(0, 0)
        } else {
            val start = mOffsetX
            val end = position * mRecyclerView.width
            if (start != end) {
                mFinalPageIdx = position
                animator.setIntValues(start, end)
                animator.start()
            }
        }
    }

    fun scrollToLastClickPosition() {
        mRecyclerView.scrollBy(mCurrentPage * mRecyclerView.width, 0)
    }

    /**
     * Jumps without animation by the pixel difference; onScrolled then moves mOffsetX to position
     * * width, while mStartX keeps its value.
     */
    fun directToPosition(position: Int) {
        val start = mOffsetX
        val end = position * mRecyclerView.width
        mRecyclerView.scrollBy(end - start, 0)
    }

    fun detach() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "recyclerView = $mRecyclerView", null, "unknown_file", "unknown_method", 0)
        mRecyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        mRecyclerView.onFlingListener = null
        mRecyclerView.removeOnScrollListener(mOnScrollListener)
        mRecyclerView.setOnTouchListener(null)
        mAnimator?.cancel()
        // Set last, so any later fling call or animation frame returns early.
        mDetached = true
    }

    inner class MyOnTouchListener : View.OnTouchListener {

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // mFirstTouch is cleared here and set again on UP or CANCEL, so mStartX is taken once
            // per gesture from the offset at its first event.
            if (mFirstTouch) {
                mFirstTouch = false
                mStartX = mOffsetX
                LoggerHolder.log(6, LogTag.DEFAULT.name, "$FREQ_SCROLL_TAG down mOffsetX=$mOffsetX $mRecyclerView",
                    null, "unknown_file", "unknown_method", 0)
            }

            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "$FREQ_SCROLL_TAG up mOffsetX=$mOffsetX $mRecyclerView",
                    null, "unknown_file", "unknown_method", 0)
                // 手指抬起
                mFirstTouch = true
            }
            // Returning false leaves the event to RecyclerView's own touch handling, so dragging
            // still scrolls the list.
            return false
        }
    }

    inner class MyOnFlingListener : RecyclerView.OnFlingListener() {

        /**
         * Receives real flings from RecyclerView and synthetic ones from the idle listener and
         * scrollToPosition; returning true consumes the fling so RecyclerView does not fling by
         * itself, and only the sign of velocityX matters.
         */
        override fun onFling(velocityX: Int, velocityY: Int): Boolean {
            // mRecyclerView不可滚动
            if (mOrientation == ORIENTATION.NULL) {
                return false
            }

            if (mDetached) {
                val msg = "already detached: attachedToWindow = %s, view = %s"
                    .format(mRecyclerView.isAttachedToWindow, mRecyclerView)
                LoggerHolder.log(1, LogTag.DEFAULT.name, msg, null, "unknown_file", "unknown_method", 0)
                return false
            }

            // 目标页面索引计算
            var finalPageIdx = getStartPageIndex()
            // With width 1000 and mStartX 2000 (page 2), a negative velocity targets page 1
            // (endPoint 1000), a positive one page 3 (3000), and zero stays on page 2.
            if (velocityX < 0) {
                // 回调在偏左位置停下，应移回左页
                finalPageIdx--
            } else if (velocityX > 0) {
                finalPageIdx++
            }

            val flingMsg = "$FREQ_SCROLL_TAG onFling ${getStartPageIndex()} -> $finalPageIdx mStartX=$mStartX mOffsetX=$mOffsetX ${this@RecyclerViewPagingScrollHelper.mRecyclerView.width}" +
                " $velocityX $mRecyclerView"
            LoggerHolder.log(6, LogTag.DEFAULT.name, flingMsg, null, "unknown_file", "unknown_method", 0)

            val targetX = mOffsetX
            var endPoint = finalPageIdx * mRecyclerView.width
            if (endPoint < 0) {
                // 滑动左边缘结束
                endPoint = 0
            }

            // Already on the boundary: nothing is animated and onPageChange is not called.
            if (targetX == endPoint) {
                LoggerHolder.log(3, LogTag.DEFAULT.name,
                    "startPoint == endPoint = $targetX velocityX=$velocityX mAnimator=$mAnimator",
                    null, "unknown_file", "unknown_method", 0)
                return true
            }

            // The first use builds a 300 ms animator from the current offset to the boundary.
            if (mAnimator == null) {
                mFinalPageIdx = finalPageIdx
                mAnimator = ValueAnimator.ofInt(targetX, endPoint).apply {
                    duration = 300
                    addUpdateListener { animation ->
                        if (mDetached) {
                            val msg = "already detached: attachedToWindow = %s, view = %s"
                                .format(this@RecyclerViewPagingScrollHelper.mRecyclerView.isAttachedToWindow, this@RecyclerViewPagingScrollHelper.mRecyclerView)
                            LoggerHolder.log(1, LogTag.DEFAULT.name, msg, null, "unknown_file", "unknown_method", 0)
                            return@addUpdateListener
                        }

                        // 宽度变化（如旋转屏幕），取消动画
                        if (mStartWidth != mRecyclerView.width) {
                            LoggerHolder.log(3, LogTag.DEFAULT.name, "activity rotate $mStartWidth ${mRecyclerView.width}",
                                null, "unknown_file", "unknown_method", 0)
                            // Cancelling a running animator still runs onAnimationEnd, so
                            // onPageChange fires and mStartX is resynced.
                            cancel()
                            return@addUpdateListener
                        }

                        val resultX: Int = animation.animatedValue as Int
                        // scrollBy triggers onScrolled, which adds the same amount to mOffsetX, so
                        // each frame scrolls only the gap between the animated value and where the
                        // list already is.
                        val offset = resultX - mOffsetX
                        mRecyclerView.scrollBy(offset, 0)
                    }
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            mStartWidth = mRecyclerView.width
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            mOnPageChangeListener?.onPageChange(mFinalPageIdx)
                            mRecyclerView.stopScroll()
                            mStartX = mOffsetX // 动画最终结果去更新mStartX
                            LoggerHolder.log(6, LogTag.DEFAULT.name, "$FREQ_SCROLL_TAG onAnimationEnd mOffsetX=$mOffsetX $mRecyclerView",
                                null, "unknown_file", "unknown_method", 0)
                        }
                    })
                    start()
                    mAnimator = this
                }
            } else {
                // cancel runs the previous run's onAnimationEnd before mFinalPageIdx changes, so
                // that callback reports the old target; the same animator then restarts from the
                // current offset.
                mAnimator!!.cancel()
                mFinalPageIdx = finalPageIdx
                mAnimator!!.setIntValues(targetX, endPoint)
                mAnimator!!.start()
            }
            return true
        }
    }

    inner class MyOnScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE && mOrientation != ORIENTATION.NULL) {
                mOnPageChangeListener?.onPageScrollEnd()

                // 偏移超过半页时，按偏移方向翻页
                var vX = 0
                // With width 1000 and mStartX 2000, stopping at 2600 has moved 600, more than 500,
                // so vX is 1000 and the list pages to 3000; stopping at 2300 gives vX 0 and
                // animates back to 2000.
                if (abs(mOffsetX - mStartX) > recyclerView.width / 2) {
                    vX = if (mOffsetX - mStartX < 0) -1000 else 1000
                }

                LoggerHolder.log(6, LogTag.DEFAULT.name,
                    "$FREQ_SCROLL_TAG onScrollStateChanged mOffsetX=$mOffsetX mStartX=$mStartX vX=$vX $mRecyclerView",
                    null, "unknown_file", "unknown_method", 0)

                // The synthetic velocity only carries direction, since onFling looks at its sign
                // alone.
                mOnFlingListener.onFling(vX, 0)
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Only dx is tracked; vertical scrolling changes neither the offset nor the page.
            mOffsetX += dx
            mCurrentPage = getPageIndex()
        }
    }

    companion object {
        private const val TAG = "RecyclerViewScrollHelper"

        const val FREQ_SCROLL_TAG = "freq_scroll"
    }
}
