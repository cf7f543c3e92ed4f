/*
 * Wraps calls to a shared Retrofit service so each request comes back as a BaseResponse instead of
 * throwing. requestObj and requestList send the method, body and optional headers, then parse the
 * JSON into an object or a list. handleRequest turns a reply flagged unsuccessful into a failed
 * response, and a thrown error into a canceled or failed one. handleRequest2 passes the parsed
 * reply through unchanged and maps only exceptions, to failures.
 */
package com.sysarix.kuasheng.common.http.api

import com.sysarix.kuasheng.common.http.RetrofitHelper
import com.sysarix.kuasheng.common.http.util.HttpExceptionUtils
import java.util.concurrent.CancellationException
import unnamed.BaseCanceledResponse
import unnamed.BaseFailedResponse
import unnamed.BaseResponse
import unnamed.BaseSuccessResponse

open class BaseRepository {
    /**
     * Built lazily, so the Retrofit helper is only reached when the first request is made.
     */
    val baseService by lazy {
        RetrofitHelper.instance.getService(BaseApiService::class.java)
    }

    /**
     * Inline with a reified T so T's class is available for parsing; the overload without headers
     * is used when headers is null.
     */
    suspend inline fun <reified T> requestObj(
        method: String,
        request: Any = Any(),
        headers: Map<String, Any>? = null
    ) = handleRequest(method) {
        val json = if (null == headers) {
            baseService.request(method, request)
        } else {
            baseService.request(method, request, headers)
        }
        json.toRespObj(T::class.java)
    }

    suspend inline fun <reified T> requestList(
        method: String,
        request: Any = Any(),
        headers: Map<String, Any>? = null
    ) = handleRequest(method) {
        val json = if (null == headers) {
            baseService.request(method, request)
        } else {
            baseService.request(method, request, headers)
        }
        json.toRespArray(T::class.java)
    }

    suspend fun <T> handleRequest(
        method: String? = null,
        doRequest: suspend (() -> BaseResponse<T>),
    ): BaseResponse<T> {
        // runCatching also catches coroutine cancellation, which handleHttpFailed sorts out. The
        // returns inside onSuccess and onFailure leave handleRequest itself, because both are
        // inline.
        kotlin.runCatching {
            doRequest()
        }.onSuccess {
            return handleHttpOk(it)
        }.onFailure {
            return handleHttpFailed(
                if (method.isNullOrEmpty()) doRequest.javaClass.name else method,
                it,
            )
        }
        return BaseSuccessResponse(null)
    }

    suspend fun <T> handleRequest2(
        method: String? = null,
        doRequest: suspend (() -> BaseResponse<T>),
    ): BaseResponse<T> {
        kotlin.runCatching {
            doRequest()
        }.onSuccess {
            return it
        }.onFailure {
            return handleHttpError(
                if (method.isNullOrEmpty()) doRequest.javaClass.name else method,
                it,
            )
        }
        return BaseFailedResponse(-10004, "未知错误", "未知错误")
    }

    private fun <T> handleHttpOk(data: BaseResponse<T>): BaseResponse<T> {
        // A reply whose success flag is false is reported through HttpExceptionUtils with the
        // server's code and message.
        return if (data.success) {
            BaseSuccessResponse(data.data, data.msg)
        } else {
            handleHttpCodeError(data.code, data.msg)
        }
    }

    /** 后台返回的错误 */
    private fun <T> handleHttpCodeError(
        code: Int?,
        msg: String?
    ): BaseFailedResponse<T> {
        HttpExceptionUtils.handleException(code, msg)
        return BaseFailedResponse(code, msg)
    }

    /**代码异常 */
    private fun <T> handleHttpFailed(
        methodName: String,
        exception: Throwable
    ): BaseResponse<T> {
        // Cancellation is recognised by the exception type or by its message. It becomes a
        // canceled response, so it is not reported as an error.
        if (exception is CancellationException
            || exception.message?.lowercase()
                ?.contains("job was cancelled") == true
            || exception.message?.lowercase()
                ?.contains("software caused connection abort") == true
        ) {
            return BaseCanceledResponse(null)
        }
        val exceptionInfo = HttpExceptionUtils.handleException(methodName, exception)
        // A code of -10004 from handleException is also returned as canceled rather than failed.
        return if (exceptionInfo.first == -10004) {
            BaseCanceledResponse(null)
        } else {
            BaseFailedResponse(exceptionInfo.first, exceptionInfo.second, exception.stackTraceToString())
        }
    }

    private fun <T> handleHttpError(
        methodName: String,
        exception: Throwable
    ): BaseFailedResponse<T> {
        val exceptionInfo = HttpExceptionUtils.handleException(methodName, exception)
        return BaseFailedResponse(exceptionInfo.first, exceptionInfo.second, exception.stackTraceToString())
    }
}
