/*
 * Converts between dp and pixels using the application's display metrics or a dimension resource.
 */
package com.tencent.wemeet.sdk.util

import androidx.annotation.DimenRes
import com.tencent.wemeet.sdk.app.AppGlobals

object DimenUtil {

    @JvmStatic
    fun dp2px(dpValue: Float): Int {
        val metrics = AppGlobals.application.resources.displayMetrics
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, which becomes 28.
        return (dpValue * metrics.density + 0.5f).toInt()
    }

    @JvmStatic
    fun dp2px(@DimenRes resId: Int): Int {
        return AppGlobals.application.resources.getDimensionPixelSize(resId)
    }

    fun px2dp(pxValue: Float): Int {
        val metrics = AppGlobals.application.resources.displayMetrics
        return (pxValue / metrics.density + 0.5f).toInt()
    }
}
