package com.tencent.wemeet.sdk.appcommon.mvvm

import androidx.lifecycle.Lifecycle
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * A view bound to a view model of the core ([viewModelType]). The MVVM lifecycle of its page
 * creates the view model when the view is inflated, attaches it while the view is in the window
 * and tells the view each step; the view model's state reaches [onStateChange] and
 * [onStatelessInit].
 */
interface MVVMView<T : StatefulViewModel> {
    val viewModelType: Int

    /** What the view hands its view model on attach, as "view_params". */
    val viewParams: Variant
        get() = Variant.NULLPTR

    fun onViewModelCreated(vm: T) {
    }

    fun onViewModelAttached(vm: T) {
    }

    fun onViewModelDetached() {
    }

    fun onViewModelVisibilityChanged(visible: Boolean) {
    }

    fun onStateChange(value: Variant.Map) {
    }

    fun onStatelessInit(value: Variant.Map) {
    }

    fun onActivityLifecycleEvent(event: Lifecycle.Event) {
    }

    /** The layout the view is in has been inflated in full. */
    fun onViewTreeInflated() {
    }
}
