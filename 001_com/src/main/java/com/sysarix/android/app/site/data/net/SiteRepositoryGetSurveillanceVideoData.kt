/*
 * Loads surveillance video data through baseService and converts the returned JSON object into a
 * BaseResponse carrying one SurveillanceVideoInfo.
 */
package com.sysarix.android.app.site.data.net

import com.google.gson.JsonObject
import com.sysarix.android.app.site.data.net.req.SurveillanceVideoInfo
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import unnamed.BaseResponse

//获取监控视频数据
suspend fun BaseRepository.getSurveillanceVideoData(headers: Map<String, Any>? = null,method: String,body: Any = Any()): BaseResponse<SurveillanceVideoInfo> {
    // Both branches cast to JsonObject, so any other result type throws ClassCastException before
    // conversion.
    val result: JsonObject =if (headers != null) baseService.request(method,body,headers) as JsonObject else baseService.request(method,body) as JsonObject
    return result.toRespObj(SurveillanceVideoInfo::class.java)
}
