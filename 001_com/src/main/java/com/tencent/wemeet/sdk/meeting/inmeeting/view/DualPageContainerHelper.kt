/*
 * Drives a two-page horizontal pager for a host container. The host forwards its layout, scroll,
 * draw and touch callbacks here, and this class replies through abstract hooks for width, scroll
 * position and redraws. Page 0 is the extra page on the left and the last page is the main one,
 * because onLayout shifts every other child one container width to the right. Dragging moves the
 * scroll directly. On release a Scroller animates to the settled page, and onComputeScroll records
 * that page once the animation ends, firing onExtraPageEnter or onExtraPageLeave.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Scroller

import androidx.core.view.ViewCompat
import kotlin.math.abs

/**
 * 一个可接受左右的Touch，并且可在内置的两个Page上水平滚动的Container
 *
 * [onResolveIsLandscape]控制不同方向下关于支持Scroll回弹的匹配策略
 * [PAGE_INDEX_INIT]辅助确立第一次布局所需要显示的Page序列（布局前一般无法得知是否包含两个Page）
 */
abstract class DualPageContainerHelper(ctx: Context) {
    /**
     * 渲染当前滚动位置
     */
    protected abstract fun onRequestContainerScrollTo(x: Int)

    /**
     * 解析容器滚动范围
     */
    fun onResolveHorizontalScrollRange(): Int {
        // Allows one container width per page, so a 1080-px container with the extra page visible
        // reports 2160.
        return onResolveContainerWidth() * pageCount
    }

    protected abstract fun onRequestInvalidateScroll()

    /**
     * @see ViewParent#requestDisallowInterceptTouchEvent
     */
    protected abstract fun onRequestDisallowParentIntercept()

    /**
     * 滚动动画绘制帧事件
     * [onRequestInvalidateScroll] 驱动此事件
     */
    fun onComputeScroll() {
        val scroller = this.scroller
        // Each frame moves the container to the Scroller's current x and asks for another frame
        // while the offset is still changing.
        if (scroller.computeScrollOffset()) {
            onRequestContainerScrollTo(scroller.currX)
            onRequestInvalidateScroll()
        }
        // Runs once per animation: scrollToPageAnimated clears isScrollerDone and this block sets
        // it, so later frames skip the index update.
        if (scroller.isFinished && !isDragging && !isScrollerDone) {
            val containerWidth = onResolveContainerWidth()
            // ignore it at the first draw frame
            if (containerWidth != 0) {
                // Integer division gives the page whose left edge sits at the scroll position; for
                // example, scrollX 1080 over width 1080 gives page 1, the main page.
                val index = onResolveContainerScrollX() / containerWidth
                updatePageIndex(index)
            }
            isScrollerDone = true
        }
    }

    /**
     * 映射[PAGE_INDEX_INIT]到正确的Page Offset
     */
    private val pageIndexResolved: Int get() = if (pageIndex == PAGE_INDEX_INIT) pageCount - 1 else pageIndex

    private fun resetPageIndex() {
        pageIndex = PAGE_INDEX_INIT
    }

    /**
     * Leaving page 0 fires leave and landing on it fires enter; staying on the same page fires
     * neither. With two pages and pageIndex still -1, the resolved index is 1, so settling on 0
     * calls onExtraPageEnter.
     */
    private fun updatePageIndex(idx: Int) {
        val index = pageIndexResolved
        if (index == idx) return
        if (index == 0) onExtraPageLeave()
        else if (idx == 0) onExtraPageEnter()
        pageIndex = idx
    }

    private fun updatePageCount() {
        // The count is 2 only while the extra view is non-null and VISIBLE.
        pageCount = if (onResolveExtraPageView()?.visibility == View.VISIBLE) 2 else 1
    }

    private val hasExtraPage: Boolean get() = pageCount > 1

    fun scrollToMainPage() {
        scrollToPageAnimated(pageCount - 1)
    }

