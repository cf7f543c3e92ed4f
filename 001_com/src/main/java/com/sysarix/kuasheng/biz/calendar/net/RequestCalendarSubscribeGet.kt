/*
 * Runs the named method call through baseService and maps its JSON reply onto a BaseResponse
 * carrying CalendarSubscribeGetListResp.
 */
package com.sysarix.kuasheng.biz.calendar.net

import com.google.gson.JsonObject
import com.sysarix.kuasheng.biz.calendar.model.CalendarSubscribeGetListResp
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import unnamed.BaseResponse

suspend fun BaseRepository.requestCalendarSubscribeGet(
    headers: Map<String, String>?,
    method: String,
    request: Any
): BaseResponse<CalendarSubscribeGetListResp> {
    // A null headers map picks the overload without a headers argument instead of passing null
    // through.
    val resp = if (headers != null) {
        baseService.request(method, request, headers) as JsonObject
    } else {
        baseService.request(method, request) as JsonObject
    }
    return resp.toRespObj(CalendarSubscribeGetListResp::class.java)
}
