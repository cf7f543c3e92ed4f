/*
 * Forwards method and request to the base service, with headers when non-null, and reads the reply
 * body as a list of strings.
 */
package com.sysarix.kuasheng.biz.calendar.net

import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespArray
import unnamed.BaseResponse

/**获取日历视图时间列表*/
suspend fun BaseRepository.getCalendarDayListV3Request(headers: Map<String, String>?, method: String, request: Any): BaseResponse<List<String>> {
    val reqObj = if (headers == null) baseService.request(method, request) else baseService.request(method, request, headers)
    return reqObj.toRespArray<String>(String::class.java);
}
