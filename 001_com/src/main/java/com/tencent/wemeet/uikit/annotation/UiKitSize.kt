package com.tencent.wemeet.uikit.annotation

/** A config field ([UiKitParser]) read as a size from [key]; [defaultValue] when absent. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class UiKitSize(val key: String = "", val defaultValue: Float = 0f)
