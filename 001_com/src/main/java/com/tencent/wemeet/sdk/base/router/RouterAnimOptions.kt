/*
 * Runtime-readable class annotation that names which AnimOption subclass applies to the annotated
 * class.
 */
package com.tencent.wemeet.sdk.base.router

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.reflect.KClass

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class RouterAnimOptions(val animOption: KClass<out AnimOption>)
