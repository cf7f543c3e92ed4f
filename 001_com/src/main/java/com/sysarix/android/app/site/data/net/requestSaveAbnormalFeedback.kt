/*
 * Has the same shape as requestPlaybackControl: it sends through baseService, picks the overload
 * by whether headers is null, and parses the reply into a BaseResponse with data typed only as
 * Any.
 */
package com.sysarix.android.app.site.data.net

import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import unnamed.BaseResponse

suspend inline fun BaseRepository.requestSaveAbnormalFeedback(
    headers: Map<String, String>? = null,
    method: String,
    req: Any
): BaseResponse<Any> {
    val obj = when (headers) {
        null -> baseService.request(method, req)
        else -> baseService.request(method, req, headers)
    }
    return obj.toRespObj(Any::class.java)
}
