/*
 * Sends the method call through baseService and reads the reply as a BaseResponse whose payload is
 * a String.
 */
package com.sysarix.kuasheng.biz.calendar.net

import com.google.gson.JsonObject
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import unnamed.BaseResponse

suspend fun BaseRepository.requestSensitiveFieldViewLog(
    headers: Map<String, String>?,
    method: String,
    request: Any
): BaseResponse<String> {
    val resp = if (headers != null) {
        baseService.request(method, request, headers) as JsonObject
    } else {
        baseService.request(method, request) as JsonObject
    }
    // String::class.java is already a reference type, so no javaObjectType is needed here, unlike
    // the Int count request.
    return resp.toRespObj(String::class.java)
}
