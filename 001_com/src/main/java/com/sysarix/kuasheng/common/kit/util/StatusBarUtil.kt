package com.sysarix.kuasheng.common.kit.util

import android.app.Activity
import android.content.Context
import android.view.View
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

    /**
     * Paints the status bar with [color] darkened by a black layer of [statusBarAlpha] (0-255; 0
     * keeps the colour as it is).
     */
    @JvmStatic
    fun setColor(activity: Activity, color: Int, statusBarAlpha: Int) {
        val a = 1 - statusBarAlpha / 255f
        val red = ((color shr 16 and 0xff) * a + 0.5).toInt()
        val green = ((color shr 8 and 0xff) * a + 0.5).toInt()
        val blue = ((color and 0xff) * a + 0.5).toInt()
        setColorNoTranslucent(activity, 0xff shl 24 or (red shl 16) or (green shl 8) or blue)
    }

    /**
     * Dark status bar icons and text, for light screens.
     */
    @JvmStatic
    fun setLightMode(activity: Activity) {
        val decorView = activity.window.decorView
        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
