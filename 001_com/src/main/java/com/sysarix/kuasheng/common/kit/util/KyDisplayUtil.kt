package com.sysarix.kuasheng.common.kit.util

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue

/**
 * 屏幕尺寸与单位换算
 *
 * Conversions use the system display metrics, so they work before any activity exists. Screen
 * sizes are those of the given context (the window it belongs to), or of the system display when
 * none is given.
 */
object KyDisplayUtil {

    private fun systemMetrics(): DisplayMetrics = Resources.getSystem().displayMetrics

    private fun metrics(context: Context?): DisplayMetrics =
        context?.resources?.displayMetrics ?: systemMetrics()

    /**
     * dp to whole pixels, rounded: 36dp at density 3 gives 108.
     */
    @JvmStatic
    fun dp2px(dp: Float): Int {
        return (dp * systemMetrics().density + 0.5f).toInt()
    }

    /**
     * sp to pixels with the user's font scale, as a text size in px.
     */
    @JvmStatic
    fun sp2px(sp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, systemMetrics())
    }

    @JvmStatic
    @JvmOverloads
    fun getScreenWidth(context: Context? = null): Int {
        return metrics(context).widthPixels
    }

    @JvmStatic
    @JvmOverloads
    fun getScreenHeight(context: Context? = null): Int {
        return metrics(context).heightPixels
    }

    /**
     * The shorter side of the screen, the same whichever way the device is held.
     */
    @JvmStatic
    fun getWidthMin(): Int {
        val metrics = systemMetrics()
        return minOf(metrics.widthPixels, metrics.heightPixels)
    }

    /**
     * Height of the status bar from the system dimension "status_bar_height"; 0 when the system
     * has none.
     */
    @JvmStatic
    fun getStatusBarDimensionPx(): Int {
        val resources = Resources.getSystem()
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun isLandscape(): Boolean {
        return orientation() == Configuration.ORIENTATION_LANDSCAPE
    }

    @JvmStatic
    fun isPortrait(): Boolean {
        return orientation() == Configuration.ORIENTATION_PORTRAIT
    }

    /**
     * The display's current orientation.
     */
    private fun orientation(): Int {
        return Resources.getSystem().configuration.orientation
    }
}
