/*
 * Carries a web resource response: MIME type, encoding, body stream, status and headers. All of
 * them may be null except the status code.
 */
package com.tencent.wemeet.websdk.wmwebview

import java.io.InputStream

class WmWebResourceResponse (mimeType: String?, encoding: String?, statusCode: Int, reasonPhrase: String?,
                             headers: Map<String, String>?, response: InputStream?) {
    var mimeType: String? = mimeType
    var encoding: String? = encoding
    var data: InputStream? = response
    /**
     * Status code and reason phrase have private setters, so after construction they change only
     * together, through setStatusCodeAndReasonPhrase.
     */
    var statusCode: Int = statusCode
        private set
    var reasonPhrase: String? = reasonPhrase
        private set
    var responseHeaders: Map<String, String>? = headers

    fun setStatusCodeAndReasonPhrase(statusCode: Int, reasonPhrase: String?) {
        this.statusCode = statusCode
        this.reasonPhrase = reasonPhrase
    }
}
