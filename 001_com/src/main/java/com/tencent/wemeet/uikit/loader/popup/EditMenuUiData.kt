package com.tencent.wemeet.uikit.loader.popup

import com.tencent.wemeet.uikit.annotation.UiKitColor
import com.tencent.wemeet.uikit.annotation.UiKitPath
import com.tencent.wemeet.uikit.annotation.UiKitSize

/**
 * 按钮菜单的UI数据模型
 *
 */
data class EditMenuUiData(
    @UiKitColor("item-bg-color", opacityKey = "item-bg-opacity")
    val itemBgPressedColor: Int,

    @UiKitColor("text-color")
    val textColor: Int,

    @UiKitColor("border-color", opacityKey = "item-bg-opacity")
    val borderColor: Int,

    @UiKitSize("font-size-1")
    val textSize: Float,

    @UiKitPath("bg-image")
    val bgImagePath: String,

    @UiKitPath("arrow-image")
    val arrowImagePath: String,
)
