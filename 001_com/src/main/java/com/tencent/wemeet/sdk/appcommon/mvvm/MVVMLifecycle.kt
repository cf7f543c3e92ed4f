/*
 * Groups the MVVM lifecycle parts for one owner. Fields initialize in declaration order, so
 * viewModelLifecycle exists before the context manager, whose init registers a listener on it.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import android.view.View

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel

class MVVMLifecycle(
    val owner: MVVMLifecycleOwner,
    viewModelInitializer: ((View, StatefulViewModel) -> Unit)? = null
) {
    /**
     * ViewModel 生命周期管理器
     */
    internal val viewModelLifecycle = ViewModelLifecycle(viewModelInitializer)

    /**
     * Receives this instance while construction is still running, so the fields declared below it
     * are not yet set at that point.
     */
    internal val viewLifecycle =
        ViewTreeLifecycle(this, owner.decorView, contentView = owner.contentView)

    /**
     * MVVM 视图上下文管理器
     */
    private val mvvmContextManager = MVVMViewContextManager(this)

    private val extensionViewLifecycle = ExtensionViewLifecycle(this)
}
