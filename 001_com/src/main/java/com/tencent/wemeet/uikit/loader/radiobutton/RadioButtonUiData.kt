/*
 * Holds the style values of a radio button. Each constructor field is tagged with an annotation
 * naming the key it is read from: colours, sizes in sp, text styles and image paths. The one
 * derived member, normalTextColorStateList, folds the disabled and normal text colours into a
 * single ColorStateList. It is built on first read.
 */
package com.tencent.wemeet.uikit.loader.radiobutton

import android.content.res.ColorStateList

import com.tencent.wemeet.uikit.annotation.UiKitColor
import com.tencent.wemeet.uikit.annotation.UiKitPath
import com.tencent.wemeet.uikit.annotation.UiKitSize
import com.tencent.wemeet.uikit.annotation.UiKitTextStyle
import com.tencent.wemeet.uikit.loader.ColorLoader

/**
 * groupTextColor carries the same colour key as normalTextColor, "text-color-normal". Both fields
 * are therefore filled from the same entry.
 */
data class RadioButtonUiData(
    /**************************** 背景颜色 ****************************/
    /**
     * 背景颜色 - normal
     */
    @UiKitColor(colorKey = "bg-color-normal") val bgNormalColor: Int,

    /**
     * 背景颜色 - 按下
     */
    @UiKitColor(colorKey = "bg-color-press") val bgPressedColor: Int,

    /**************************** 字体颜色 ****************************/
    /**
     * 字体颜色 - disable
     */
    @UiKitColor(colorKey = "text-color-disable") val disabledTextColor: Int,

    /**
     * 字体颜色 - normal
     */
    @UiKitColor(colorKey = "text-color-normal") val normalTextColor: Int,

    /**************************** message - 副提示文字 ****************************/
    /**
     * message - 副提示文字颜色
     */
    @UiKitColor(colorKey = "message-text-color") val messageTextColor: Int,

    /**
     * message - 副提示文字大小，单位sp
     */
    @UiKitSize(key = "message-font-size") val messageTextSizeSp: Float,

    /**************************** group title ****************************/
    /**
     * group title颜色
     */
    @UiKitColor(colorKey="text-color-normal") val groupTextColor: Int,

    /**
     * group title字重
     */
    @UiKitTextStyle(key = "group-title-font-weight") val groupTitleTextStyle: Int,

    /**
     * group title字体大小，单位sp
     */
    @UiKitSize(key = "group-title-font-size") val groupTitleSizeSp: Float,

    /**************************** item title ****************************/
    /**
     * 提示文字字体样式
     */
    @UiKitTextStyle val normalTextStyle: Int,

    /**
     * 文字行间距
     */
    @UiKitSize(key = "font-linehight") val normalTextLineSpacingMulti: Float,

    /**
     * 文字大小，单位sp
     */
    @UiKitSize(key = "font-size") val normalTextSizeSp: Float,


    /**************************** radio_button ****************************/
    /**
     * 选中图片 - 正常
     */
    @UiKitPath(key = "selection-bg-image-normal") val selectedImagePath: String,

    /**
     * 选中图片 - disable
     */
    @UiKitPath(key = "selection-bg-image-disable") val disabledImagePath: String,

    ){
    /**
     * Built once on first access and reused after that. All inputs are constructor vals, so the
     * cached list cannot drift from them.
     */
    val normalTextColorStateList: ColorStateList by lazy {
        // Each state set lines up with the colour at the same index. A ColorStateList picks the
        // first state set that matches, and the empty set matches every state, so the disabled
        // entry has to come first; otherwise disabled text would show the normal colour.
        ColorLoader.loadColorStateList(
            stateList = listOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf()
            ),
            colorList = listOf(
                disabledTextColor,
                normalTextColor
            )
        )
    }
}
