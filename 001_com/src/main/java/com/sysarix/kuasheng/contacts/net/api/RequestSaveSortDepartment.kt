/*
 * Passes method and request to baseService and converts the reply into a BaseResponse whose
 * payload is typed only as Any.
 */
package com.sysarix.kuasheng.contacts.net.api

import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj

suspend fun BaseRepository.requestSaveSortDepartment(
    method: String,
    request: Any,
    headers: Map<String, Any>?,
): unnamed.BaseResponse<Any> {
    // Headers are forwarded only when non-null; otherwise the two-argument overload is called.
    return if (headers != null) {
        baseService.request(method, request, headers)
    } else {
        baseService.request(method, request)
    }.toRespObj(Any::class.java)
}
