/*
 * Holds the theme values for a text field: background, hint, text, message and title colors, font
 * sizes in sp, text styles, line spacing and the length-limit font size. Each value is tied by its
 * annotation to a key in the theme data.
 */
package com.tencent.wemeet.uikit.loader.box

import com.tencent.wemeet.uikit.annotation.UiKitColor
import com.tencent.wemeet.uikit.annotation.UiKitSize
import com.tencent.wemeet.uikit.annotation.UiKitTextStyle

/**
 * titleTextColor reads the same text-color-normal key as normalTextColor, so the two match when
 * filled from the same theme data. textStyle gives no key and uses the annotation's default, while
 * titleTextStyle reads group-title-font-weight.
 */
data class TextFieldUiData(
    // 输入框背景色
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

    // Message默认字体大小 单位：sp
    @UiKitSize(key = "message-font-size")
    val messageTextSize: Float,

    @UiKitColor(colorKey = "text-color-normal")
    val titleTextColor: Int,

    // Title默认字体大小 单位：sp
    @UiKitSize(key = "group-title-font-size")
    val titleTextSize: Float,

    // Title默认样式
    @UiKitTextStyle(key = "group-title-font-weight")
    val titleTextStyle: Int,

    //  默认字体大小 单位：sp
    @UiKitSize(key = "font-size")
    val textSize: Float,

    // 默认样式
    @UiKitTextStyle
    val textStyle: Int,

    // 行距倍数
    @UiKitSize(key = "font-linehight")
    val textLineSpacingMulti: Float,

    // 长度限制信息 字体Size
    @UiKitSize(key = "text-length-font-size")
    val lengthTextSize: Float
)
