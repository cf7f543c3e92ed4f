/*
 * Sends the method call through baseService and reads the JSON reply as a BaseResponse carrying
 * one CalendarScheduleTimeInfo object, not a list.
 */
package com.sysarix.kuasheng.biz.calendar.net

import com.google.gson.JsonObject
import com.sysarix.kuasheng.biz.calendar.model.CalendarScheduleTimeInfo
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import unnamed.BaseResponse

suspend fun BaseRepository.requestParticipantCalendarList(
    headers: Map<String, String>?,
    method: String,
    request: Any
): BaseResponse<CalendarScheduleTimeInfo> {
    // When headers are present they go to the three-argument request; otherwise the two-argument
    // form is used.
    val resp = if (headers != null) {
        baseService.request(method, request, headers) as JsonObject
    } else {
        baseService.request(method, request) as JsonObject
    }
    return resp.toRespObj(CalendarScheduleTimeInfo::class.java)
}
