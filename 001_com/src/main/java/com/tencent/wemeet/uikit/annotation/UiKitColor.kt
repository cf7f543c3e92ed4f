package com.tencent.wemeet.uikit.annotation

/**
 * A config field ([UiKitParser]) read as a colour from the component's [colorKey] (with its
 * opacity from [opacityKey] when given); [defaultValue] when the config has no such key.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class UiKitColor(val colorKey: String = "", val opacityKey: String = "", val defaultValue: Int = 0)
