package com.tencent.wemeet.sdk.appcommon.mvvm

import android.view.ViewGroup
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel

/**
 * A stateful view group whose children are extension views: by default each change of the list
 * takes out the extension views it added and adds the new ones in order; a single add, remove or
 * update applies to that view.
 */
interface MVVMViewGroup : _MVVMViewGroup<StatefulViewModel, ExtensionViewItem>, MVVMStatefulView {

    val attachOrder: ViewTreeAttachOrder
        get() = ViewTreeAttachOrder.ParentFirst

    override val viewItemFactory: _MVVMViewGroup.ViewItemFactory<ExtensionViewItem>
        get() = ExtensionViewItem.Factory

    override fun onChildViewsChanged(childrenItems: List<ExtensionViewItem>) {
        onChildViewsChangedStart()
        childrenItems.forEach {
            onChildViewsChangedIterate(it, this as ViewGroup)
        }
        onChildViewsChangedEnd()
    }

    /** Takes out the extension views the group holds before the new list is added. */
    fun onChildViewsChangedStart() {
        val group = this as ViewGroup
        val table = mvvmContext.childrenRefTable
        (0 until group.childCount).map { group.getChildAt(it) }.filter { table.contains(it) }.forEach {
            group.removeView(it)
        }
    }

    /** After the new list is added: the group links the views that depend on each other. */
    fun onChildViewsChangedEnd() {
    }

    fun onChildViewsChangedIterate(item: ExtensionViewItem, parent: ViewGroup) {
        item.applyPropertiesToView()
        parent.addView(item.view)
    }

    override fun onChildViewAdd(childItem: ExtensionViewItem) {
        val group = this as ViewGroup
        childItem.applyPropertiesToView()
        val position = childItem.properties.position
        if (position in 0..group.childCount) group.addView(childItem.view, position) else group.addView(childItem.view)
    }

    override fun onChildViewRemove(childItem: ExtensionViewItem) {
        (this as ViewGroup).removeView(childItem.view)
    }

    override fun onChildViewUpdate(childItem: ExtensionViewItem) {
        childItem.applyPropertiesToView()
    }
}
