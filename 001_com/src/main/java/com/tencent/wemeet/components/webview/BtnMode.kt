/*
 * Marker annotation kept at runtime so that reflection can read it.
 */
package com.tencent.wemeet.components.webview

@Retention(AnnotationRetention.RUNTIME)
annotation class BtnMode
