/*
 * Holds tag theme values that UiKitParser fills from the "tag" component by annotation key. Each
 * status (finish, new, special, doing, error) has a plain color and a solid variant. The solid
 * variant reads the same color key combined with the shared "color-opacity" key. All tags also
 * share a radius, font size, text style and line spacing.
 */
package com.tencent.wemeet.uikit.loader.text

import com.tencent.wemeet.uikit.annotation.UiKitColor
import com.tencent.wemeet.uikit.annotation.UiKitSize
import com.tencent.wemeet.uikit.annotation.UiKitTextStyle

data class TagUiData(
    @UiKitColor(colorKey = "finish-color")
    val finishColor: Int,

    @UiKitColor(colorKey = "finish-color", opacityKey = "color-opacity")
    val finishSolidColor: Int,

    @UiKitColor(colorKey = "new-color")
    val newColor: Int,

    @UiKitColor(colorKey = "new-color", opacityKey = "color-opacity")

    val newSolidColor: Int,

    @UiKitColor(colorKey = "special-color")
    val specialColor: Int,

    @UiKitColor(colorKey = "special-color", opacityKey = "color-opacity")
    val specialSolidColor: Int,

    @UiKitColor(colorKey = "doing-color")
    val doingColor: Int,

    @UiKitColor(colorKey = "doing-color", opacityKey = "color-opacity")
    val doingSolidColor: Int,

    @UiKitColor(colorKey = "error-color")
    val errorColor: Int,

    @UiKitColor(colorKey = "error-color", opacityKey = "color-opacity")
    val errorSolidColor: Int,

    @UiKitSize(key = "radius")
    val radius: Float,

    @UiKitSize(key = "font-size")
    val textSizeSp: Float,

    @UiKitTextStyle
    val textStyle: Int,

    @UiKitSize(key = "font-linehight")
    val textLineSpacingMulti: Float,
)
