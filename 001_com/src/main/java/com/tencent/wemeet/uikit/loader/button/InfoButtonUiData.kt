/*
 * Holds the info button's two icon file paths, each read from its annotation's key.
 */
package com.tencent.wemeet.uikit.loader.button

import com.tencent.wemeet.uikit.annotation.UiKitPath

data class InfoButtonUiData(
    @field:UiKitPath(key = "icon-info-normal")
    val normalIconPath: String,

    @field:UiKitPath(key = "icon-info-press")
    val checkedIconPath: String
)
