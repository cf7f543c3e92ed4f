/*
 * Holds the look of a text link: normal and pressed link colors, text size, text style and line
 * spacing, each tagged with a UiKit annotation and key. It also has a normal text color that
 * depends on the process.
 */
package com.tencent.wemeet.uikit.loader.text

import android.graphics.Color
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.os.isWebProcess
import com.tencent.wemeet.uikit.annotation.UiKitColor
import com.tencent.wemeet.uikit.annotation.UiKitSize
import com.tencent.wemeet.uikit.annotation.UiKitTextStyle
import com.tencent.wemeet.uikit.theme.WMTheme

/**
 * normalTextColor is declared in the class body, so it is evaluated once per instance and is left
 * out of the generated equals, hashCode, copy and toString.
 */
data class TextLinkUiData(
    @UiKitColor(colorKey = "text-color-normal")
    val linkTextNormalColor: Int,
    @UiKitColor(colorKey = "text-color-press")
    val linkTextPressedColor: Int,
    @UiKitSize(key = "font-size")
    val textSizeSp: Float,
    @UiKitTextStyle
    val textStyle: Int,
    @UiKitSize(key = "font-linehight")
    val lineSpacingMulti: Float,
) {
    // The web process uses a fixed grey; other processes take the theme's text color
    val normalTextColor = if (AppGlobals.application.isWebProcess()) Color.parseColor("#939699") else {
        WMTheme.getColor("color-text-2")
    }
}
