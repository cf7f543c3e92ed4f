package com.tencent.wemeet.sdk.appcommon.mvvm

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup

/**
 * A view group whose MVVM descendants, when removed, keep their view models (detached) until
 * [detachedDescendantViewOwner] is destroyed, as they may be added back.
 */
interface RetainRemovedDescendantViewGroup {
    val detachedDescendantViewOwner: View
        get() = this as View
}

/**
 * Takes [view] out of this group for good: unlike a plain removal, the view models of its tree are not kept for a
 * later return but destroyed now.
 */
fun RetainRemovedDescendantViewGroup.removeViewPermanently(view: View) {
    val group = this as ViewGroup
    var context: Context? = group.context
    while (context !is MVVMLifecycleOwner && context is ContextWrapper) {
        context = context.baseContext
    }
    val owner = context as? MVVMLifecycleOwner
    if (owner == null) {
        if (view.parent === group) group.removeView(view)
        return
    }
    owner.mvvmLifecycle.viewLifecycle.removeViewPermanently(group, view)
}
