package com.tencent.wemeet.sdk.uikit.toast

import androidx.annotation.IntDef

/** The look of a toast: [ToastLayout.STYLE_THIN], [ToastLayout.STYLE_FAT] or [ToastLayout.STYLE_SEMICIRCLE]. */
@IntDef(ToastLayout.STYLE_THIN, ToastLayout.STYLE_FAT, ToastLayout.STYLE_SEMICIRCLE)
@Retention(AnnotationRetention.SOURCE)
annotation class ToastStyle
