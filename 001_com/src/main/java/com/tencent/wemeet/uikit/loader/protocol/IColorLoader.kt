/*
 * Declares a resource loader contract that turns a color string into a color int and pairs state
 * arrays with colors into a ColorStateList.
 */
package com.tencent.wemeet.uikit.loader.protocol

import android.content.res.ColorStateList
import androidx.annotation.ColorInt

interface IColorLoader : IResourceLoader {

    /**
     * 加载颜色
     *
     * @param colorStr 颜色值字符串
     */
    @ColorInt
    fun loadColor(colorStr: String): Int

    /**
     * 加载颜色状态列表
     */
    fun loadColorStateList(
        stateList: List<IntArray>,
        @ColorInt colorList: List<Int>
    ): ColorStateList
}
