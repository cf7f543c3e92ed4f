/*
 * Sends the given method and request through the base service and parses the reply body as a list
 * of calendar item models.
 */
package com.sysarix.kuasheng.biz.calendar.net

import com.sysarix.kuasheng.biz.calendar.model.CalendarItemModel
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespArray
import unnamed.BaseResponse

/**查询活动信息列表*/
suspend fun BaseRepository.findInfoByDateIntervalV3Request(headers: Map<String, String>?, method: String, request: Any): BaseResponse<List<CalendarItemModel>> {
    val reqObj = if (headers == null) baseService.request(method, request) else baseService.request(method, request, headers)
    // The element class is passed so the list comes back typed as CalendarItemModel.
    return reqObj.toRespArray<CalendarItemModel>(CalendarItemModel::class.java);
}
