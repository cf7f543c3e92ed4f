/*
 * Sends the given method and request through baseService and reads the reply as a BaseResponse
 * whose payload is untyped Any.
 */
package com.sysarix.kuasheng.biz.calendar.net

import com.sysarix.kuasheng.common.http.api.toRespObj
import unnamed.BaseResponse

/**
 * Non-null headers, even an empty map, go to the three-argument request overload.
 */
internal suspend fun CalendarRepository.updateCalendarRequest(headers: Map<String, Any>?, method: String, request: Any): BaseResponse<Any> =
    if (headers != null) baseService.request(method, request, headers).toRespObj(Any::class.java) else baseService.request(method, request).toRespObj(Any::class.java)