    /**
     * 寻址到下标为[idx]的Page
     */
    private fun scrollToPageAnimated(idx: Int) {
        val containerWidth = onResolveContainerWidth()
        // The index is clamped here, so resolveSettlePageIndex may return a page past either end.
        val dest = idx.coerceIn(0, pageCount - 1) * containerWidth
        val startX = onResolveContainerScrollX()
        val dx = dest - startX
        val scroller = this.scroller
        // The duration scales with distance: a full 1080-px page takes 800 ms and a quarter page
        // takes 200 ms. A zero width falls back to 1 ms, which avoids dividing by zero.
        val duration = if (containerWidth > 0) SCROLLER_DURATION_MS * abs(dx) / containerWidth else 1
        scroller.startScroll(startX, 0, dx, 0, duration)
        onRequestInvalidateScroll()
        isScrollerDone = false
    }

    /**
     * 将 [View] 的左边位移到 [dest]，位移为 0 时不做处理
     *
     * ```
     * dx = target.left - offset
     * target.offsetLeftAndRight(-dx)
     * ```
     */
    private fun offsetToLeft(target: View, dest: Int) {
        val diffX: Int = dest - target.left
        if (diffX != 0) {
            ViewCompat.offsetLeftAndRight(target, diffX)
        }
    }

    private fun updateTopBarScrollOffset(scrollX: Int) {
        // Placing the top bar's left edge at scrollX keeps it fixed on screen while the content
        // scrolls beneath it.
        onResolveTopBarView()?.let {
            offsetToLeft(it, scrollX)
        }
    }

    private fun updateContainerInitScrollX() {
        onRequestContainerScrollTo(pageIndexResolved * onResolveContainerWidth())
    }

    /**
     * 用于父组件使用的特定API
     */
    fun onScrollChanged(scrollX: Int) {
        if (hasExtraPage) updateTopBarScrollOffset(scrollX)
    }

    /**
     * 用于父组件使用的特定API
     */
    fun onLayout(container: ViewGroup) {
        updatePageCount()

        // this case means there is not a sub page associated.
        // we should always render own page only in this case.
        if (!hasExtraPage) {
            // Losing the extra page while it is shown, settled or not, still fires
            // onExtraPageLeave, exactly once.
            if (pageIndex == 0) {
                // Marking the scroll done keeps onComputeScroll from recomputing the index for the
                // animation aborted below.
                isScrollerDone = true
                onExtraPageLeave()
            }
            scroller.abortAnimation()
            // With pageCount now 1, the reset index resolves to 0; once the extra page returns, it
            // resolves to the main page again.
            resetPageIndex()
            updateContainerInitScrollX() // keep last position to next cycle
            return
        }
        var extraContent: View? = onResolveExtraPageView()
        var index = 0
        val containerWidth = onResolveContainerWidth()
        val childCount = container.childCount
        while (index < childCount) {
            container.getChildAt(index)?.let { child ->
                if (child != extraContent) {
                    ViewCompat.offsetLeftAndRight(child, containerWidth)
                }
            }
            ++index
        }
        updateTopBarScrollOffset(onResolveContainerScrollX()) // force top-bar never moving with self
        // The view snaps to the current page only when no drag or animation is running, so a
        // layout pass interrupts neither.
        if (!isDragging && scroller.isFinished) {
            updateContainerInitScrollX()
        }
    }

    private var downX = 0f
    private var downScrollX = 0
    /**
     * A value of -1 means no pointer is tracked, and moves are ignored until a down records one.
     */
    private var downPointerId = -1
    private var isDragging = false

    private fun onTouchDown(e: MotionEvent, trackVelocity: Boolean = false) {
        downX = e.x
        downScrollX = onResolveContainerScrollX()
        downPointerId = e.getPointerId(e.actionIndex)
        // A down during an animation grabs the pages at once, without waiting for the touch slop.
        if (!scroller.isFinished) {
            // abort previous scroll-to-page animation if it exists
            isDragging = true
            scroller.abortAnimation()
            // avoid ScrollView handles go-on-fling touch-event here.
            onRequestDisallowParentIntercept()
        }
        if (trackVelocity) {
            ensureVelocityTracker().addMovement(e)
        }
    }

