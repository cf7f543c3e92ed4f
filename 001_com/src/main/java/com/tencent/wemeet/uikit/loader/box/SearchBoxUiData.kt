/*
 * Holds the search box's theme values: colors, font size, style and line spacing, icon paths and
 * corner radius. Each value is tagged with the key it belongs to. The separate normal and pressed
 * search-text colors are combined into one ColorStateList, which is built on first access and then
 * reused.
 */
package com.tencent.wemeet.uikit.loader.box

import android.content.res.ColorStateList
import com.tencent.wemeet.uikit.annotation.UiKitColor
import com.tencent.wemeet.uikit.annotation.UiKitPath
import com.tencent.wemeet.uikit.annotation.UiKitSize
import com.tencent.wemeet.uikit.annotation.UiKitTextStyle
import com.tencent.wemeet.uikit.loader.ColorLoader

data class SearchBoxUiData(

    @UiKitColor(colorKey = "bg-color")
    val bgColor: Int,

    @UiKitColor(colorKey = "text-color-default")
    val hintTextColor: Int,

    @UiKitColor(colorKey = "text-color-normal")
    val normalTextColor: Int,

    @UiKitColor(colorKey = "search-text-color-normal")
    val searchNormalTextColor: Int,
    @UiKitColor(colorKey = "search-text-color-press")
    val searchPressTextColor: Int,

    @UiKitSize(key = "font-size")
    val textSize: Float,
    @UiKitTextStyle
    val textStyle: Int,
    @UiKitSize(key = "font-linehight")
    val textLineSpacingMulti: Float,
    @UiKitPath(key = "icon-empty-bg-image")
    val clearImagePath: String,
    @UiKitPath(key = "icon-search")
    val iconSearchPath: String,
    @UiKitSize(key = "radius")
    val radius: Float,
) {
    // Pressed state first, then the default (empty) state
    val searchTextColorStateList: ColorStateList by lazy {
        // The two lists pair by index. The empty set matches every state, and a ColorStateList
        // takes the first matching entry, so the empty set must stay last or the pressed color
        // never shows.
        ColorLoader.loadColorStateList(
            listOf(
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf(),
            ),
            listOf(
                searchPressTextColor,
                searchNormalTextColor,
            ))
    }
}
