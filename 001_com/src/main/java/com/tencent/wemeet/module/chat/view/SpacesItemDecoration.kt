/*
 * Computes per-item spacing for a grid RecyclerView from four sizes in spaceValue. Horizontal
 * space is split across the columns so that each column ends up with equal width.
 */
package com.tencent.wemeet.module.chat.view

import android.graphics.Rect

import androidx.recyclerview.widget.RecyclerView

class SpacesItemDecoration(
    private val spanCount: Int,
    private val spaceValue: HashMap<String, Int>,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
        // Example with spanCount 3, left and right 30, and includeEdge: column 1 gets left 30 -
        // 1*30/3 = 20 and right 2*30/3 = 20. Integer division truncates.
        val column = itemPosition % spanCount
        if (includeEdge) {
            // Each lookup uses !!, so every key read here must be present in the map or a
            // NullPointerException is thrown.
            outRect.left = spaceValue[LEFT_SPACE]!! - column * spaceValue[LEFT_SPACE]!! / spanCount
            outRect.right = (column + 1) * spaceValue[RIGHT_SPACE]!! / spanCount
            if (itemPosition < spanCount) {
                outRect.top = spaceValue[TOP_SPACE]!!
            }
            outRect.bottom = spaceValue[BOTTOM_SPACE]!!
        } else {
            outRect.left = column * spaceValue[LEFT_SPACE]!! / spanCount
            outRect.right = spaceValue[RIGHT_SPACE]!! - (column + 1) * spaceValue[RIGHT_SPACE]!! / spanCount
            if (itemPosition >= spanCount) {
                outRect.top = spaceValue[TOP_SPACE]!!
            }
        }
    }

    companion object {
        const val LEFT_SPACE = "left_space"
        const val RIGHT_SPACE = "right_space"
        const val TOP_SPACE = "top_space"
        const val BOTTOM_SPACE = "bottom_space"
    }
}
