/*
 * Sends method and request through the base service and reads the reply body as one Int.
 */
package com.sysarix.kuasheng.biz.calendar.net

import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import unnamed.BaseResponse

/**获取日历待我批阅的数目*/
suspend fun BaseRepository.getCalendarApplyCountRequest(headers: Map<String, String>?, method: String, request: Any): BaseResponse<Int> {
    val reqObj = if (headers == null) baseService.request(method, request) else baseService.request(method, request, headers)
    // javaObjectType gives the boxed Integer class, which a generic response body needs, while
    // Int::class.java would be primitive int.
    return reqObj.toRespObj<Int>(Int::class.javaObjectType)
}
