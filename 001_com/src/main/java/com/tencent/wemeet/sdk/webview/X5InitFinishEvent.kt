/*
 * Immutable event marking the end of X5 initialization; its enabled flag stays private.
 */
package com.tencent.wemeet.sdk.webview

data class X5InitFinishEvent(private val isX5Enable: Boolean)
