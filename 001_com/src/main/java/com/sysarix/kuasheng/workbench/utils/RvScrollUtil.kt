/*
 * Smoothly scrolls a RecyclerView toward an adapter position, with the method chosen by comparing
 * that position against the layout positions of the first and last attached children. Targets
 * outside that range are handed to smoothScrollToPosition. A target inside the range is scrolled
 * by its child's top offset, which brings it to the top of the list.
 */
package com.sysarix.kuasheng.workbench.utils

import androidx.recyclerview.widget.RecyclerView

object RvScrollUtil {
    fun smoothMoveToPosition(recyclerView: RecyclerView, position: Int) {
        val firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0))
        val lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.childCount - 1))
        when {
            position < firstItem -> {
                //第一种可能:跳转位置在第一个可见位置之前
                recyclerView.smoothScrollToPosition(position)
            }

            position <= lastItem -> {
                //第二种可能:跳转位置在第一个可见项之后，且在最后一个可见项之前
                val movePosition = position - firstItem
                if (movePosition >= 0 && movePosition < recyclerView.childCount) {
                    val top = recyclerView.getChildAt(movePosition).top
                    recyclerView.smoothScrollBy(0, top)
                }
            }

            else -> {
                //第三种可能:跳转位置在最后可见项之后
                recyclerView.smoothScrollToPosition(position)
            }
        }

    }
}
