/*
 * Sends the caller-chosen method and request through baseService and parses the reply's payload as
 * a list of CalendarEmployeeBean entries.
 */
package com.sysarix.kuasheng.biz.calendar.net

import com.sysarix.kuasheng.biz.calendar.model.CalendarEmployeeBean
import com.sysarix.kuasheng.common.http.api.toRespArray
import unnamed.BaseResponse

/**
 * Headers reach the service only when non-null; otherwise the two-argument request overload is
 * called, and both branches parse the same way.
 */
internal suspend fun CalendarRepository.subscribeScheduleRequest(headers: Map<String, Any>?, method: String, request: Any): BaseResponse<List<CalendarEmployeeBean>> =
    if (headers != null) baseService.request(method, request, headers).toRespArray(CalendarEmployeeBean::class.java) else baseService.request(method, request).toRespArray(CalendarEmployeeBean::class.java)
