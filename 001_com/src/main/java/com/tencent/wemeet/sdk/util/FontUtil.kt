/*
 * Loads typefaces from the application's assets; DIN_ALTERNATE_BOLD holds an asset-relative path
 * under fonts.
 */
package com.tencent.wemeet.sdk.util

import android.graphics.Typeface
import com.tencent.wemeet.sdk.app.AppGlobals
import java.io.File

/**
 * 字体工具类
 *
 */
object FontUtil {

    private const val FONT_PATH = "fonts"

    var DIN_ALTERNATE_BOLD = FONT_PATH + File.separator + "DIN_Alternate_Bold.ttf"


    /**
     * The path is relative to the assets root, e.g. DIN_ALTERNATE_BOLD.
     */
    fun getTypeface(path: String): Typeface {
        return  Typeface.createFromAsset(AppGlobals.application.assets, path)
    }



}
