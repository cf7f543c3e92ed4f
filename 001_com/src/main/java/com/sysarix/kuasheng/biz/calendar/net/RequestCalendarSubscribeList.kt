/*
 * Issues the call named by method through baseService and reads the reply into a BaseResponse of
 * CalendarSubscribeGetListResp, the same result type requestCalendarSubscribeGet returns.
 */
package com.sysarix.kuasheng.biz.calendar.net

import com.google.gson.JsonObject
import com.sysarix.kuasheng.biz.calendar.model.CalendarSubscribeGetListResp
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import unnamed.BaseResponse

suspend fun BaseRepository.requestCalendarSubscribeList(
    headers: Map<String, String>?,
    method: String,
    request: Any
): BaseResponse<CalendarSubscribeGetListResp> {
    val resp = if (headers != null) {
        // The cast throws ClassCastException if the reply is not a JsonObject.
        baseService.request(method, request, headers) as JsonObject
    } else {
        baseService.request(method, request) as JsonObject
    }
    return resp.toRespObj(CalendarSubscribeGetListResp::class.java)
}
