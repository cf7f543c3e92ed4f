/*
 * Sends the request through baseService and converts the reply into a BaseResponse whose payload
 * is typed only as Any.
 */
package com.sysarix.kuasheng.contacts.net.api

import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj

suspend fun BaseRepository.requestUpdateFocusTips(
    method: String,
    request: Any,
    headers: Map<String, Any>?,
): unnamed.BaseResponse<Any> {
    return if (headers != null) {
        baseService.request(method, request, headers)
    } else {
        // When headers is null, the call omits the header map entirely.
        baseService.request(method, request)
    }.toRespObj(Any::class.java)
}
