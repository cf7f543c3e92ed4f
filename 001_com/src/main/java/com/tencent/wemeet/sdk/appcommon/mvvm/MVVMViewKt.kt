package com.tencent.wemeet.sdk.appcommon.mvvm

import android.app.Activity
import android.content.Context
import android.view.View

import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.internal.getViewModelOrNull
import com.tencent.wemeet.sdk.appcommon.reference.getOrThrow

val MVVMView<*>.context: Context get() = (this as View).context

/**
 * 获取当前上下文的宿主 Activity
 */
val MVVMView<*>.activity: Activity get() = context.asActivity()!!

/**
 * ViewModel 是否已经启动
 */
@ExperimentalStdlibApi
val <T : StatefulViewModel> MVVMView<T>.isViewModelAttached: Boolean
    get() {
        // Returns false, without throwing, when the view has no context or no ViewModel yet.
        return mvvmContextOrNull?.lifecycle?.viewModelLifecycle?.getViewModel(this)?.attached == true
    }

/**
 * 获取当前 MVVM View 的 ViewModel
 */
@ExperimentalStdlibApi
val <T : StatefulViewModel> MVVMView<T>.viewModel: T
    get() = mvvmContext.lifecycle.viewModelLifecycle.getViewModel(this)
        ?: throw IllegalStateException("no view model attached or created: $this")

/**
 * 获取当前 MVVM View 所属拓展 id
 */
@ExperimentalStdlibApi
val MVVMView<*>.extensionId: String
    get() = mvvmContext.extensionId

/**
 * 在当前 View 的 ViewModel 处于 attached 状态时执行 action
 */
@ExperimentalStdlibApi
fun MVVMView<*>.doOnAttach(action: () -> Unit) {
    if (isViewModelAttached) {
        action()
    } else {
        // When no ViewModel exists yet, nothing is registered and action never runs.
        this.getViewModelOrNull()?.addLifecycleListener(object :
            StatefulViewModel.LifecycleCallback {
            override fun onAttached(vm: StatefulViewModel) {
                action()
                // The listener removes itself after the first attach, so action runs at most once.
                viewModel.removeLifecycleListener(this)
            }

            override fun onDetached(vm: StatefulViewModel) {
            }
        })
    }
}

// The accessors above in the call forms the views use: getViewModel(), getActivity(),
// getContext(), isViewModelAttached().

@OptIn(ExperimentalStdlibApi::class)
@JvmName("viewModelOf")
fun <T : StatefulViewModel> MVVMView<T>.getViewModel(): T = viewModel

@JvmName("activityOf")
fun MVVMView<*>.getActivity(): Activity = activity

@JvmName("contextOf")
fun MVVMView<*>.getContext(): Context = context

@OptIn(ExperimentalStdlibApi::class)
@JvmName("viewModelAttachedOf")
fun MVVMView<*>.isViewModelAttached(): Boolean = isViewModelAttached

/** The extension view that the view group [parent] holds under reference [ref]. */
fun getChildViewFromRef(parent: _MVVMViewGroup<*, *>, ref: Long): View = parent.mvvmContext.childrenRefTable.getOrThrow(ref)
