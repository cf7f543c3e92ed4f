package com.tencent.wemeet.sdk.appcommon.mvvm.component

import androidx.lifecycle.Lifecycle

/**
 * A popup's view models survive the popup being dismissed and shown again, until [parentLifecycle]
 * (its page) is destroyed.
 */
class AllowReAttachRootView(val parentLifecycle: Lifecycle)
