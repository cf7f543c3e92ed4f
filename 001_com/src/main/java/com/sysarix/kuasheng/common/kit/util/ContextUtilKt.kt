/*
 * Walks a Context's chain of ContextWrapper base contexts until an Activity is found; it returns
 * null for a null receiver or a non-wrapper.
 */
@file:JvmName("ContextUtilKt")

package com.sysarix.kuasheng.common.kit.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

fun Context?.getActivity(): Activity? {
    var context = this
    while (true) {
        context = when (context) {
            is Activity -> return context
            is ContextWrapper -> context.baseContext
            else -> return null
        }
    }
}
