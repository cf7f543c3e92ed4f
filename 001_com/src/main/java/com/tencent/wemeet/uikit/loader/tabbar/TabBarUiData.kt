/*
 * Holds the tab bar's colors and sizes, each read from its annotated key. TabBarLoader uses the
 * colors and the radius. bgSelectedColor is read from the "bg-color-press" key.
 */
package com.tencent.wemeet.uikit.loader.tabbar

import com.tencent.wemeet.uikit.annotation.UiKitColor
import com.tencent.wemeet.uikit.annotation.UiKitSize

data class TabBarUiData(
    @UiKitColor(colorKey = "bg-color-normal")
    val bgNormalColor: Int,
    @UiKitColor(colorKey = "bg-color-press")
    val bgSelectedColor: Int,
    @UiKitColor(colorKey = "text-color-normal")
    val textNormalColor: Int,
    @UiKitColor(colorKey = "text-color-selected")
    val textSelectedColor: Int,

    @UiKitSize(key = "font-size")
    val textSize: Float,
    @UiKitSize(key = "radius")
    val radius: Float
)
