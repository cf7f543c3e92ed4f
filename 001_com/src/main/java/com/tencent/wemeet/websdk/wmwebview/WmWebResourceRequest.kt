package com.tencent.wemeet.websdk.wmwebview

import android.net.Uri
import android.webkit.WebResourceRequest

/**
 * An x5 request copied field by field into the platform request type, so that WmWebClient's
 * request callbacks take the same type from both engines.
 */
class WmWebResourceRequest(
    private val url: Uri,
    private val isForMainFrame: Boolean,
    private val isRedirect: Boolean,
    private val hasGesture: Boolean,
    private val method: String,
    private val requestHeaders: Map<String, String>?
) : WebResourceRequest {
    override fun getUrl(): Uri = url
    override fun isForMainFrame(): Boolean = isForMainFrame
    override fun isRedirect(): Boolean = isRedirect
    override fun hasGesture(): Boolean = hasGesture
    override fun getMethod(): String = method
    override fun getRequestHeaders(): Map<String, String> = requestHeaders ?: emptyMap()
}
