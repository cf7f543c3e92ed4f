package com.tencent.wemeet.uikit.annotation

/** A config field ([UiKitParser]) read as a text style (font weight) from [key]; [defaultValue] when absent. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class UiKitTextStyle(val key: String = "", val defaultValue: Int = 0)
