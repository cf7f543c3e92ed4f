package com.tencent.wemeet.sdk.appcommon.mvvm

/** Whether a view group's view model is attached before (ParentFirst) or after its children's. */
enum class ViewTreeAttachOrder {
    ParentFirst,
    ChildFirst,
}
