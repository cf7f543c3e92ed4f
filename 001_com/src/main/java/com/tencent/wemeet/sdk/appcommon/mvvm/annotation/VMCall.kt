package com.tencent.wemeet.sdk.appcommon.mvvm.annotation

/** The view method answers the view model's call [name]: it gets the parameter and returns the result. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class VMCall(val name: Int)
