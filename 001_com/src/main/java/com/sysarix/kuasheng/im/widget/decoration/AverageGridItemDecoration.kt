/*
 * Evenly spaces fixed-width items in a GridLayoutManager row by giving each child a left offset
 * that moves it from its equal-width cell to its evenly spaced spot.
 */
package com.sysarix.kuasheng.im.widget.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Description 设置item平均宽度的GridLayoutManage的通用分割线
 * @param itemWidth item宽度的dimen资源id
 */
class AverageGridItemDecoration(private var itemWidth: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base call zeroes outRect, so the early returns below leave the item with no offset.
        super.getItemOffsets(outRect, view, parent, state)
        val manager = parent.layoutManager as? GridLayoutManager ?: return
        val spanCount = manager.spanCount
        // parent的宽度 - recycler左右的内边距
        val width = parent.measuredWidth - parent.paddingStart - parent.paddingEnd
        val itemWidthPx = view.resources.getDimension(itemWidth)
        val averagePadding = width / spanCount
        // With one column, spanCount - 1 below would be zero.
        if (spanCount == 1) {
            return
        }
        val currentPosition = parent.getChildAdapterPosition(view)
        // Example: width 1000, 3 columns, items 300px give a gap of 50 and a cell of 333, so
        // column 2 gets 700 - 666 = 34 and sits at 700.
        val currentColumn = manager.spanSizeLookup.getSpanIndex(currentPosition, spanCount)
        // 单独一个item的间隔尽可能的平均
        val normSpace = (width - spanCount * itemWidthPx) / (spanCount - 1)
        // 根据当前的column赋值脚标左边的空间
        outRect.left =
            ((itemWidthPx + normSpace) * currentColumn - averagePadding * currentColumn).toInt()
    }
}
