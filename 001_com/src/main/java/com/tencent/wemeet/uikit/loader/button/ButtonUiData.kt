/*
 * Carries one button style's theme values: background and text colors for each state, corner
 * radius, border color, font size, style, line spacing and the loading image path. Each value is
 * bound by its annotation to a theme key. The border width is fixed at 1 rather than read from
 * theme data, and the state text colors are combined lazily into a ColorStateList.
 */
package com.tencent.wemeet.uikit.loader.button

import android.content.res.ColorStateList
import com.tencent.wemeet.uikit.annotation.UiKitColor
import com.tencent.wemeet.uikit.annotation.UiKitPath
import com.tencent.wemeet.uikit.annotation.UiKitSize
import com.tencent.wemeet.uikit.annotation.UiKitTextStyle
import com.tencent.wemeet.uikit.loader.ColorLoader
import com.tencent.wemeet.uikit.util.ColorUtil

data class ButtonUiData(
    // Normal状态背景色
    @UiKitColor(colorKey = "bg-color-normal")
    val bgNormalColor: Int,

    // Press状态背景色
    @UiKitColor(colorKey = "bg-color-press")
    val bgPressColor: Int,

    // Disable状态背景色
    @UiKitColor(colorKey = "bg-color-disable")
    val bgDisableColor: Int,

    // 背景框圆角
    @UiKitSize(key = "radius")
    val bgRadius: Float,

    // 描边色
    @UiKitColor(colorKey = "border-color")
    val bgStrokeColor: Int,

    // 字体色
    @UiKitColor(colorKey = "text-color")
    val textColor: Int,

    // Disable状态字体色
    @UiKitColor(colorKey = "text-color-disable")
    val textColorDisable: Int,

    // Press状态字体色
    @UiKitColor(colorKey = "text-color-press")
    val textColorPress: Int,

    // Normal状态字体色
    @UiKitColor(colorKey = "text-color-normal")
    val textColorNormal: Int,

    // 按钮文字大小
    @UiKitSize(key = "font-size")
    val textSizeSp: Float,

    // 按钮字体型
    @UiKitTextStyle
    val textStyle: Int,

    // 行距倍数
    @UiKitSize(key = "font-linehight")
    val lineSpacingMulti: Float,

    // loading图片路径
    @UiKitPath(key = "loading-tint-image")
    val loadingTintImagePath: String
) {
    // 按钮边框宽度
    val bgStrokeWidth = 1

    /**
     * Computed on first read and then reused. It is null when ColorUtil reports all three state
     * text colors as default.
     */
    val textColorStateList: ColorStateList? by lazy {
        when {
            ColorUtil.isDefaultColor(textColorDisable) &&
                    ColorUtil.isDefaultColor(textColorNormal) &&
                    ColorUtil.isDefaultColor(textColorPress) -> {
                null
            }
            else -> {
                // The negated state_enabled attribute means not enabled. In a ColorStateList the
                // first matching state set wins, so a disabled button that is pressed shows
                // textColorDisable. The empty set matches anything, which makes textColorNormal
                // the fallback.
                ColorLoader.loadColorStateList(
                    listOf(
                        intArrayOf(android.R.attr.state_enabled.unaryMinus()),
                        intArrayOf(android.R.attr.state_pressed),
                        IntArray(0)
                    ),
                    listOf(textColorDisable, textColorPress, textColorNormal)
                )
            }
        }
    }
}
