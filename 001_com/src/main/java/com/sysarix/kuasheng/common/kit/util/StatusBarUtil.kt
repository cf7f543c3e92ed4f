package com.sysarix.kuasheng.common.kit.util

import android.app.Activity
import android.content.Context
import android.view.WindowManager

/**
 * Status bar helpers: its height, and an opaque status bar colour.
 */
object StatusBarUtil {

    /**
     * Height of the status bar in px.
     */
    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        return KyStatusBar.getStatusbarHeight(context)
    }

    /**
     * Paints the status bar with [color], opaque (no translucent overlay).
     */
    @JvmStatic
    fun setColorNoTranslucent(activity: Activity, color: Int) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }
}
