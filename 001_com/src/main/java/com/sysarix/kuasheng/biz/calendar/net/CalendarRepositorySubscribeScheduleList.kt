/*
 * Forwards the given method and request to baseService and parses the reply's payload into a list
 * of CalendarSubscribeModel items.
 */
package com.sysarix.kuasheng.biz.calendar.net

import com.sysarix.kuasheng.biz.calendar.model.CalendarSubscribeModel
import com.sysarix.kuasheng.common.http.api.toRespArray
import unnamed.BaseResponse

/**
 * A null headers map selects the overload without headers; a non-null map, empty or not, is passed
 * through unchanged.
 */
internal suspend fun CalendarRepository.subscribeScheduleListRequest(headers: Map<String, Any>?, method: String, request: Any): BaseResponse<List<CalendarSubscribeModel>> =
    if (headers != null) baseService.request(method, request, headers).toRespArray(CalendarSubscribeModel::class.java) else baseService.request(method, request).toRespArray(CalendarSubscribeModel::class.java)