    /**
     * 是否支持滚动
     */
    private fun canScroll(diff: Int, checkIntercept: Boolean): Boolean {
        // diff is the finger's x travel, positive to the right. On page 0 only a leftward drag
        // starts; on the last page only a rightward one does, and while intercepting the host must
        // also allow the direction -diff.
        val index = pageIndexResolved
        return when {
            index == 0 -> diff < 0
            index == pageCount - 1 -> {
                if (checkIntercept && !onResolveIsRootPageScrollEnabled(-diff)) return false
                return diff > 0
            }
            else -> true
        }
    }

    private fun onTouchMove(e: MotionEvent, trackVelocity: Boolean = false, checkIntercept: Boolean = false) {
        // Only the pointer from the down is followed; if it is missing from the event, the move is
        // ignored.
        if (downPointerId == -1) return
        val pointerId = downPointerId
        val pointerIdx = e.findPointerIndex(pointerId)
        if (pointerIdx < 0) {
            return
        }
        val diffX: Float = e.getX(pointerIdx) - downX
        if (!isDragging && abs(diffX) > touchSlop) {
            if (canScroll(diffX.toInt(), checkIntercept)) {
                // do not use [scroller.abortAnimation] simply
                isDragging = true
                // avoid ScrollView handles go-on-fling touch-event here
                onRequestDisallowParentIntercept()
            }
        }
        if (isDragging) {
            val maxScrollX: Int = onResolveContainerWidth() * (pageCount - 1)
            // The scroll moves opposite the finger and is clamped to the pages: width 1000,
            // downScrollX 1000 and diffX 300 give 700.
            onRequestContainerScrollTo((downScrollX - diffX).toInt().coerceIn(0, maxScrollX))
            if (trackVelocity) {
                ensureVelocityTracker().addMovement(e)
            }
        }
    }

    private fun onTouchUp(e: MotionEvent, force: Boolean = false) {
        // A cancel forces settling; otherwise only lifting the tracked pointer settles, and
        // lifting another pointer leaves the gesture as it is.
        if (!force && e.actionMasked == MotionEvent.ACTION_POINTER_UP && downPointerId != e.getPointerId(e.actionIndex)) return
        // A cancel or a lift of the tracked pointer settles the drag; either way, the drag state
        // and velocity tracker are then reset.
        if (isDragging && (force || downPointerId == e.getPointerId(e.actionIndex))) {
            // using animation scroll to replace hard scroll
            scrollToPageAnimated(resolveSettlePageIndex())
        }
        isDragging = false
        downPointerId = -1
        recycleVelocityTracker()
    }

    private fun resolveVelocityX(): Int {
        val velocityTracker = this.velocityTracker ?: return 0
        if (downPointerId == -1) return 0
        // A unit of 1000 gives pixels per second; a positive value means the finger moved right.
        velocityTracker.computeCurrentVelocity(VELOCITY_COMPUTE_UNIT)
        return velocityTracker.getXVelocity(downPointerId).toInt()
    }

    /**
     * A fling needs more than 25 dp of travel and 400 dp/s. A rightward fling settles on the page
     * at the scroll position and a leftward one on the next page. Without a fling, a drag commits
     * once it passes 30% of a page, or 25% in landscape. From the main page with width 1000,
     * scrollX 690 gives 0.69+0.3, which truncates to page 0, while 710 stays on page 1. From page
     * 0, scrollX 300 gives 0.3+0.7, which moves to page 1.
     */
    private fun resolveSettlePageIndex(): Int {
        val index = pageIndexResolved
        val containerWidth = onResolveContainerWidth()
        if (containerWidth == 0) return index
        val curScrollX = onResolveContainerScrollX()
        val velocityX = resolveVelocityX()
        val distance = curScrollX - downScrollX
        val page = curScrollX / containerWidth
        val density = onResolveDensity()
        if (abs(distance) > MIN_DISTANCE_FOR_FLING * density
            && abs(velocityX) > MIN_FLING_VELOCITY * density
        ) {
            return page + if (velocityX > 0) 0 else 1
        }
        val factor = if (onResolveIsLandscape()) TRUNCATE_FACTOR_LANDSCAPE else TRUNCATE_FACTOR_PORTRAIT
        val movePages = (1f * (curScrollX - page * containerWidth) / containerWidth + (if (page >= index) (1f - factor) else factor)).toInt()
        return page + movePages
    }

