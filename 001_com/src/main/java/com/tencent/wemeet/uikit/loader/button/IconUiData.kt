package com.tencent.wemeet.uikit.loader.button

import com.tencent.wemeet.uikit.annotation.UiKitPath

/**
 * 图标按钮
 */
data class IconUiData(
    @UiKitPath(key = "bg-image-normal")
    val normalImagePath: String,

    @UiKitPath(key = "bg-image-press")
    val pressImagePath: String,

    @UiKitPath(key = "bg-image-disable")
    val disableImagePath: String,
)
