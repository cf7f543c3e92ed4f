/*
 * Reads the context that MVVMViewContext.attach stored in the view's tag. The non-null accessors
 * throw NoViewModelAttachedException when no context is set, and the nullable one returns null.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import android.view.View

import com.tencent.wemeet.sdk.wmp.R

/**
 * MVVM 视图上下文
 */
@Suppress("EXPERIMENTAL_API_USAGE")
internal val MVVMView<*>.mvvmContext: MVVMViewContext
    get() = mvvmContextOrNull ?: throw NoViewModelAttachedException(this)

/**
 * MVVM 视图上下文
 */
@Suppress("EXPERIMENTAL_API_USAGE")
internal val _MVVMViewGroup<*, *>.mvvmContext: MVVMViewGroupContext
    get() = (this as MVVMView<*>).let {
        // The nullable cast lets a missing tag fall through to the throw, but a plain
        // MVVMViewContext throws ClassCastException.
        it.mvvmContextOrNull as MVVMViewGroupContext? ?: throw NoViewModelAttachedException(it)
    }

/**
 * MVVM 视图上下文
 */
@Suppress("EXPERIMENTAL_API_USAGE")
internal val MVVMView<*>.mvvmContextOrNull: MVVMViewContext?
    get() = (this as View).getTag(R.id.tag_view_context) as MVVMViewContext?
