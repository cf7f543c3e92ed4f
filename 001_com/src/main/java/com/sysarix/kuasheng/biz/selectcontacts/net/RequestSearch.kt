/*
 * Sends a request through the repository's baseService and turns the returned JSON object into a
 * BaseResponse carrying SearchResponse, using the headers overload only when headers are given.
 */
package com.sysarix.kuasheng.biz.selectcontacts.net

import com.google.gson.JsonObject
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.SearchResponse
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj

import unnamed.BaseResponse

/**
 * 请求接口（有请求头时带上请求头），并将结果解析为 SearchResponse 对象
 */
@JvmSynthetic
public suspend inline fun BaseRepository.requestSearch(
    headers: Map<String, String>? = null,
    method: String,
    request: Any
): BaseResponse<SearchResponse> {
    // If the reply is not a JsonObject, the cast throws ClassCastException before any parsing
    // happens.
    return (
        if (headers != null) {
            baseService.request(method, request, headers) as JsonObject
        } else {
            baseService.request(method, request) as JsonObject
        }
    ).toRespObj(SearchResponse::class.java)
}
