/*
 * Annotation kept at runtime, so reflection can read it.
 */
package com.sysarix.kuasheng.im.ui.chat

@Retention(AnnotationRetention.RUNTIME)
annotation class RichTextType
