package com.tencent.wemeet.uikit.loader.popup

import com.tencent.wemeet.uikit.annotation.UiKitColor
import com.tencent.wemeet.uikit.annotation.UiKitPath
import com.tencent.wemeet.uikit.annotation.UiKitSize
import com.tencent.wemeet.uikit.annotation.UiKitTextStyle

/**
 * SnackBar配置数据
 */
data class SnackBarUiData(
    @UiKitColor(colorKey = "text-color")
    val textColor: Int,

    @UiKitTextStyle
    val textStyle: Int,

    @UiKitSize(key = "font-size")
    val textSize: Float,

    @UiKitSize(key = "font-linehight")
    val textLineSpacingMulti: Float,

    @UiKitPath(key = "bg-image")
    val bgImage: String
)
