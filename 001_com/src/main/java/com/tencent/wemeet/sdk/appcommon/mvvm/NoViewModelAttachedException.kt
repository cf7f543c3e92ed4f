package com.tencent.wemeet.sdk.appcommon.mvvm

/** An MVVM view was asked for its context or view model before one was created for it. */
class NoViewModelAttachedException(view: MVVMView<*>) :
    IllegalStateException("no view model attached or created: $view")
