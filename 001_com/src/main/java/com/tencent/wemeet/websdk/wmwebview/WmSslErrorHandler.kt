/*
 * Wraps an X5 or system SslErrorHandler so an SSL error can be continued past or cancelled; each
 * call is forwarded to whichever handlers are non-null.
 */
package com.tencent.wemeet.websdk.wmwebview

/**
 * X5/System 通用 SslErrorHandler
 */
class WmSslErrorHandler(
    private val x5Handler: com.tencent.smtt.export.external.interfaces.SslErrorHandler?,
    private val systemHandler: android.webkit.SslErrorHandler?
) {

    fun proceed() {
        x5Handler?.proceed()
        systemHandler?.proceed()
    }

    fun cancel() {
        x5Handler?.cancel()
        systemHandler?.cancel()
    }
}
