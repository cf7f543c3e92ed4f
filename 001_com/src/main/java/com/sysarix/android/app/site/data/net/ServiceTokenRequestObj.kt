/*
 * Sends a request through the base service, choosing the header overload only for non-null
 * headers, and wraps the JSON reply.
 */
package com.sysarix.android.app.site.data.net

import com.google.gson.JsonObject
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import unnamed.BaseResponse

suspend fun BaseRepository.serviceTokenRequestObj(
    method: String,
    any: Any,
    headers: Map<String, String>?
): BaseResponse<Any> {
    val resp: JsonObject = (if (headers != null) baseService.request(method, any, headers) else baseService
        .request(method, any))
    // The payload is requested as Any, so no specific model class is applied to it.
    return resp.toRespObj(Any::class.java)
}
