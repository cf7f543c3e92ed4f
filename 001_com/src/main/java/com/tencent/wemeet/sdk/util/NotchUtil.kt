/*
 * Detects a screen notch or cutout and reports a height for it, caching both answers in this
 * object for the rest of the process. From P on, it reads the window's display cutout; before P,
 * it chooses a vendor check by Build.BRAND, using reflection, a system property or a package
 * feature. getNotchHeight relies on hasNotchInScreen and returns the status bar height when a
 * notch exists.
 */
package com.tencent.wemeet.sdk.util

import android.app.Activity
import android.os.Build
import android.util.Log

/**
 * 处理挖孔屏下,横屏全屏和凹槽屏的适配,更简便地处理极端情况下,挖孔屏不全屏的情况
 */
object NotchUtil {

    private const val TAG = "NotchUtil"

    /**
     * The flags are kept apart from the values, so a cached false or 0 can be told apart from a
     * value not yet computed.
     */
    private var notchHeightCached: Boolean = false
    private var notchHeight: Int = 0

    private var hasNotchCached: Boolean = false
    private var hasNotch: Boolean = false


    fun hasNotchInScreen(activity: Activity): Boolean {
        if (hasNotchCached) {
            return hasNotch
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val rootWindowInsets = activity.window.decorView.rootWindowInsets
            if (rootWindowInsets != null) {
                val cutout = rootWindowInsets.displayCutout
                // A null cutout leaves hasNotch unchanged; because the flag is set further down, a
                // no-cutout answer is cached as well.
                if (cutout != null) {
                    hasNotch = true
                    hasNotchCached = true
                }
            } else {
                // Returns false here without setting the cache flag, so a later call checks the
                // insets again.
                return false
            }
        } else {
            // An empty brand, or a brand with no matching check, counts as no notch.
            hasNotch = Build.BRAND.takeIf { it.isNotEmpty() }?.let {
                when {
                    it.equals("huawei", true) || it.equals("honor", true) -> {
                        hasNotchHw(activity)
                    }
                    it.equals("xiaomi", true) -> {
                        hasNotchXiaomi()
                    }
                    it.equals("oppo", true) || it.equals("realme", true) -> {
                        hasNotchOPPO(activity)
                    }
                    it.equals("vivo", true) -> hasNotchVIVO()
                    else -> {
                        // Unknown brand
                        false
                    }
                }
            } ?: false
        }

        hasNotchCached = true
        return hasNotch
    }

    fun getNotchHeight(activity: Activity): Int {
        if (notchHeightCached) {
            return notchHeight
        }

        // 全面屏下, 根据statusBar的高度来获取刘海屏的高度
        notchHeight = if (!hasNotchInScreen(activity)) {
            0
        } else {
            BarUtil.getStatusBarHeight()
        }
        notchHeightCached = true
        return notchHeight
    }

    fun getNotchSizeAtHw(activity: Activity): Int {
        // Returns the second element of the reflected array. If loading or invoking fails, the
        // default array supplies 0.
        var ret = intArrayOf(0, 0)
        try {
            val cl = activity.classLoader
            val clazz = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil")
            val method = clazz.getMethod("getNotchSize")
            ret = method.invoke(clazz) as IntArray
        } catch (e: Throwable) {
            Log.e(TAG, e.toString())
        }

        return ret[1]
    }

    fun hasNotchHw(activity: Activity): Boolean {
        var ret = false
        try {
            val cl = activity.classLoader
            val clazz = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil")
            val method = clazz.getMethod("hasNotchInScreen")
            // The Class object is passed as the receiver, which reflection ignores for a static
            // method; any failure leaves the result false.
            ret = method.invoke(clazz) as Boolean
        } catch (e: Throwable) {
            Log.e(TAG, e.toString())
        }

        return ret
    }

    fun hasNotchXiaomi(): Boolean {
        var ret = false
        try {
            val c = Class.forName("android.os.SystemProperties")
            val get = c.getMethod("getInt", String::class.java, Int::class.java)
            // Reads the property as an int with a default of 0 and treats only the value 1 as a
            // notch.
            ret = (get.invoke(c, "ro.miui.notch", 0) as Int == 1)
        } catch (e: Throwable) {
            Log.e(TAG, e.toString())
        }

        return ret
    }

    fun hasNotchOPPO(activity: Activity): Boolean {
        return activity.packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism")
    }

    fun hasNotchVIVO(): Boolean {
        var ret = false
        try {
            val c = Class.forName("android.util.FtFeature")
            val get = c.getMethod("isFeatureSupport", Int::class.java)
            ret = get.invoke(c, 0x00000020) as Boolean
        } catch (e: Throwable) {
            Log.e(TAG, e.toString())
        }

        return ret
    }
}
