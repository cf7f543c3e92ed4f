package com.tencent.wemeet.sdk.appcommon.mvvm

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * An MVVM view that holds child views its view model lists (extensions of other modules): the
 * view model's children props become items ([I]) made by [viewItemFactory], handed to the group
 * all at once or one by one.
 */
@Suppress("ClassName")
interface _MVVMViewGroup<VM : StatefulViewModel, I> : MVVMView<VM> {

    val viewItemFactory: ViewItemFactory<I>

    fun onChildViewsChanged(childrenItems: List<I>)

    fun onChildViewAdd(childItem: I)

    fun onChildViewRemove(childItem: I)

    fun onChildViewUpdate(childItem: I)

    interface ViewItemFactory<I> {
        fun createViewItem(parent: _MVVMViewGroup<*, I>, item: Variant.Map): I
    }
}
