/*
 * Ties each view's context to the lifecycle of its ViewModel. It listens on the owner's
 * ViewModelLifecycle, attaches a context on PRE_CREATE and removes it on DESTROYED, and ignores
 * every other event. It registers itself in init, so constructing it is enough.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import android.view.View

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel

/**
 * MVVM 视图上下文管理器
 */
@OptIn(ExperimentalStdlibApi::class)
internal class MVVMViewContextManager(private val mvvmLifecycle: MVVMLifecycle) :
    ViewModelLifecycleListener {
    override fun onViewModelLifecycleEvent(
        event: ViewModelLifecycleEvent,
        view: View,
        viewModel: StatefulViewModel
    ) {
        // The context lives from before creation until destruction, so it spans any attach and
        // detach cycles in between.
        when (event) {
            is ViewModelLifecycleEvent.PRE_CREATE -> MVVMViewContext.attach(
                view,
                mvvmLifecycle
            )
            is ViewModelLifecycleEvent.ATTACHED -> {
            }
            is ViewModelLifecycleEvent.CREATED -> {
            }
            is ViewModelLifecycleEvent.DESTROYED -> MVVMViewContext.detach(view)
            is ViewModelLifecycleEvent.DETACHED -> {
            }
            else -> {

            }
        }
    }

    init {
        mvvmLifecycle.viewModelLifecycle.addLifecycleListener(this)
    }
}
