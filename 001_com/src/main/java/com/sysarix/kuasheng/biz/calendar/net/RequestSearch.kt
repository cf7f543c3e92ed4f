/*
 * Sends the call named by method, with the given request object, through baseService and maps the
 * JSON reply into a BaseResponse of SearchResponse.
 */
package com.sysarix.kuasheng.biz.calendar.net

import com.google.gson.JsonObject
import com.sysarix.kuasheng.biz.calendar.model.SearchResponse
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import unnamed.BaseResponse

suspend fun BaseRepository.requestSearch(
    headers: Map<String, String>?,
    method: String,
    request: Any
): BaseResponse<SearchResponse> {
    // Any reply that is not a JsonObject fails this cast before toRespObj runs.
    val resp = if (headers != null) {
        baseService.request(method, request, headers) as JsonObject
    } else {
        baseService.request(method, request) as JsonObject
    }
    return resp.toRespObj(SearchResponse::class.java)
}
