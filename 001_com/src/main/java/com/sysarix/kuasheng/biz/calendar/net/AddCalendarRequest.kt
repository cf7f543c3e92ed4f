/*
 * Calls the base service with the given method and request, returning the reply as a response
 * whose body stays untyped.
 */
package com.sysarix.kuasheng.biz.calendar.net

import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import unnamed.BaseResponse

/**添加活动日历*/
suspend fun BaseRepository.addCalendarRequest(headers: Map<String, String>?, method: String, request: Any): BaseResponse<Any> {
    // Null headers select the two-argument overload instead of passing a header map.
    val reqObj = if (headers == null) baseService.request(method, request) else baseService.request(method, request, headers)
    return reqObj.toRespObj<Any>(Any::class.java)
}
