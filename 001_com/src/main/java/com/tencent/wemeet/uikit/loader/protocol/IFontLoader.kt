/*
 * Declares a resource loader contract that maps a font path to a Typeface and a font weight name
 * to a text style int.
 */
package com.tencent.wemeet.uikit.loader.protocol

import android.graphics.Typeface

interface IFontLoader : IResourceLoader {

    companion object {
        const val REGULAR = "Regular"
        const val MEDIUM = "Medium"
    }

    /**
     * 加载TypeFace
     *
     * @param fontPath 字体路径
     */
    fun loadTypeFace(fontPath: String): Typeface

    /**
     * 加载TextStyle
     *
     * @param fontWeight 字重
     */
    fun loadTextStyle(fontWeight: String): Int
}
