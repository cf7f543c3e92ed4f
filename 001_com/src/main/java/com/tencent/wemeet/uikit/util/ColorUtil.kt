/*
 * Defines the color int 0 as the default, meaning no explicit color was given.
 */
package com.tencent.wemeet.uikit.util

import kotlin.jvm.JvmStatic

object ColorUtil {

    const val defaultColor = 0

    @JvmStatic
    fun isDefaultColor(colorInt: Int): Boolean {
        return colorInt == defaultColor
    }
}
