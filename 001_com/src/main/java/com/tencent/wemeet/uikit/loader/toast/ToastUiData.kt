/*
 * Describes a toast's look: background color with opacity, text color, size, style and line
 * spacing, corner radius, and loading-image paths for horizontal and vertical layouts. Each field
 * is tagged with a UiKit annotation key, and ToastLoader builds instances through
 * UiKitParser.fromVariantMap.
 */
package com.tencent.wemeet.uikit.loader.toast

import com.tencent.wemeet.uikit.annotation.UiKitColor
import com.tencent.wemeet.uikit.annotation.UiKitPath
import com.tencent.wemeet.uikit.annotation.UiKitSize
import com.tencent.wemeet.uikit.annotation.UiKitTextStyle

data class ToastUiData(
    @UiKitColor(colorKey = "bg-color", opacityKey = "bg-color-opacity")
    val bgColor: Int,
    @UiKitColor(colorKey = "text-color")
    val textColor: Int,
    @UiKitSize(key = "font-size")
    val textSize: Float,
    @UiKitTextStyle
    val textStyle: Int,
    @UiKitSize(key = "font-linehight")
    val textLineSpacingMulti: Float,
    @UiKitSize(key = "radius")
    val bgRadius: Float,
    @UiKitPath(key = "loading-image-toast-horizontal")
    val horizontalLoadingImage: String,
    @UiKitPath(key = "loading-image-toast-vertical")
    val verticalLoadingImage: String
)
