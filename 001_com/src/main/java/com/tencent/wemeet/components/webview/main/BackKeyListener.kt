/*
 * Single-method back-press listener returning a Boolean; fun interface, so lambdas implement it.
 */
package com.tencent.wemeet.components.webview.main

fun interface BackKeyListener {
    fun onBackPressed(): Boolean
}
