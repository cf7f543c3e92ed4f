package com.tencent.wemeet.uikit.annotation

/** A config field ([UiKitParser]) read as an image path from [key]; [defaultValue] when absent. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class UiKitPath(val key: String = "", val defaultValue: String = "")
