/*
 * Runs the named method call through baseService and reads the JSON reply as a BaseResponse
 * holding an Int.
 */
package com.sysarix.kuasheng.biz.calendar.net

import com.google.gson.JsonObject
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import unnamed.BaseResponse

suspend fun BaseRepository.requestCalendarSubscribeCount(
    headers: Map<String, String>?,
    method: String,
    request: Any
): BaseResponse<Int> {
    val resp = if (headers != null) {
        baseService.request(method, request, headers) as JsonObject
    } else {
        baseService.request(method, request) as JsonObject
    }
    // javaObjectType gives the boxed Integer class rather than primitive int.
    return resp.toRespObj(Int::class.javaObjectType)
}
