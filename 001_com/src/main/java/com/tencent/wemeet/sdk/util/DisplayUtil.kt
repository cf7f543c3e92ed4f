/*
 * Reports screen sizes, densities and bar heights, and converts between dp, sp and pixels.
 * getDisplayMetrics copies system display metrics into private fields, and each getter calls it
 * while its field is still 0 or below; the conversion methods read through those getters. The
 * virtual bar height is computed once and then cached. The real width and height methods query the
 * WindowManager on every call, using window metrics minus system-bar insets from Android R on and
 * display metrics before that.
 */
package com.tencent.wemeet.sdk.util

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowInsets
import android.view.WindowManager

object DisplayUtil {

    /**
     * For the metrics fields, 0 means not yet loaded. sVirtualBarHeight uses -1 for that instead,
     * so a computed height of 0 is still kept.
     */
    private var sDisplayHeight = 0
    private var sDisplayWidth = 0
    private var sDensity: Float = 0f
    private var sScaledDensity: Float = 0f
    private var sDensityDpi: Int = 0
    private var sVirtualBarHeight = -1
    private var sFixDensity = 0f
    private val sScreenRealHeight = 0

    @JvmStatic
    private fun getDisplayMetrics() {
        val displayMetrics = Resources.getSystem().displayMetrics
        sDisplayHeight = displayMetrics.heightPixels
        sDisplayWidth = displayMetrics.widthPixels
        sDensity = displayMetrics.density
        sDensityDpi = displayMetrics.densityDpi
        sScaledDensity = displayMetrics.scaledDensity
        // Scales against a 360-wide layout: a 1080 px wide display gives 3.0, so dp2FixPx(10f)
        // returns 30.
        sFixDensity = sDisplayWidth / 360f
    }

    @JvmStatic
    fun getDisplayWidth(): Int {
        if (sDisplayWidth == 0) {
            getDisplayMetrics()
        }
        return sDisplayWidth
    }

    @JvmStatic
    fun getDisplayHeight(): Int {
        if (sDisplayHeight == 0) {
            getDisplayMetrics()
        }
        return sDisplayHeight
    }

    @JvmStatic
    fun getScreenHeight(context: Context): Int {
        // sScreenRealHeight is a constant 0, so the result is the virtual bar height plus the
        // display height, for example 120 + 2280 = 2400.
        return if (sScreenRealHeight == 0) {
            val vh = getVirtualBarHeight(context)
            val dh = getDisplayHeight()
            vh + dh
        } else {
            sScreenRealHeight
        }

    }

    fun getRealScreenWidth(context: Context): Int {
        var width = 0
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics = wm.currentWindowMetrics
            val insets = metrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            // Subtracts the left and right system-bar insets from the window bounds, for example
            // 2400 - 0 - 132 = 2268.
            width = metrics.bounds.width() - insets.left - insets.right
        } else {
            val metrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            wm.defaultDisplay.getMetrics(metrics)
            width = metrics.widthPixels
        }
        return width
    }

    fun getRealScreenHeight(context: Context): Int {
        var height = 0
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics = wm.currentWindowMetrics
            val insets = metrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            // Only the bottom inset is removed, so a top status bar stays inside the height:
            // bounds of 2400 with a 48 px bottom inset give 2352.
            height = metrics.bounds.height() - insets.bottom
        } else {
            val metrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            wm.defaultDisplay.getMetrics(metrics)
            height = metrics.heightPixels
        }
        return height
    }

    @JvmStatic
    fun getVirtualBarHeight(context: Context): Int {
        // Later calls return the first computed value whatever the orientation.
        if (sVirtualBarHeight != -1) {
            return sVirtualBarHeight
        }
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val displayMetrics = DisplayMetrics()
        display.getRealMetrics(displayMetrics)
        // The real height includes system decorations and display.height excludes them, so the
        // difference is the bar height, for example 2400 - 2280 = 120.
        sVirtualBarHeight = displayMetrics.heightPixels - display.height
        return sVirtualBarHeight
    }

    @JvmStatic
    private fun getVirtualBarHeightBelow17(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val dm = DisplayMetrics()
        var c: Class<*>
        try {
            c = Class.forName("android.view.Display")
            val method = c.getMethod("getRealMetrics", DisplayMetrics::class.java)
            method.invoke(display, dm)
            sVirtualBarHeight = dm.heightPixels - wm.defaultDisplay.height
        } catch (e: Exception) {
            // A failure stores 0, which counts as computed, so getVirtualBarHeight will not
            // recompute it either.
            sVirtualBarHeight = 0
            e.printStackTrace()
        }

        return sVirtualBarHeight
    }

    @JvmStatic
    fun getDensity(): Float {
        if (sDensity <= 0) {
            getDisplayMetrics()
        }
        return sDensity
    }

    @JvmStatic
    fun getFixDensity(): Float {
        if (sFixDensity <= 0f) {
            getDisplayMetrics()
        }
        return sFixDensity
    }

    @JvmStatic
    fun getScaledDensity(): Float {
        if (sScaledDensity <= 0) {
            getDisplayMetrics()
        }
        return sScaledDensity
    }

    @JvmStatic
    fun getDensityDpi(): Int {
        if (sDensityDpi <= 0) {
            getDisplayMetrics()
        }
        return sDensityDpi
    }

    /**
     * 像素转换成密度为1的dp，Use in DisplayMetrics.density = Standard Density(dpi 160)
     */
    @JvmStatic
    fun px2dip(px: Int): Int {
        // Rounds to nearest: 100 px at density 3.0 gives 33.33 + 0.5, which truncates to 33.
        return (px.toFloat() / getDensity() + 0.5f).toInt()
    }

    @JvmStatic
    fun dp2FixPx(dp: Float): Int {
        return (dp * getFixDensity() + 0.5f).toInt()
    }

    /**
     * DIP转换成像素，Use in DisplayMetrics.density = Standard Density(dpi 160)
     */
    @JvmStatic
    fun dip2px(dip: Float): Int {
        return (dip * getDensity() + 0.5f).toInt()
    }

    /**
     * sp转换成像素
     */
    @JvmStatic
    fun sp2px(spValue: Float): Int {
        // Uses scaledDensity, which includes the user's font scale, unlike dip2px.
        return (spValue * getScaledDensity() + 0.5f).toInt()
    }

    /**
     * 像素转换成sp像素
     */
    @JvmStatic
    fun px2sp(pxValue: Float): Int {
        return (pxValue / getScaledDensity() + 0.5f).toInt()
    }

    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {

        var statusBarHeight1 = 0
        statusBarHeight1 = if (context == null) {
            0
        } else try {
            //use reflection to get R$dimen 's value
            val c = Class.forName("com.android.internal.R\$dimen")
            val obj = c.newInstance()
            val field = c.getField("status_bar_height")
            val x = field.get(obj)?.toString()?.let { Integer.parseInt(it) } ?: 0
            //get the height of the system status bar
            context.getResources().getDimensionPixelSize(x)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }

        return statusBarHeight1
    }
}
