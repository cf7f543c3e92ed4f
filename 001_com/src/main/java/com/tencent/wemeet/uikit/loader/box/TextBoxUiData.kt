/*
 * Holds the text box's theme values, each tagged with the key it is stored under. The comments
 * below group them into default, normal, disabled, message, title, text and icon settings. Unlike
 * the search box, it has no derived fields, only the constructor values.
 */
package com.tencent.wemeet.uikit.loader.box

import com.tencent.wemeet.uikit.annotation.UiKitColor
import com.tencent.wemeet.uikit.annotation.UiKitPath
import com.tencent.wemeet.uikit.annotation.UiKitSize
import com.tencent.wemeet.uikit.annotation.UiKitTextStyle

/**
 * titleTextColor reuses normalTextColor's key. textStyle carries no key, while titleTextStyle
 * names its own.
 */
data class TextBoxUiData(
    // default 状态
    @UiKitColor(colorKey = "bg-color")
    val bgColor: Int,
    @UiKitColor(colorKey = "text-color-default")
    val hintTextColor: Int,

    // normal状态
    @UiKitColor(colorKey = "text-color-normal")
    val normalTextColor: Int,

    // disable状态
    @UiKitColor(colorKey = "text-color-disable")
    val disableTextColor: Int,


    // 提示语对应的配置
    @UiKitColor(colorKey = "message-text-color")
    val messageTextColor: Int,
    @UiKitSize(key = "message-font-size")
    val messageTextSize: Float,

    // 标题
    @UiKitColor(colorKey = "text-color-normal")
    val titleTextColor: Int,
    @UiKitSize(key = "group-title-font-size")
    val titleTextSize: Float,
    @UiKitTextStyle(key = "group-title-font-weight")
    val titleTextStyle: Int,

    // text相关
    @UiKitSize(key = "font-size")
    val textSize: Float,
    @UiKitTextStyle
    val textStyle: Int,
    @UiKitSize(key = "font-linehight")
    val textLineSpacingMulti: Float,

    // 删除icon
    @UiKitPath(key = "icon-empty-bg-image")
    val clearImagePath: String,
    // 错误状态的icon
    @UiKitPath(key = "icon-error-bg-image")
    val errorImagePath: String,
)
