/*
 * Sends the given method and request through baseService and turns the reply's payload into a list
 * of CalendarItemModel entries.
 */
package com.sysarix.kuasheng.biz.calendar.net

import com.sysarix.kuasheng.biz.calendar.model.CalendarItemModel
import com.sysarix.kuasheng.common.http.api.toRespArray
import unnamed.BaseResponse

/**
 * The two branches differ only in whether headers are passed, and both parse with toRespArray for
 * the same element type.
 */
internal suspend fun CalendarRepository.synchronizationScheduleRequest(headers: Map<String, Any>?, method: String, request: Any): BaseResponse<List<CalendarItemModel>> =
    if (headers != null) baseService.request(method, request, headers).toRespArray(CalendarItemModel::class.java) else baseService.request(method, request).toRespArray(CalendarItemModel::class.java)
