/*
 * Spreads one hierarchy listener over a whole subtree. Each added ViewGroup gets this wrapper
 * installed and has its current children replayed, so the delegate hears about every descendant.
 * Removal runs the other way: children first, then the wrapper is detached.
 */
package com.tencent.wemeet.sdk.view

import android.view.View
import android.view.ViewGroup

/**
 * 用于代理全局的[ViewGroup.OnHierarchyChangeListener]
 * 处理任何在[wrap]后添加的view的动作。为了只处理特定界面的view可以在该界面使用:
 * parent.setOnHierarchyChangeListener(HierarchyTreeChangeListener.wrap(listener))
 * 在事件结束后使用:
 * parent.setOnHierarchyChangeListener(null)
 * 停止event的处理
 */
open class HierarchyTreeChangeListener(
    private val delegate: ViewGroup.OnHierarchyChangeListener,
) : ViewGroup.OnHierarchyChangeListener {

    companion object {
        /**
         * 包装一个[ViewGroup.OnHierarchyChangeListener]
         */
        fun wrap(delegate: ViewGroup.OnHierarchyChangeListener): HierarchyTreeChangeListener {
            return HierarchyTreeChangeListener(delegate)
        }
    }

    override fun onChildViewAdded(parent: View, child: View) {
        delegate.onChildViewAdded(parent, child)
        (child as? ViewGroup)?.let {
            // Replaces any listener the child already had.
            it.setOnHierarchyChangeListener(this)
            repeat(it.childCount) { c ->
                onChildViewAdded(it, it.getChildAt(c))
            }
        }
    }

    override fun onChildViewRemoved(parent: View, child: View) {
        (child as? ViewGroup)?.let {
            // Children are reported before their parent, and the listener is cleared only
            // afterwards, so the delegate sees removals bottom-up.
            repeat(it.childCount) { c ->
                onChildViewRemoved(it, it.getChildAt(c))
            }
            it.setOnHierarchyChangeListener(null)
        }
        delegate.onChildViewRemoved(parent, child)
    }
}
