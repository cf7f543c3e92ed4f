/*
 * Forwards method and request to the base service and reads the reply as a single
 * CalendarDetailModel object, not a list.
 */
package com.sysarix.kuasheng.biz.calendar.net

import com.sysarix.kuasheng.biz.calendar.model.CalendarDetailModel
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import unnamed.BaseResponse

/**获取活动详情*/
suspend fun BaseRepository.getCalendarDetailRequest(headers: Map<String, String>?, method: String, request: Any): BaseResponse<CalendarDetailModel> {
    // Null headers fall back to the call that takes no header map.
    val reqObj = if (headers == null) baseService.request(method, request) else baseService.request(method, request, headers)
    return reqObj.toRespObj<CalendarDetailModel>(CalendarDetailModel::class.java);
}
