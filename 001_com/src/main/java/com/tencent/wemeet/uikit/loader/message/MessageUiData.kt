package com.tencent.wemeet.uikit.loader.message

import com.tencent.wemeet.uikit.annotation.UiKitColor
import com.tencent.wemeet.uikit.annotation.UiKitPath
import com.tencent.wemeet.uikit.annotation.UiKitSize
import com.tencent.wemeet.uikit.annotation.UiKitTextStyle

/**
 * Message 的显示数据
 *
 */
data class MessageUiData(
    @UiKitSize("radius")
    val bgRadius: Float,
    @UiKitColor("text-color")
    val textColor: Int,
    @UiKitColor("bg-color")
    val bgColor: Int,
    @UiKitPath("icon")
    val iconPath: String,
    @UiKitTextStyle
    val textStyle: Int,
    @UiKitSize("font-size")
    val textSize: Float,
    @UiKitSize("font-linehight")
    val textLineSpacingMulti: Float,
)
