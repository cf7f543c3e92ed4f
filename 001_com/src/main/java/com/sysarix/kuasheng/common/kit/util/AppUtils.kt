package com.sysarix.kuasheng.common.kit.util

import android.app.Activity
import android.app.Application
import android.os.Build

/** App and device facts asked by the web-app container and the meeting bridge. */
object AppUtils {

    @JvmStatic
    fun getAppVersionName(): String = SystemUtil.getVersionName(AppGlobals.get())

    @JvmStatic
    fun isCompatible(apiLevel: Int): Boolean = SystemUtil.isCompatible(apiLevel)

    @JvmStatic
    fun getProcessName(application: Application?): String? = SystemUtil.getCurProcessName(application)

    /** True when the screen has a cut-out (notch) at the window's top (Android P and later). */
    @JvmStatic
    fun hasNotchScreen(activity: Activity?): Boolean {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return false
        val cutout = activity.window?.decorView?.rootWindowInsets?.displayCutout
        return cutout != null && cutout.boundingRects.isNotEmpty()
    }
}
