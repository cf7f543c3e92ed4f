/*
 * Same flow as the date-interval query: a base service call, then the reply body parsed as a list
 * of CalendarItemModel.
 */
package com.sysarix.kuasheng.biz.calendar.net

import com.sysarix.kuasheng.biz.calendar.model.CalendarItemModel
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespArray
import unnamed.BaseResponse

/**查询活动信息列表*/
suspend fun BaseRepository.getCalendarListV3Request(headers: Map<String, String>?, method: String, request: Any): BaseResponse<List<CalendarItemModel>> {
    // Headers are passed only when the map is non-null; otherwise the two-argument request is
    // used.
    val reqObj = if (headers == null) baseService.request(method, request) else baseService.request(method, request, headers)
    return reqObj.toRespArray<CalendarItemModel>(CalendarItemModel::class.java)
}
