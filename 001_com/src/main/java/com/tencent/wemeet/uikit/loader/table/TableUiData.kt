/*
 * Holds the table component's theme values (colors, text styles and sizes), each bound by
 * annotation to a key that UiKitParser reads when TableLoader builds the object from the theme
 * map. textColorStateList turns two of those colors into an enabled/disabled text color list. That
 * list is built once on first access and kept for the life of the instance.
 */
package com.tencent.wemeet.uikit.loader.table

import android.content.res.ColorStateList
import com.tencent.wemeet.uikit.annotation.UiKitColor
import com.tencent.wemeet.uikit.annotation.UiKitSize
import com.tencent.wemeet.uikit.annotation.UiKitTextStyle
import com.tencent.wemeet.uikit.loader.ColorLoader

data class TableUiData(
    @UiKitColor(colorKey = "bg-color-normal")
    val bgColorNormal: Int,
    @UiKitColor(colorKey = "bg-color-press")
    val bgColorPress: Int,
    @UiKitColor(colorKey = "bg-color-disable")
    val bgColorDisable: Int,
    @UiKitColor(colorKey = "text-color-normal")
    val textColorNormal: Int,
    @UiKitColor(colorKey = "text-color-disable")
    val textColorDisable: Int,
    @UiKitColor(colorKey = "message-text-color")
    val messageTextColor: Int,
    @UiKitColor(colorKey = "link-text-color")
    val linkTextColor: Int,

    @UiKitTextStyle(key = "group-title-font-weight")
    val titleTextStyle: Int,

    @UiKitTextStyle
    val textStyle: Int,
    @UiKitSize(key = "font-linehight")
    val textLineSpacingMulti: Float,

    @UiKitSize(key = "group-title-font-size")
    val titleTextSize: Float,

    @UiKitSize(key = "font-size")
    val textSize: Float,

    @UiKitSize(key = "message-font-size")
    val messageTextSize: Float,
) {
    /**
     * Disabled must come first because the empty state set matches every view, so an enabled view
     * resolves to textColorNormal and a disabled one to textColorDisable.
     */
    val textColorStateList: ColorStateList by lazy {
        ColorLoader.loadColorStateList(
            listOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf()
            ),
            listOf(
                textColorDisable,
                textColorNormal,
            )
        )
    }
}
