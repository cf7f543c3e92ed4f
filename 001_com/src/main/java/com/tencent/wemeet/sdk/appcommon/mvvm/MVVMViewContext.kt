/*
 * Holds the MVVM state of one view: its owning lifecycle, navigator context, extension id and a
 * map built at creation time. attach stores it in the view's R.id.tag_view_context tag, and the
 * accessor extensions read it from there. detach clears the tag, after which attach may run again.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import android.view.View

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wmp.R

/**
 * MVVM 视图上下文
 */
@Suppress("EXPERIMENTAL_API_USAGE")
internal open class MVVMViewContext protected constructor(
    val lifecycle: MVVMLifecycle,
    val navigatorContext: Variant,
) {
    /**
     * 所属的拓展ID
     */
    var extensionId: String = ""

    /**
     * MVVMView 创建时的上下文
     */
    val viewCreatedContext = Variant.newMap()

    companion object {
        /**
         * 为 MVVM 视图添加 MVVM 视图上下文
         */
        fun attach(view: View, lifecycle: MVVMLifecycle) {
            LoggerHolder.debug(LogTag.DEFAULT, "view: $view, lifecycle: $lifecycle")
            // A second attach without a detach in between throws, so each view carries at most one
            // context.
            if (view.getTag(R.id.tag_view_context) != null) {
                throw MVVMContextExistsException(view)
            }
            // Views of type _MVVMViewGroup get the group variant, so the group accessor's cast
            // succeeds for them.
            view.setTag(
                R.id.tag_view_context, if (view is _MVVMViewGroup<*, *>) {
                    MVVMViewGroupContext(lifecycle, lifecycle.owner.navigatorContext)
                } else {
                    MVVMViewContext(lifecycle, lifecycle.owner.navigatorContext)
                }
            )
        }

        /**
         * 移除视图上的 MVVM 视图上下文
         */
        fun detach(view: View) {
            // Detaching a view that has no context throws IllegalStateException instead of passing
            // silently.
            check(view.getTag(R.id.tag_view_context) != null)
            view.setTag(R.id.tag_view_context, null)
        }
    }
}
