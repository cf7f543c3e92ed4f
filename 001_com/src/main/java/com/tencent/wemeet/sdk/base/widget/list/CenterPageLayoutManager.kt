/*
 * Lays out a fixed rows-by-columns paged grid in which each item is placed by its position alone,
 * ignoring any span lookup. Each item is shifted so the whole grid, a short last row and a short
 * last page sit centred in the usable area. It hooks into the base manager's per-child callback,
 * and the base manager then adds the page's horizontal offset and measures the view to the
 * returned size.
 */
package com.tencent.wemeet.sdk.base.widget.list

import android.graphics.Point
import android.graphics.Rect
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.Size

/**
 * blank spaces should be filled up as center.
 */
open class CenterPageLayoutManager(rows: Int, columns: Int) : PageLayoutManager(rows, columns) {
    companion object {
        private const val TAG = "CenterPageLayoutManager"
    }

    override val spanHeight
        get() = if (rows == 3) {
            DimenUtil.dp2px(R.dimen.wm_in_meeting_audio_item_height)
        } else {
            super.spanHeight
        }

    override val spanWidth
        get() = if (columns == 4) {
            DimenUtil.dp2px(R.dimen.wm_in_meeting_audio_item_width)
        } else {
            super.spanWidth
        }

    /**
     * Returns the centring shift for the item at pos. Example with 4 columns, 3 rows and 14 items:
     * 14 % 4 = 2, so items 12 and 13 move right by one span width, and 14 % 12 = 2 leaves one row
     * on the last page, which is centred vertically.
     */
    private fun calculateOffset(pos: Int): Point {
        val deltaSpanCount = itemCount % columns
        val offsetX =
                (usableWidth - spanWidth * columns) / 2 + (if (deltaSpanCount == 0 || pos < itemCount - deltaSpanCount || pos >= itemCount) 0 else spanWidth * (columns - deltaSpanCount) / 2)

        val deltaItemCountInLastPage = itemCount % spanPerPage
        val lastPageRows =
                if (deltaItemCountInLastPage == 0 || pos < itemCount - deltaItemCountInLastPage || pos >= itemCount) rows else (deltaItemCountInLastPage + columns - 1) / columns
        val offsetY = (usableHeight - spanHeight * lastPageRows) / 2

        return Point(offsetX, offsetY)
    }

    override fun onChildLayout(position: Int, itemSize: Size, rect: Rect): Boolean {
        val spanIndex = position % spanPerPage
        val rows = spanIndex / columns
        rect.left = spanIndex % columns * spanWidth
        rect.top = rows * spanHeight
        rect.right = rect.left + spanWidth
        rect.bottom = rect.top + spanHeight

        calculateOffset(position).let {
            rect.offset(it.x, it.y)
        }

        itemSize.width = rect.width()
        itemSize.height = rect.height()

        return true
    }
}
