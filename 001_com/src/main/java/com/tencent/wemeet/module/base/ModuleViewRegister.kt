/*
 * Maps view class names to layout ids; ModuleViewFactoryImpl looks up the name passed to install,
 * so that name must be the class's getName() value.
 */
package com.tencent.wemeet.module.base

import android.view.View

import androidx.annotation.LayoutRes

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * ModuleViewRegister 记录 ModuleView 类名到布局资源 ID 的映射。
 *
 */
object ModuleViewRegister {

    private val moduleViews = LinkedHashMap<String, Int>()

    fun <T : View> register(viewClass: Class<T>, @LayoutRes layoutId: Int) {
        if (moduleViews.containsKey(viewClass.name)) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "ModuleView[${viewClass.name}] already register.", null, "unknown_file", "unknown_method", 0)
        }
        // A duplicate name is only logged, and the new layout id replaces the old one.
        moduleViews[viewClass.name] = layoutId
    }

    internal fun getLayoutRes(viewName: String): Int? {
        return moduleViews[viewName]
    }
}
