package com.tencent.wemeet.sdk.appcommon.mvvm.annotation

/** The view method is called with the value of view model prop [name] whenever it changes. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class VMProperty(val name: Int)
