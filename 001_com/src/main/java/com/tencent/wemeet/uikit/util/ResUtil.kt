/*
 * Holds the screen density dpi values and tells theme asset paths apart by their "themes" prefix.
 */
package com.tencent.wemeet.uikit.util

import android.text.TextUtils

import kotlin.jvm.JvmStatic

object ResUtil {

    private const val themeRootDir = "themes"

    // 屏幕密度对应的dpi：ldpi 120, mdpi 160, hdpi 240, xhdpi 320, xxhdpi 480
    const val DENSITY_LDPI = 120
    const val DENSITY_MDPI = 160
    const val DENSITY_HDPI = 240
    const val DENSITY_XHDPI = 320
    const val DENSITY_XXHDPI = 480

    @JvmStatic
    fun isAssetPath(path: String): Boolean{
        // "themes/dark/a.png" is true, and so is any path that merely begins with those letters.
        return !TextUtils.isEmpty(path) && path.startsWith(themeRootDir)
    }
}
