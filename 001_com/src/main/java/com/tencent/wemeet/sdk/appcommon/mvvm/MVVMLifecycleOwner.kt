package com.tencent.wemeet.sdk.appcommon.mvvm

import android.view.ViewGroup

/**
 * What hosts an MVVM view tree (an activity, a dialog, a popup): its decor and content views, the
 * inflater that reports the views it creates, and the [MVVMLifecycle] built for it.
 */
interface MVVMLifecycleOwner : NavigatorOwner {
    val decorView: ViewGroup
    val contentView: ViewGroup
    val observableLayoutInflater: ObservableLayoutInflater
    val mvvmLifecycle: MVVMLifecycle

    /** Whether view models detached with the window are attached again when it comes back. */
    val allowReAttach: Boolean
        get() = false
}
