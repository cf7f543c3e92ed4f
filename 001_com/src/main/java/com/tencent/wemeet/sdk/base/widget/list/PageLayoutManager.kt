/*
 * Horizontally paged grid layout for RecyclerView: items fill rows-by-columns cells page by page,
 * and each item consumes the number of cells its SpanSize gives. Layout turns the scroll offset
 * into a current page, walks item spans to find the first item on that page, then places items
 * until the visible span range is passed. The running span count before the first visible item and
 * the cached total span count are shared between layout and paging. Adapter and item change
 * callbacks reset the cached total so it is recounted.
 */
package com.tencent.wemeet.sdk.base.widget.list

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.util.Size
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/**
 * precondition: all child views have a same size in horizontal.
 * 因为是滑页布局,所以LayoutParams的属性没有作用。区域的大小，根据，row，column属性值确定。
 */
open class PageLayoutManager(var rows: Int, var columns: Int) : RecyclerView.LayoutManager() {
    companion object {
        private const val TAG = "PageLayoutManager"

        /**
         * One cell wide and one cell tall, used for every item when no lookup is set.
         */
        val SPAN_SIZE_DEFAULT = SpanSize(1)
    }

    init {
        // Turns off RecyclerView's measure cache, so children are measured again on each pass
        // against the current span size.
        isMeasurementCacheEnabled = false
    }

    /**
     * 每页view可用矩形空间
     */
    protected val spanPerPage
        get() = rows * columns
    protected val usableWidth
        get() = width - paddingLeft - paddingRight
    protected val usableHeight
        get() = height - paddingTop - paddingBottom

    /**
     * Horizontal scroll position in pixels; each page is one usable width wide, so offset /
     * usableWidth gives the page.
     */
    var mScrollOffsetX = 0
    /**
     * Cached total of occupied cells; -1 means it must be recounted.
     */
    private var mTotalSpanCount = -1
    private var mCurrentPage = 0
    private var mLastUsableWidth = 0
    private var mFirstVisibleItem = 0
    /**
     * Cells taken by items before mFirstVisibleItem; this and mFirstVisibleItem are set by
     * onLayoutChildren and let the total be counted from that item onward.
     */
    private var mSpanCountUntilFirstVisibleItem = 0
    private lateinit var mRecyclerView: RecyclerView
    private var mSpanSizeLookup: SpanSizeLookup? = null

    protected open val spanWidth
        get() = usableWidth / columns
    protected open val spanHeight
        get() = usableHeight / rows
    /**
     * Integer division yields the page at the left edge, times cells per page; with 12 cells and
     * offset 1500 on a 1000-wide area this gives 12.
     */
    private val firstVisibleSpan
        get() = (mScrollOffsetX / usableWidth) * spanPerPage
    /**
     * Rounds the right edge up to a page, so while scrolling between pages both are laid out;
     * offset 50 on a 1000-wide area with 12 cells gives 23.
     */
    private val lastVisibleSpan
        get() = ((mScrollOffsetX + usableWidth - 1) / usableWidth) * spanPerPage + rows * columns - 1
    protected val recyclerView
        get() = mRecyclerView
    private val totalSpanCount
        get() = if (mTotalSpanCount >= 0) mTotalSpanCount else {
            var spanCount = mSpanCountUntilFirstVisibleItem
            for (i in mFirstVisibleItem until itemCount) {
                lookupItemSpanSize(i).run {
                    spanCount += occupiedColumnSpanSize * occupiedRowSpanSize
                }
            }
            mTotalSpanCount = spanCount
            spanCount
        }
    val pageCount
        get() = ceil(totalSpanCount.toDouble() / spanPerPage).toInt()

    val currentPage: Int
        get() {
            // Clamps the stored page when items were removed; with no pages this yields -1.
            if (mCurrentPage >= pageCount) {
                mCurrentPage = pageCount - 1
            }
            return mCurrentPage
        }

    protected open fun onChildrenLayout(page: Int, firstVisibleItem: Int, lastVisibleItem: Int) {

    }

