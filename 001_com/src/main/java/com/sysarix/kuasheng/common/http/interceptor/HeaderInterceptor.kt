package com.sysarix.kuasheng.common.http.interceptor

import com.sysarix.kuasheng.common.http.util.ErpSignUtils
import com.sysarix.kuasheng.common.http.util.KvEnvironmentKvUtils
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * Adds the gateway's auth headers to every request: `token` (the stored authority token, left out
 * when the request carries `no_need_token: true`, as the login steps do), `timestamp` (epoch
 * millis) and `sign` = MD5(MD5(token) + timestamp + body) from [ErpSignUtils]. Headers the caller
 * set (method, no_need_token, use_app_secret, X-employee-code, ...) pass through unchanged.
 */
class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val noNeedToken = request.header(NO_NEED_TOKEN).toBoolean()
        val token = if (noNeedToken) null else KvEnvironmentKvUtils.getAuthorityToken()
        val timestamp = System.currentTimeMillis()
        val builder = request.newBuilder()
            .header(TIMESTAMP, timestamp.toString())
            .header(SIGN, ErpSignUtils.createIdentifier(timestamp, bodyText(request.body()), token))
        if (!token.isNullOrEmpty()) {
            builder.header(TOKEN, token)
        }
        return chain.proceed(builder.build())
    }

    /**
     * The body as text for the sign; multipart and one-shot bodies (uploads) are not read and sign
     * as empty.
     */
    private fun bodyText(body: okhttp3.RequestBody?): String? {
        if (body == null || body.isOneShot || body.contentType()?.type() == "multipart") {
            return null
        }
        val buffer = Buffer()
        body.writeTo(buffer)
        return buffer.readUtf8()
    }

    companion object {
        const val TOKEN = "token"
        const val TIMESTAMP = "timestamp"
        const val SIGN = "sign"
        const val NO_NEED_TOKEN = "no_need_token"
    }
}
