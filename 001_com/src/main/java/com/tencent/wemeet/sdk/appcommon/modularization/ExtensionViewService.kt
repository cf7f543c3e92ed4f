/*
 * Creates Android views when the native side of one module asks for them, and reports each new
 * view back. After initNativeExtensionView binds the native service, event 0 supplies view_type,
 * extension_id and parent_view. The view type is mapped to a layout resource, and the parent is
 * looked up in GlobalViewRefTable. The child is inflated and added to the parent's children ref
 * table, and that ref is sent back through method 1. A copy of the request stays pending until a
 * view model reaches PRE_CREATE, then its entries are copied into that view's mvvmContext.
 */
package com.tencent.wemeet.sdk.appcommon.modularization

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.wemeet.sdk.appcommon.Service
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.GlobalViewRefTable
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelLifecycleEvent
import com.tencent.wemeet.sdk.appcommon.mvvm._MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.mvvmContext
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class ExtensionViewService(
    private val viewMapping: ViewMapping,
    private val currentModuleName: String
) {
    companion object {
        private const val VIEW_TYPE = "view_type"
        private const val EXTENSION_ID = "extension_id"
    }

    /**
     * Set once by initNativeExtensionView; calling unInitNativeExtensionView before that throws
     * because the lateinit property is unset.
     */
    private lateinit var nativeExtensionViewService: Service
    /**
     * Holds only one pending request, so a second createView before PRE_CREATE overwrites the
     * first.
     */
    private var viewCreatedContext: Variant.Map? = null
    fun initNativeExtensionView(nativeExtensionViewService: Service) {
        // A second init throws IllegalStateException.
        check(!::nativeExtensionViewService.isInitialized)
        this.nativeExtensionViewService = nativeExtensionViewService
        // Event 0: native requests creation of an extension view
        this.nativeExtensionViewService.subscribe(0, object : Service.OnEventCallback {
            override fun onEvent(params: Variant.Map) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, params.toString() + ", currentModule: $currentModuleName", null, "unknown_file", "unknown_method", 0)
                createView(params)
            }
        })
        // Event 1 is only logged.
        this.nativeExtensionViewService.subscribe(1, object : Service.OnEventCallback {
            override fun onEvent(params: Variant.Map) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, params.toString() + ", currentModule: $currentModuleName", null, "unknown_file", "unknown_method", 0)
            }
        })
    }

    fun unInitNativeExtensionView() {
        nativeExtensionViewService.unsubscribeAll()
    }

    private fun createView(params: Variant.Map) {
        val viewType = params.getString(VIEW_TYPE)
        val layoutId = LayoutIdImpl(viewType)
        val layoutResId = viewMapping.getTargetLayout(layoutId)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "layoutResId = $layoutResId, module = $currentModuleName, layoutId = $layoutId", null, "unknown_file", "unknown_method", 0)
        // parent_view is the integer key of the parent in GlobalViewRefTable.
        val parentRef = params["parent_view"].asInteger()

        GlobalViewRefTable[parentRef].let { parentView ->
            check(parentView is _MVVMViewGroup<*, *>)
            // Copied before onViewCreated adds the "view" entry, so the pending context does not
            // contain the child ref.
            viewCreatedContext = params.copy()
            // Inflated with attachToRoot false: the parent supplies layout params only, and the
            // child is tracked through the children ref table instead.
            val view = parentView.context.inflate(layoutResId, parentView as ViewGroup)
            if (view is MVVMView<*>) {
                view.mvvmContext.extensionId = params.getString(EXTENSION_ID)
            }
            val viewChildRef = parentView.mvvmContext.childrenRefTable.add(view)
            onViewCreated(params, viewChildRef)
        }
    }

    private fun Context.inflate(layoutId: Int, parent: ViewGroup): View {
        return LayoutInflater.from(this).inflate(layoutId, parent, false)
    }

    private fun onViewCreated(params: Variant.Map, viewRef: Long) {
        // Writes the child ref into the caller's map, which is then sent to native.
        params["view"] = viewRef
        // Method 1: tell native the view has been created
        nativeExtensionViewService.call(1, params)
    }

    internal fun onViewModelLifecycleEvent(event: ViewModelLifecycleEvent, view: View, viewModel: StatefulViewModel) {
        // Other events or non-MVVM views leave the pending context untouched; it is cleared after
        // the first matching PRE_CREATE.
        if (event is ViewModelLifecycleEvent.PRE_CREATE && view is MVVMView<*>) {
            viewCreatedContext?.let {
                for (item in it) {
                    view.mvvmContext.viewCreatedContext[item.key] = item.value
                }
            }
            viewCreatedContext = null
        }
    }
}