    private fun ensureVelocityTracker(): VelocityTracker {
        var velocityTracker = this.velocityTracker
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
            this.velocityTracker = velocityTracker
        }
        return velocityTracker
    }

    private fun recycleVelocityTracker() {
        velocityTracker?.recycle()
        velocityTracker = null
    }

    /**
     * 用于父组件使用的特定API
     */
    fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (!hasExtraPage) return false
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> onTouchDown(e, true)
            MotionEvent.ACTION_MOVE -> {
                if (isDragging) return true
                onTouchMove(e, true, true)
            }
            MotionEvent.ACTION_CANCEL -> onTouchUp(e, true)
            MotionEvent.ACTION_UP -> onTouchUp(e)
            MotionEvent.ACTION_POINTER_UP -> onTouchUp(e)
        }
        // Returning isDragging hands the rest of the gesture to onTouchEvent once a drag starts,
        // including a down that stopped an animation.
        return isDragging
    }

    /**
     * 用于父组件使用的特定API
     */
    fun onTouchEvent(e: MotionEvent): Boolean {
        if (!hasExtraPage) return false
        // Every event is recorded here, so the handlers below skip tracking to avoid adding it
        // twice.
        ensureVelocityTracker().addMovement(e)
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> onTouchDown(e)
            MotionEvent.ACTION_MOVE -> onTouchMove(e)
            MotionEvent.ACTION_CANCEL -> onTouchUp(e, true)
            MotionEvent.ACTION_UP -> onTouchUp(e)
            MotionEvent.ACTION_POINTER_UP -> onTouchUp(e)
        }
        return true
    }

    protected abstract fun onResolveTopBarView(): View?

    protected abstract fun onResolveExtraPageView(): View?

    protected abstract fun onResolveContainerScrollX(): Int

    protected abstract fun onResolveContainerWidth(): Int

    protected abstract fun onResolveDensity(): Float

    /**
     * dir is the scroll direction, opposite to the finger; false stops the main page from starting
     * a drag while intercepting.
     */
    protected abstract fun onResolveIsRootPageScrollEnabled(dir: Int): Boolean

    protected abstract fun onResolveIsLandscape(): Boolean

    /**
     * Called when a settled scroll leaves page 0, or when the extra page disappears from layout
     * while it is shown.
     */
    open fun onExtraPageLeave() {}

    open fun onExtraPageEnter() {}

    private var pageCount = 1

    /**
     * Stays -1 until the first animation settles; pageIndexResolved maps it to the main page.
     */
    private var pageIndex = PAGE_INDEX_INIT // see notes up

    private var isScrollerDone = false

    private val scroller = Scroller(ctx)

    private val touchSlop = ViewConfiguration.get(ctx).scaledTouchSlop

    private var velocityTracker: VelocityTracker? = null

    companion object {
        /**
         * The share of a page a non-fling drag must cover to reach the neighbouring page.
         */
        private const val TRUNCATE_FACTOR_LANDSCAPE = 0.25f
        private const val TRUNCATE_FACTOR_PORTRAIT = 0.3f

        private const val PAGE_INDEX_INIT = -1
        private const val SCROLLER_DURATION_MS = 800
        private const val VELOCITY_COMPUTE_UNIT = 1000

        /**
         * Both fling thresholds are in dp and are multiplied by the density.
         */
        private const val MIN_DISTANCE_FOR_FLING = 25
        private const val MIN_FLING_VELOCITY = 400

    }

}
