/*
 * Key names for entries of a UI style config map, covering opacities, background and item colors,
 * per-state colors and images (normal, pressed, disabled, on/off, loading), text colors, radius
 * and font settings. A lookup matches only the string value, so a constant can be renamed freely,
 * but its string cannot change unless the config data changes with it.
 */
package com.tencent.wemeet.uikit.loader

object ResKey {
    /**
     * When one of these is given as UiKitColor.opacityKey, its value must be a numeric fraction
     * that UiKitParser scales by 255 into the alpha byte in front of the color.
     */
    const val colorOpacity = "color-opacity"
    const val bgColorOpacity = "bg-color-opacity"
    const val itemBgOpacity = "item-bg-opacity"

    const val bgColor = "bg-color"
    const val bgColorNormal = "bg-color-normal"

    const val bgColorDisable = "bg-color-disable"
    const val bgColorPress = "bg-color-press"
    const val loadingTintImage = "loading-tint-image"
    const val iconHideBgImage = "icon-hide-bg-image"
    const val iconShowBgImage = "icon-show-bg-image"
    const val iconErrorBgImage = "icon-error-bg-image"
    const val iconEmptyBgImage = "icon-empty-bg-image"
    const val itemBgColor = "item-bg-color"
    const val specialColor = "special-color"
    const val searchTextColorNormal = "search-text-color-normal"
    const val searchTextColorPress = "search-text-color-press"

    const val textColorSelected = "text-color-selected"

    const val finishColor = "finish-color"
    const val doingColor = "doing-color"
    const val newColor = "new-color"
    const val errorColor = "error-color"

    const val iconSearch = "icon-search"
    const val iconInfoNormal = "icon-info-normal"
    const val iconInfoPress = "icon-info-press"

    const val textColorOn = "text-color-on"

    const val btnNormalColor = "btn-normal-color"
    const val btnPressColor = "btn-press-color"

    const val btnWarningNormalColor = "warning-btn-normal-color"
    const val btnWarningPressColor = "warning-btn-press-color"

    const val borderColor = "border-color"
    const val bgImage = "bg-image"

    const val bgImageNormal = "bg-image-normal"
    const val bgImageDisable = "bg-image-disable"
    const val bgImagePress = "bg-image-press"


    /**
     * Switch images come in an on set and an off set, each with normal, disabled, pressed and
     * loading variants.
     */
    const val bgImageOnNormal = "bg-image-on-normal"
    const val bgImageOnDisable = "bg-image-on-disable"
    const val bgImageOnPress = "bg-image-on-press"
    const val bgImageOffNormal = "bg-image-off-normal"
    const val bgImageOffDisable = "bg-image-off-disable"
    const val bgImageOffPress = "bg-image-off-press"
    const val bgImageOffLoading = "bg-image-off-loading"
    const val bgImageOnLoading = "bg-image-on-loading"

    const val textColor = "text-color"
    const val textColorNormal = "text-color-normal"
    const val textColorPress = "text-color-press"
    const val textColorDisable = "text-color-disable"
    const val textColorOffDisable = "text-color-off-disable"
    const val textColorOffNormal = "text-color-off-normal"
    const val arrowImage = "arrow-image"

    const val linkTextColor = "link-text-color"
    const val fgImageNormal = "fg-image-normal"
    const val fgImagePress = "fg-image-press"
    const val fgImageDisable = "fg-image-disable"

    const val selectionBgImageNormal = "selection-bg-image-normal"
    const val selectionBgImageDisable = "selection-bg-image-disable"

    const val loadingImageToastHorizontal = "loading-image-toast-horizontal"
    const val loadingImageToastVertical = "loading-image-toast-vertical"

    /**
     * When named by UiKitSize, the value under this key is read as a string and parsed with
     * toFloat into a primitive float field.
     */
    const val radius = "radius"

    // font
    const val fontSize = "font-size"
    const val fontSize1 = "font-size-1"
    /**
     * When named by UiKitTextStyle, FontLoader.loadTextStyle maps the value "Regular" to
     * Typeface.NORMAL and any other value to Typeface.BOLD.
     */
    const val fontWeight = "font-weight"
    const val fontLineHeight = "font-linehight"

    const val messageFontSize = "message-font-size"
    const val messageTextColor = "message-text-color"

    const val textColorDefault = "text-color-default"

    const val titleFontSize = "title-font-size"
    const val textLengthFontSize = "text-length-font-size"
    const val groupTitleFontSize = "group-title-font-size"
    const val groupTitleFontWeight = "group-title-font-weight"

    const val icon = "icon"
}
