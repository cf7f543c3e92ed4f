/*
 * Lays out a paged grid in which each position's rectangle is computed by its VideoViewType from
 * the holder's current list, read fresh on every call. Headers span every column and row, so each
 * header fills a whole page, while tiles use the default span. After each page's children are laid
 * out, the holder is asked to refresh visibility.
 */
package com.tencent.wemeet.module.video.view

import android.content.res.Configuration
import android.graphics.Rect
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.PageLayoutManager
import com.tencent.wemeet.sdk.util.Size

class VideoPageLayoutManager(
    rows: Int,
    columns: Int,
    private val holder: VideoListHolder,
) : PageLayoutManager(rows, columns), PageLayoutManager.SpanSizeLookup {
    private val mSpanMatchParent = SpanSize(columns, columns, rows, rows)

    init {
        setSpanSizeLookup(this)
    }

    override fun getSpanSize(position: Int): SpanSize {
        val headerSize = holder.currentList.headerSize
        if (position < headerSize) {
            return mSpanMatchParent
        }
        return SPAN_SIZE_DEFAULT
    }

    override fun onChildLayout(position: Int, itemSize: Size, rect: Rect): Boolean {
        val list: VideoList<Variant> = holder.currentList
        VideoViewType.getViewType(list[position].asMap())
            .layout(recyclerView, list, recyclerView.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE, position, itemSize, rect)
        // The item size is overwritten with the rectangle the view type chose, so the size passed
        // in only seeds that computation.
        itemSize.width = rect.width()
        itemSize.height = rect.height()
        return true
    }

    override fun onChildrenLayout(page: Int, firstVisibleItem: Int, lastVisibleItem: Int) {
        holder.updateVisible(this)
    }
}
