package com.sysarix.kuasheng.biz.selectcontacts.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil

/**
 * Spaces the selected heads of the top row apart: every head but the last keeps a gap on its right.
 */
class SelContactsItemDecoration : RecyclerView.ItemDecoration() {
    private val space = KyDisplayUtil.dp2px(6f)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        outRect.set(0, 0, if (position in 0 until count - 1) space else 0, 0)
    }
}
