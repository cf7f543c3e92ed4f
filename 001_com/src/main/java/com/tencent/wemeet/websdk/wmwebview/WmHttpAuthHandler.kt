/*
 * Wraps an X5 or a system HttpAuthHandler behind one API; proceed and cancel are forwarded to
 * whichever handlers are non-null, while useHttpAuthUsernamePassword answers from the X5 handler
 * first.
 */
package com.tencent.wemeet.websdk.wmwebview

/**
 * X5/System 通用 HttpAuthHandler
 */
class WmHttpAuthHandler(
    private val x5Handler: com.tencent.smtt.export.external.interfaces.HttpAuthHandler?,
    private val systemHandler: android.webkit.HttpAuthHandler?
) {

    fun proceed(username: String?, password: String?) {
        x5Handler?.proceed(username, password)
        systemHandler?.proceed(username, password)
    }

    fun cancel() {
        x5Handler?.cancel()
        systemHandler?.cancel()
    }

    fun useHttpAuthUsernamePassword(): Boolean {
        x5Handler?.let { return it.useHttpAuthUsernamePassword() }
        systemHandler?.let { return it.useHttpAuthUsernamePassword() }
        // With neither handler present, stored credentials are reported as not usable.
        return false
    }
}