    /**
     * Returning true means rect already holds page-relative bounds and itemSize the cell size; the
     * base then adds only the page's x offset.
     */
    protected open fun onChildLayout(position: Int, itemSize: Size, rect: Rect): Boolean {
        return false
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams? {
        return null
    }

    val firstVisibleItem get() = mFirstVisibleItem

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val beforeScrollX = mScrollOffsetX
        // Range is pageCount times width and extent is one width, so 3 pages at width 1000 cap the
        // offset at 2000.
        val maxScrollOffset = (computeHorizontalScrollRange(state)
                - computeHorizontalScrollExtent(state))
        mScrollOffsetX = max(0, min(maxScrollOffset, mScrollOffsetX + dx))
        val scrolled = mScrollOffsetX - beforeScrollX
        // Does a full relayout at the new offset, then recycles scrap views that were not reused.
        onLayoutChildren(recycler, state)
        for (holder in recycler.scrapList.filterNotNull()) {
            recycler.recycleView(holder.itemView)
        }
        // Returns the distance actually moved, which is less than dx at either end, and
        // RecyclerView uses it to stop the scroll.
        return scrolled
    }

    override fun onAdapterChanged(
            oldAdapter: RecyclerView.Adapter<*>?,
            newAdapter: RecyclerView.Adapter<*>?
    ) {
        super.onAdapterChanged(oldAdapter, newAdapter)
        mTotalSpanCount = -1
    }

    override fun onItemsChanged(recyclerView: RecyclerView) {
        super.onItemsChanged(recyclerView)
        mTotalSpanCount = -1
    }

    override fun onItemsRemoved(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        super.onItemsRemoved(recyclerView, positionStart, itemCount)
        mTotalSpanCount = -1
    }

    override fun onItemsAdded(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        super.onItemsAdded(recyclerView, positionStart, itemCount)
        mTotalSpanCount = -1
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            return
        }

        val usableWidth = usableWidth

        // A zero width would make the page divisions below divide by zero.
        if (state.isPreLayout || usableWidth == 0 ) {
            return
        }

        // After a width change, for example rotation, stays on the same page and moves the offset
        // to that page's start in the new width.
        if(mLastUsableWidth != 0 && mLastUsableWidth != usableWidth) {
            // 当前是pageIndex index
            mCurrentPage = max(mCurrentPage, 0)
            mScrollOffsetX = mCurrentPage * usableWidth
        } else {
            mCurrentPage = mScrollOffsetX / usableWidth
        }

        // Keeps the page in range when items were removed and the list now has fewer pages.
        if(mCurrentPage >= pageCount) {
            mCurrentPage = pageCount - 1
            mScrollOffsetX = mCurrentPage * usableWidth
        }

        mLastUsableWidth = usableWidth
        val firstVisibleSpanCount = firstVisibleSpan
        // Sums cell counts until reaching the first visible cell; items of several cells can push
        // the sum past it, and the first item at or after it is taken.
        run {
            var index = 0
            for (i in 0 until itemCount) {
                if (index >= firstVisibleSpanCount) {
                    mFirstVisibleItem = i
                    break
                }

                lookupItemSpanSize(i).run {
                    index += occupiedColumnSpanSize * occupiedRowSpanSize
                }
            }
            mSpanCountUntilFirstVisibleItem = index
        }

