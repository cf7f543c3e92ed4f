/*
 * Declares a resource loader contract for building drawables: state-list selectors, solid or
 * pressed-aware rounded shapes with an optional stroke, and text cursors. In each selector method
 * the two lists are parallel, so entry i of the state list goes with entry i of the drawable or
 * color list. An empty state array matches every state, so callers put it last as the fallback.
 */
package com.tencent.wemeet.uikit.loader.protocol

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import androidx.annotation.ColorInt
import androidx.annotation.Px

/**
 * The defaults of radius 0, a transparent stroke color and stroke width 0 let callers of either
 * gradient overload pass only the fill colors.
 */
interface IDrawableLoader : IResourceLoader {

    /**
     * 加载具有状态变化的多Drawable Selector
     *
     * @param stateList 状态列表
     * @param drawableList Drawable列表
     */
    fun loadStateListDrawable(
        stateList: List<IntArray>,
        drawableList: List<Drawable?>
    ): StateListDrawable

    /**
     * 加载具有状态变化的多Color Selector
     *
     * @param stateList 状态列表
     * @param colorList 颜色列表
     */
    fun loadColorStateListDrawable(stateList: List<IntArray>, colorList: List<Int>): StateListDrawable

    /**
     * 加载渐变色Drawable
     */
    fun loadGradientDrawable(
        @ColorInt normalColor: Int,
        @ColorInt pressColor: Int,
        @ColorInt disableColor: Int,
        radius: Float = 0f,
        @ColorInt strokeColor: Int = Color.TRANSPARENT,
        strokeWidth: Int = 0
    ): Drawable

    /**
     * 加载纯色Drawable
     */
    fun loadGradientDrawable(
        @ColorInt solidColor: Int,
        radius: Float = 0f,
        @ColorInt strokeColor: Int = Color.TRANSPARENT,
        strokeWidth: Int = 0
    ): Drawable

    /**
     * 加载文本光标Drawable
     */
    fun loadTextCursorDrawable(
        @Px cursorWidth: Int,
        @Px cursorHeight: Int,
        @ColorInt cursorColor: Int
    ): Drawable

}
