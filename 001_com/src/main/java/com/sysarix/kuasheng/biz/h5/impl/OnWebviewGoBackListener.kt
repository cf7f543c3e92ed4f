/*
 * Callback reporting, through one boolean, whether a WebView go-back was intercepted.
 */
package com.sysarix.kuasheng.biz.h5.impl

interface OnWebviewGoBackListener {
    fun result(intercept: Boolean)
}