        layoutChildren(recycler)
    }

    private fun layoutChildren(recycler: RecyclerView.Recycler) {
        // All attached views go to scrap, and each visible one is fetched again below.
        detachAndScrapAttachedViews(recycler)

        // Visible region in content coordinates, meaning shifted right by the scroll offset.
        val visibleArea =
                Rect(paddingLeft + mScrollOffsetX,
                        paddingTop, width - paddingLeft - paddingRight + mScrollOffsetX,
                        height - paddingTop - paddingBottom)

        var currOffsetSpanCount = mSpanCountUntilFirstVisibleItem
        val lastVisibleSpanCount = lastVisibleSpan

        var lastIndex = mFirstVisibleItem
        val bounds = Rect()
        val measuredSize = Size()
        val spanSize = Size()
        for (i in mFirstVisibleItem until itemCount) {
            lastIndex = i
            val lookup = lookupItemSpanSize(i)
            // Page, row and column come from the running cell count in row-major order; with 12
            // cells per page and 4 columns, count 17 is page 1, row 1, column 1.
            val page = currOffsetSpanCount / spanPerPage
            val row = (currOffsetSpanCount % spanPerPage) / columns
            val column = (currOffsetSpanCount % spanPerPage) % columns

            val view = recycler.getViewForPosition(i)

            var actualUsableWidth = usableWidth

            // Content span size times the cell size; this is the room the view is measured against
            // and centred within.
            spanSize.width = lookup.contentColumnSpanSize * spanWidth
            spanSize.height = lookup.contentRowSpanSize * spanHeight

            var isCustomLayout = onChildLayout(i, spanSize, bounds)

            // full span item may exceed the edge restriction of the screen after being inflated,
            // so it is measured after reducing usable width.
            actualUsableWidth -= spanSize.width
            // The width and height used leave room equal to the span size, so a full-span view
            // cannot grow past the screen edge.
            measureChildWithMargins(
                    view,
                    actualUsableWidth,
                    usableHeight - spanSize.height
            )

            measuredSize.width = getDecoratedMeasuredWidth(view)
            measuredSize.height = getDecoratedMeasuredHeight(view)

            if(isCustomLayout) {
                bounds.offset(getItemPageOffsetX(page), 0)
            } else {
                // a new page always start from top line.
                val offsetX = computeItemX(page, spanWidth, column, lookup)
                val offsetY = computeItemY(page, spanHeight, row, lookup)
                bounds.set(offsetX, offsetY, offsetX + measuredSize.width, offsetY + measuredSize.height)
            }

            // Centres the measured view inside its span: a span 200 wide holding a view 160 wide
            // is shifted 20 to the right.
            val dx = (spanSize.width - measuredSize.width) / 2
            val dy = (spanSize.height - measuredSize.height) / 2

            // Only views overlapping the visible area are added; they are positioned relative to
            // the screen by subtracting the scroll offset.
            if (Rect.intersects(visibleArea, bounds)) {
                addView(view)
                layoutDecorated(
                        view, bounds.left + dx - mScrollOffsetX, bounds.top + dy,
                        bounds.right + dx - mScrollOffsetX, bounds.bottom + dy
                )
            } else {
                removeAndRecycleView(view, recycler)
            }

            currOffsetSpanCount += lookup.occupiedColumnSpanSize * lookup.occupiedRowSpanSize

            // Stops once the cells placed pass the last cell of the last visible page.
            if(currOffsetSpanCount > lastVisibleSpanCount) {
                break
            }
        }

        onChildrenLayout(mCurrentPage, mFirstVisibleItem, lastIndex)
    }

    fun setSpanSizeLookup(spanSizeLookup: SpanSizeLookup) {
        mSpanSizeLookup = spanSizeLookup
    }

    private fun lookupItemSpanSize(i: Int) = mSpanSizeLookup?.getSpanSize(i) ?: SPAN_SIZE_DEFAULT

    private fun getItemPageOffsetX(page: Int) = page * usableWidth

    /**
     * Centres content narrower than its occupied span: 2 occupied columns, 1 content column and
     * width 100 add 50.
     */
    private fun computeItemX(page: Int, itemWidth: Int, column: Int, spanSize: SpanSize): Int {
        val extraWidth =
                ((spanSize.occupiedColumnSpanSize - spanSize.contentColumnSpanSize) * itemWidth) / 2
        return getItemPageOffsetX(page) + column * itemWidth + extraWidth
    }

    private fun computeItemY(page: Int, itemHeight: Int, row: Int, spanSize: SpanSize): Int {
        return row * itemHeight
    }

    override fun canScrollHorizontally(): Boolean {
        return true
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        // Stored for the recyclerView getter, which throws if read before the first attach.
        mRecyclerView = view
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler?) {
        super.onDetachedFromWindow(view, recycler)
        // Reset so the list shows the first page when laid out after being reattached, unless the
        // width has changed.
        mScrollOffsetX = 0
    }

    override fun computeHorizontalScrollRange(state: RecyclerView.State): Int {
        return pageCount * width
    }

    override fun computeHorizontalScrollOffset(state: RecyclerView.State): Int {
        return mScrollOffsetX
    }

    override fun computeHorizontalScrollExtent(state: RecyclerView.State): Int {
        return width
    }

    interface SpanSizeLookup {
        fun getSpanSize(index: Int): SpanSize
    }

    /**
     * The occupied sizes are the cells an item consumes in the grid; the content sizes set the
     * area it is measured and centred in.
     */
    data class SpanSize(
            val occupiedColumnSpanSize: Int,
            val contentColumnSpanSize: Int,
            val occupiedRowSpanSize: Int,
            val contentRowSpanSize: Int
    ) {
        /**
         * Uses the same size for all four values, so SpanSize(2) takes and fills a 2-by-2 block of
         * 4 cells.
         */
        constructor(spanSize: Int) : this(spanSize, spanSize, spanSize, spanSize)
    }
}
