/*
 * Returns the view's context as an Activity, or null when the cast fails.
 */
package com.sysarix.kuasheng.common.imageloader.loader

import android.app.Activity
import android.view.View

fun View.getActivity(): Activity? {
    return kotlin.runCatching {
        this.context as Activity
    }.getOrNull()
}
