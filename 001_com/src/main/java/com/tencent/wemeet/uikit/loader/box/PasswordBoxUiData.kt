/*
 * Holds the parsed styling for the password box: its colors, font sizes and weights, line spacing
 * and icon file paths. UiKitParser fills each constructor parameter from the variant map entry
 * named by that parameter's annotation. BoxLoader caches one instance and reads its four image
 * paths for the clear, error, show and hide icons.
 */
package com.tencent.wemeet.uikit.loader.box

import com.tencent.wemeet.uikit.annotation.UiKitColor
import com.tencent.wemeet.uikit.annotation.UiKitPath
import com.tencent.wemeet.uikit.annotation.UiKitSize
import com.tencent.wemeet.uikit.annotation.UiKitTextStyle

/**
 * normalTextColor and titleTextColor both read "text-color-normal", so they always match.
 * textStyle's annotation names no key, unlike the other fields.
 */
data class PasswordBoxUiData(
    @UiKitColor(colorKey = "bg-color")
    val bgColor: Int,

    @UiKitColor(colorKey = "text-color-default")
    val hintTextColor: Int,

    @UiKitColor(colorKey = "text-color-normal")
    val normalTextColor: Int,

    @UiKitColor(colorKey = "text-color-disable")
    val disableTextColor: Int,


    @UiKitColor(colorKey = "message-text-color")
    val messageTextColor: Int,

    @UiKitSize(key = "message-font-size")
    val messageTextSize: Float,

    @UiKitColor(colorKey = "text-color-normal")
    val titleTextColor: Int,

    @UiKitSize(key = "group-title-font-size")
    val titleTextSize: Float,

    @UiKitTextStyle(key = "group-title-font-weight")
    val titleTextStyle: Int,

    @UiKitSize(key = "font-size")
    val textSize: Float,

    @UiKitTextStyle
    val textStyle: Int,

    @UiKitSize(key = "font-linehight")
    val textLineSpacingMulti: Float,

    @UiKitPath(key = "icon-empty-bg-image")
    val clearImagePath: String,

    @UiKitPath(key = "icon-error-bg-image")
    val errorImagePath: String,

    // 密码隐藏图
    @UiKitPath(key = "icon-hide-bg-image")
    val hideImagePath: String,

    // 密码显示图
    @UiKitPath(key = "icon-show-bg-image")
    val showImagePath: String
)
