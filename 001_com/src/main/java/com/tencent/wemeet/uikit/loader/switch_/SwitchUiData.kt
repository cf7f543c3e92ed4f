/*
 * Holds the switch's style values: background image paths for the on and off states in normal,
 * disabled and loading forms, a loading tint image path, text colors, text size, line spacing and
 * text style. Each field's annotation gives the key it is read from and whether that value is a
 * path, a color, a size or a text style.
 */
package com.tencent.wemeet.uikit.loader.switch_

import com.tencent.wemeet.uikit.annotation.UiKitColor
import com.tencent.wemeet.uikit.annotation.UiKitPath
import com.tencent.wemeet.uikit.annotation.UiKitSize
import com.tencent.wemeet.uikit.annotation.UiKitTextStyle

/**
 * Only the on state has a single text color. The off state has separate normal and disabled text
 * colors.
 */
data class SwitchUiData(
    @UiKitPath(key = "bg-image-on-normal")
    val switchOnNormalPath: String,
    @UiKitPath(key = "bg-image-on-disable")
    val switchOnDisablePath:String,
    @UiKitPath(key = "bg-image-on-loading")
    val switchOnLoadingPath: String,
    @UiKitPath(key = "bg-image-off-normal")
    val switchOffNormalPath: String,
    @UiKitPath(key = "bg-image-off-disable")
    val switchOffDisablePath: String,
    @UiKitPath(key = "bg-image-off-loading")
    val switchOffLoadingPath: String,
    @UiKitPath(key = "loading-tint-image")
    val loadingImagePath: String,
    @UiKitColor(colorKey = "text-color-on")
    val switchOnTextColor: Int,
    @UiKitColor(colorKey = "text-color-off-normal")
    val switchOffNormalTextColor: Int,
    @UiKitColor(colorKey = "text-color-off-disable")
    val switchOffDisabledTextColor: Int,
    @UiKitSize(key = "font-size")
    val textSizeSp: Float,
    @UiKitSize(key = "font-linehight")  // 倍
    val textLineSpacingMulti: Float,
    @UiKitTextStyle
    val textStyle: Int
)
