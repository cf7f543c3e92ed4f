package com.sysarix.kuasheng.common.kit.util

import android.view.View

/**
 * Sets a click listener that ignores a second tap coming too soon after the first
 * (ViewClickUtil's double-click interval), so one tap starts one action.
 */
fun View.setOnSingleClickListener(action: (View) -> Unit) {
    setOnClickListener { view ->
        if (!ViewClickUtil.isFastDoubleClick(view)) {
            action(view)
        }
    }
}
