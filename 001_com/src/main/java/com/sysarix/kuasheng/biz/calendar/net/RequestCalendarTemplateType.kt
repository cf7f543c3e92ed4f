/*
 * Sends the method call through baseService, forwarding headers only when non-null, and turns the
 * JSON reply into a BaseResponse holding a list of CalendarLabelType.
 */
package com.sysarix.kuasheng.biz.calendar.net

import com.google.gson.JsonObject
import com.sysarix.kuasheng.biz.calendar.model.CalendarLabelType
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespArray
import unnamed.BaseResponse

suspend fun BaseRepository.requestCalendarTemplateType(
    headers: Map<String, String>?,
    method: String,
    request: Any
): BaseResponse<List<CalendarLabelType>> {
    val resp = if (headers != null) {
        baseService.request(method, request, headers) as JsonObject
    } else {
        baseService.request(method, request) as JsonObject
    }
    // toRespArray is given only the element class, while the declared result is a list of it.
    return resp.toRespArray(CalendarLabelType::class.java)
}
