package com.sysarix.kuasheng.common.http.api

import com.sysarix.kuasheng.common.kit.log.KyLog
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * Logs the app's HTTP calls through [KyLog], in the manner of OkHttp's HttpLoggingInterceptor.
 * [Level.BODYSIMPLE] gives one line per request (method header, url, body) and one per response
 * (code, time, body cut to [MAX_BODY] characters), without the other headers.
 */
class KyeHttpLoggingInterceptor1 : Interceptor {

    enum class Level { NONE, BASIC, HEADERS, BODY, BODYSIMPLE }

    @Volatile
    private var level = Level.NONE

    fun setLevel(level: Level): KyeHttpLoggingInterceptor1 {
        this.level = level
        return this
    }

    fun getLevel(): Level = level

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (level == Level.NONE) {
            return chain.proceed(request)
        }
        val withBody = level == Level.BODY || level == Level.BODYSIMPLE
        val withHeaders = level == Level.BODY || level == Level.HEADERS
        val reqBody = request.body()
        val sb = StringBuilder("--> ").append(request.method()).append(' ').append(request.url())
        request.header("method")?.let { sb.append(" method=").append(it) }
        if (withHeaders) sb.append('\n').append(request.headers())
        if (withBody && reqBody != null && !reqBody.isOneShot && reqBody.contentType()?.type() != "multipart") {
            val buffer = Buffer()
            reqBody.writeTo(buffer)
            sb.append(' ').append(cut(buffer.readString(Charset.forName("UTF-8"))))
        }
        KyLog.it(TAG, sb.toString())

        val start = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            KyLog.it(TAG, "<-- HTTP FAILED: $e")
            throw e
        }
        val ms = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)
        val rb = StringBuilder("<-- ").append(response.code()).append(' ').append(request.url())
            .append(" (").append(ms).append("ms)")
        if (withHeaders) rb.append('\n').append(response.headers())
        if (withBody && response.body() != null) {
            rb.append(' ').append(cut(response.peekBody(Long.MAX_VALUE).string()))
        }
        KyLog.it(TAG, rb.toString())
        return response
    }

    private fun cut(text: String): String =
        if (level == Level.BODYSIMPLE && text.length > MAX_BODY) text.substring(0, MAX_BODY) + "…" else text

    companion object {
        private const val TAG = "KyeHttp"
        private const val MAX_BODY = 2000
    }
}
