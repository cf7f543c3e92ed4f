/*
 * Sends the request through baseService and converts the reply into a BaseResponse whose payload
 * is typed only as Any.
 */
package com.sysarix.kuasheng.contacts.net.api

import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj

suspend fun BaseRepository.requestRemoveFocus(
    method: String,
    request: Any,
    headers: Map<String, Any>?,
): unnamed.BaseResponse<Any> {
    // A null headers map selects the request overload that takes no header argument.
    return if (headers != null) {
        baseService.request(method, request, headers)
    } else {
        baseService.request(method, request)
    }.toRespObj(Any::class.java)
}
