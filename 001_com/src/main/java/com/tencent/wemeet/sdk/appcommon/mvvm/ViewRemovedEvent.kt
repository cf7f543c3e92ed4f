package com.tencent.wemeet.sdk.appcommon.mvvm

import android.view.View
import com.tencent.wemeet.sdk.collection.ArrayStack
import com.tencent.wemeet.sdk.collection.Stack

/**
 * view 被移除时的事件，记录被移除 view 的祖先链
 */
class ViewRemovedEvent(
    /**
     * 被移除的 View
     */
    val removedViewTreeRoot: View,
) {
    /**
     * Entries may be null when no ancestor so far is a RetainRemovedDescendantViewGroup.
     */
    private val retainRemovedDescendantViewGroups: Stack<RetainRemovedDescendantViewGroup?> =
        ArrayStack<RetainRemovedDescendantViewGroup?>()

    /**
     * view 的所有父 view，包括 rootView，不包括 view 自身
     */
    val parents: Stack<View> = ArrayStack<View>()

    /**
     * 压入一个祖先 view，祖先按从旧到新的顺序依次压入
     *
     * 同时记录当前最近的祖先 [RetainRemovedDescendantViewGroup]，
     * 如果新的祖先不是 [RetainRemovedDescendantViewGroup]，则沿用上一个
     *
     * @param parent 新的父 view
     */
    fun pushParent(parent: View) {
        parents.push(parent)
        if (parent is RetainRemovedDescendantViewGroup) {
            retainRemovedDescendantViewGroups.push(parent)
        } else {
            // Pushing the inherited value keeps this stack the same depth as parents, so popParent
            // can pop both together and restore the previous nearest group.
            retainRemovedDescendantViewGroups.push(retainRemovedDescendantViewGroups.peekOrNull())
        }
    }

    /**
     * 弹出最近一次压入的祖先 view
     */
    fun popParent() {
        parents.pop()
        // Both stacks are popped in step; pushParent always pushes one entry to each.
        retainRemovedDescendantViewGroups.pop()
    }

    val retainRemovedDescendantViewGroup get() = retainRemovedDescendantViewGroups.peekOrNull()
}
