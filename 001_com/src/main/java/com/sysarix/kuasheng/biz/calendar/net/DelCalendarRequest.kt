/*
 * Passes method and request to the base service, adding headers only when given, and returns the
 * reply with an untyped body.
 */
package com.sysarix.kuasheng.biz.calendar.net

import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import unnamed.BaseResponse

/**删除活动日历*/
suspend fun BaseRepository.delCalendarRequest(headers: Map<String, String>?, method: String, request: Any): BaseResponse<Any> {
    val reqObj = if (headers == null) baseService.request(method, request) else baseService.request(method, request, headers)
    return reqObj.toRespObj<Any>(Any::class.java)
}
