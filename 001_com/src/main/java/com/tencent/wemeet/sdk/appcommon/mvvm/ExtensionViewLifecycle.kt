/*
 * Listens to view-model lifecycle events and, for MVVM view groups, keeps child views in step with
 * the view model. On PRE_CREATE it first forwards the event to the module's extension view
 * service. For a group it then registers the view in GlobalViewRefTable and binds four view-model
 * handlers: the whole child list, update, remove and add. Each handler builds items with the
 * group's own factory and hands them to the group, and DESTROYED removes the group's global
 * reference again.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import android.view.View
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

internal class ExtensionViewLifecycle(private val mvvmLifecycle: MVVMLifecycle) :
    ViewModelLifecycleListener {
    init {
        // Registers itself as soon as it is constructed, so no other step is needed to start
        // receiving events.
        mvvmLifecycle.viewModelLifecycle.addLifecycleListener(this)
    }

    override fun onViewModelLifecycleEvent(
        event: ViewModelLifecycleEvent,
        view: View,
        viewModel: StatefulViewModel
    ) {
        when (event) {
            is ViewModelLifecycleEvent.PRE_CREATE -> {
                // A view on PRE_CREATE that is not an MVVMView fails this cast with
                // ClassCastException.
                view as MVVMView<*>
                val moduleRuntime = event.moduleRuntime
                moduleRuntime.extensionViewService.onViewModelLifecycleEvent(
                    event,
                    view,
                    viewModel
                )
                // Only groups get a global reference and child bindings, and only groups have
                // their reference removed on DESTROYED.
                if (view is _MVVMViewGroup<*, *>) {
                    GlobalViewRefTable.addRef(view)
                    bindExtensionViewProperties(view, viewModel)
                }
            }
            is ViewModelLifecycleEvent.DESTROYED -> {
                if (view is _MVVMViewGroup<*, *>) {
                    GlobalViewRefTable.removeRef(view)
                }
            }
            else -> {
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun bindExtensionViewProperties(group: _MVVMViewGroup<*, *>, viewModel: StatefulViewModel) {
        // The group's items are of the type its own factory makes.
        val parent = group as _MVVMViewGroup<*, Any?>
        // A full list change rebuilds every child, while the three map handlers below change one
        // child each.
        viewModel.bindChildrenView(object : StatefulViewModel.ListPropChangedHandler {
            override fun handlePropChanged(newValue: Variant.List, oldValue: Variant.List) {
                onChildrenViewChanged(parent, newValue)
            }
        })

        // 属性变化时，更新子View；
        viewModel.bindUpdateItemView(object : StatefulViewModel.MapPropChangedHandler {
            override fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map) {
                onChildViewUpdated(parent, newValue)
            }
        })

        viewModel.bindRemoveItemView(object : StatefulViewModel.MapPropChangedHandler {
            override fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map) {
                onChildViewRemoved(parent, newValue)
            }
        })

        viewModel.bindAddItemView(object : StatefulViewModel.MapPropChangedHandler {
            override fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map) {
                onChildViewAdded(parent, newValue)
            }
        })
    }

    private fun onChildViewUpdated(parent: _MVVMViewGroup<*, Any?>, newValue: Variant.Map) {
        val viewItem = parent.viewItemFactory.createViewItem(parent, newValue)
        parent.onChildViewUpdate(viewItem)
    }

    private fun onChildrenViewChanged(
        parent: _MVVMViewGroup<*, Any?>,
        newValue: Variant.List
    ) {
        // Every element of the list must be a map, and the items are built in list order.
        val children = newValue.map {
            it.asMap()
        }.map {
            parent.viewItemFactory.createViewItem(parent, it)
        }
        parent.onChildViewsChanged(children)
        // Runs only after all items are built, because building them looks views up in the
        // children reference table.
        parent.mvvmContext.weakenChildrenRefTable()
    }

    private fun onChildViewAdded(parent: _MVVMViewGroup<*, Any?>, newValue: Variant.Map) {
        // The number 7 is passed through as the log call's first argument.
        LoggerHolder.log(7, LogTag.DEFAULT.name, "parent = $parent, child = $newValue", null, "unknown_file", "unknown_method", 0)
        val viewItem = parent.viewItemFactory.createViewItem(parent, newValue)
        parent.onChildViewAdd(viewItem)
    }

    private fun onChildViewRemoved(parent: _MVVMViewGroup<*, Any?>, newValue: Variant.Map) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "parent = $parent, child = $newValue", null, "unknown_file", "unknown_method", 0)
        val viewItem = parent.viewItemFactory.createViewItem(parent, newValue)
        parent.onChildViewRemove(viewItem)
        val mvvmViewContext = parent.mvvmContext
        // The child's table entry is dropped only after the group has handled the removal, because
        // building the item just above needs that entry.
        mvvmViewContext.childrenRefTable.remove(newValue.getInteger("view"))
    }
}
