/*
 * Runtime-retained marker for parameters and properties that hold a send mode value.
 */
package com.sysarix.kuasheng.im.ui.chat.input

@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class SendMode
