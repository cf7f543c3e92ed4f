package com.sysarix.kuasheng.common.kit.util

import android.content.Context
import android.content.res.Configuration
import android.os.Build

object OsUtil {

    /**
     * Meizu devices (Flyme) report "Meizu" as manufacturer or brand.
     */
    @JvmStatic
    fun isMeizu(): Boolean {
        return Build.MANUFACTURER.equals("meizu", ignoreCase = true)
                || Build.BRAND.equals("meizu", ignoreCase = true)
    }

    /**
     * A tablet is a device whose screen layout size is large or larger.
     */
    @JvmStatic
    fun isTablet(context: Context?): Boolean {
        if (context == null) return false
        return (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
                Configuration.SCREENLAYOUT_SIZE_LARGE
    }
}
