/*
 * Requests a history-video list by time through baseService, passing headers only when given, and
 * maps the JSON object to a BaseResponse<Any>.
 */
package com.sysarix.android.app.site.data.net

import com.google.gson.JsonObject
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import unnamed.BaseResponse

//按时间获取历史视频列表
suspend fun BaseRepository.getHisVideoListByTime(headers: Map<String, Any>? = null,method: String,body: Any = Any()): BaseResponse<Any> {
    // A result that is not a JsonObject fails this cast with ClassCastException.
    val result: JsonObject =if (headers != null)baseService.request(method,body,headers) as JsonObject else baseService.request(method,body) as JsonObject
    return result.toRespObj(Any::class.java)
}
