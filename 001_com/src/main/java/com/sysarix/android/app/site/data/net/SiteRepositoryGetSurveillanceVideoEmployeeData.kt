/*
 * Requests employee video data and maps the returned JSON object to a BaseResponse holding one
 * SurveillanceVideoEmployeePageRow, read through toRespObj rather than as an array.
 */
package com.sysarix.android.app.site.data.net

import com.google.gson.JsonObject
import com.sysarix.android.app.site.data.net.req.SurveillanceVideoEmployeePageRow
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import unnamed.BaseResponse

//获取员工视频列表
suspend fun BaseRepository.getSurveillanceVideoEmployeeData(headers: Map<String, Any>? = null,method: String,body: Any = Any()): BaseResponse<SurveillanceVideoEmployeePageRow> {
    // A non-null headers map, even an empty one, selects the three-argument request overload.
    val result: JsonObject =if (headers != null) baseService.request(method,body,headers) as JsonObject else baseService.request(method,body) as JsonObject
    return result.toRespObj(SurveillanceVideoEmployeePageRow::class.java)
}
