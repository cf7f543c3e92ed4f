package com.tencent.wemeet.uikit.loader.button

import androidx.annotation.ColorInt
import com.tencent.wemeet.uikit.annotation.UiKitColor
import com.tencent.wemeet.uikit.annotation.UiKitPath
import com.tencent.wemeet.uikit.annotation.UiKitSize
import com.tencent.wemeet.uikit.annotation.UiKitTextStyle

/**
 * Holds a toolbar icon's theme values: foreground image paths for the normal and disabled states,
 * background image paths for normal, pressed and disabled, and the text color, size, style and
 * line spacing. Each value is filled from the key named in its field annotation.
 */
data class ToolBarIconUiData(

    @field:UiKitPath(key = "fg-image-normal")
    val normalImagePath: String,

    @field:UiKitPath(key = "fg-image-disable")
    val disableImagePath: String,

    @field:UiKitPath(key = "bg-image-normal")
    val normalBgImagePath: String,

    @field:UiKitPath(key = "bg-image-press")
    val pressedBgImagePath: String,

    @field:UiKitPath(key = "bg-image-disable")
    val disableBgImagePath: String,

    @field:UiKitColor(colorKey = "text-color")
    @ColorInt
    val textColor: Int,

    @field:UiKitSize(key = "font-size")
    val textSizeSp: Float,

    @field:UiKitTextStyle
    val textStyle: Int,

    @field:UiKitSize(key = "font-linehight")
    val textLineSpacingMulti: Float
)
