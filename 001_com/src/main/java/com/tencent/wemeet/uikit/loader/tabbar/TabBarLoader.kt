/*
 * Builds the tab bar's background drawable and text color list from the theme component
 * "second_level_bar_item_mobile". Both builders go through loadTabBarUiData. That method parses
 * the component once into TabBarUiData and caches the result until clearCache drops it, so the
 * builders see a new theme only after that reset. The object registers itself with UiKitManager
 * when it is first used.
 */
package com.tencent.wemeet.uikit.loader.tabbar

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable

import com.tencent.wemeet.uikit.annotation.UiKitParser
import com.tencent.wemeet.uikit.loader.ColorLoader
import com.tencent.wemeet.uikit.loader.DrawableLoader
import com.tencent.wemeet.uikit.loader.protocol.IResourceLoader
import com.tencent.wemeet.uikit.theme.UiKitManager

object TabBarLoader : IResourceLoader {
    // Cached parse result, reset by clearCache()
    private var uiData: TabBarUiData? = null

    init {
        UiKitManager.registerLoader(this)
    }

    fun loadTabBackgroundDrawable(): Drawable {
        val tabBarUiData = loadTabBarUiData()

        val normalBg =
            DrawableLoader.loadGradientDrawable(tabBarUiData.bgNormalColor, tabBarUiData.radius)
        val selectedBg =
            DrawableLoader.loadGradientDrawable(tabBarUiData.bgSelectedColor, tabBarUiData.radius)
        // State sets are matched in list order, so the empty set at the end is the fallback. A
        // pressed tab reuses the selected background.
        return DrawableLoader.loadStateListDrawable(
            listOf(
                intArrayOf(android.R.attr.state_selected),
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf()
            ),
            listOf(selectedBg, selectedBg, normalBg)
        )
    }

    fun loadTextColorStateList(): ColorStateList {
        val tabBarUiData = loadTabBarUiData()

        // Uses the same state order as the background: selected and pressed get the selected text
        // color, and any other state gets the normal color.
        return ColorLoader.loadColorStateList(
            listOf(
                intArrayOf(android.R.attr.state_selected),
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf()
            ),
            listOf(
                tabBarUiData.textSelectedColor,
                tabBarUiData.textSelectedColor,
                tabBarUiData.textNormalColor
            )
        )
    }

    fun loadTabBarUiData(): TabBarUiData {
        if (uiData == null) {
            uiData = UiKitParser.fromVariantMap(
                UiKitManager.queryComponent("second_level_bar_item_mobile"),
                TabBarUiData::class.java
            )
        }
        // The cast throws if the parser left the field null.
        return uiData as TabBarUiData
    }

    override fun clearCache() {
        uiData = null
    }
}
