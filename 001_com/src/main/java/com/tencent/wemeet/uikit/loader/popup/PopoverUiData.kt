package com.tencent.wemeet.uikit.loader.popup

import com.tencent.wemeet.uikit.annotation.UiKitColor
import com.tencent.wemeet.uikit.annotation.UiKitPath
import com.tencent.wemeet.uikit.annotation.UiKitSize
import com.tencent.wemeet.uikit.annotation.UiKitTextStyle

/**
 * 气泡配置数据
 */
data class PopoverUiData(
    @UiKitColor(colorKey = "text-color")
    val textColor: Int,
    @UiKitSize(key = "font-size")
    val textSize: Float,
    @UiKitTextStyle
    val textStyle: Int,
    @UiKitSize(key = "font-linehight")
    val textLineSpacingMulti: Float,
    @UiKitPath(key = "bg-image")
    val bgImage: String,
    @UiKitPath(key = "arrow-image")
    val arrowImage: String
)
