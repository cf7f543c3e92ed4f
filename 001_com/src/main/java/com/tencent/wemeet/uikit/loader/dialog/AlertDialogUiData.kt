/*
 * Holds the alert dialog style values parsed from the component's variant map, with each field
 * tied to its map key by an annotation. It also derives pressed and normal text color lists for
 * the normal and warning buttons.
 */
package com.tencent.wemeet.uikit.loader.dialog

import android.content.res.ColorStateList
import com.tencent.wemeet.uikit.annotation.UiKitColor
import com.tencent.wemeet.uikit.annotation.UiKitPath
import com.tencent.wemeet.uikit.annotation.UiKitSize
import com.tencent.wemeet.uikit.annotation.UiKitTextStyle
import com.tencent.wemeet.uikit.loader.ColorLoader

data class AlertDialogUiData(

    // 文字颜色
    @UiKitColor(colorKey = "text-color")
    val textColor: Int,

    // 标题文字的大小
    @UiKitSize(key = "title-font-size")
    val titleFontSize: Float,

    // 普通文字的大小
    @UiKitSize(key = "font-size")
    val fontSize: Float,

    // 文本风格
    @UiKitTextStyle
    val textStyle: Int,

    // 行间距
    @UiKitSize(key = "font-linehight")
    val textLineSpacingMulti: Float,

    // 按钮正常态文字颜色
    @UiKitColor(colorKey = "btn-normal-color")
    val btnNormalColor: Int,

    // 按钮按下的文字颜色
    @UiKitColor(colorKey = "btn-press-color")
    val btnPressColor: Int,

    // 警告按钮正常态文字颜色
    @UiKitColor(colorKey = "warning-btn-normal-color")
    val btnWarningNormalColor: Int,

    // 警告按钮按下的文字颜色
    @UiKitColor(colorKey = "warning-btn-press-color")
    val btnWarningPressColor: Int,

    // 背景图片
    @UiKitPath(key = "bg-image")
    val bgImage: String,
) {

    /**
     * Built once, on first access. States and colors pair by index: the pressed state takes
     * btnPressColor, and the empty set, which matches any state, gives btnNormalColor. Because a
     * ColorStateList uses the first matching set, the empty set must stay last.
     */
    val normalBtnTextColor: ColorStateList by lazy {
        ColorLoader.loadColorStateList(
            listOf(
                intArrayOf(
                    android.R.attr.state_pressed
                ),
                intArrayOf()
            ),
            listOf(
                btnPressColor,
                btnNormalColor
            )
        )
    }

    /**
     * Same state order as normalBtnTextColor, using the warning colors.
     */
    val warningBtnTextColor: ColorStateList by lazy {
        ColorLoader.loadColorStateList(
            listOf(
                intArrayOf(
                    android.R.attr.state_pressed
                ),
                intArrayOf()
            ),
            listOf(
                btnWarningPressColor,
                btnWarningNormalColor
            )
        )
    }
}
