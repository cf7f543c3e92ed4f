package com.tencent.wemeet.ktextensions

import android.view.View
import android.view.ViewGroup

/**
 * Walks a view group's children by index and reads the live child count at each step. remove
 * deletes the child last returned and steps the index back, so the following child is not skipped.
 */
class ViewGroupChildrenIterator(private val viewGroup: ViewGroup) : MutableIterator<View> {
    private var i = 0
    override fun hasNext(): Boolean {
        return i < viewGroup.childCount
    }

    override fun next(): View {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        return viewGroup.getChildAt(i++)
    }

    override fun remove() {
        viewGroup.removeViewAt(--i)
    }
}
