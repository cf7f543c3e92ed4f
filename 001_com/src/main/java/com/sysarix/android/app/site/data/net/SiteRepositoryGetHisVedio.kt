/*
 * Sends one request through baseService and turns the returned JSON object into a BaseResponse
 * with an untyped Any payload.
 */
package com.sysarix.android.app.site.data.net

import com.google.gson.JsonObject
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import unnamed.BaseResponse

//历史视频
suspend fun BaseRepository.getHisVedio(headers: Map<String, Any>? = null,method: String,body: Any = Any()): BaseResponse<Any> {
    // Headers go only to the three-argument request overload; a null map uses the two-argument
    // one.
    val result: JsonObject =if (headers != null) baseService.request(method,body,headers) as JsonObject else baseService.request(method,body) as JsonObject
    return result.toRespObj(Any::class.java)
}
