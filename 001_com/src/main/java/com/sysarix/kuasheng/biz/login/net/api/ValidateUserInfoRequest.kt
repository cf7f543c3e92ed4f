/*
 * Sends the given method and request through the repository's base service and converts the reply
 * with toRespObj into a BaseResponse carrying a String.
 */
package com.sysarix.kuasheng.biz.login.net.api

import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import unnamed.BaseResponse

suspend fun validateUserInfoRequest(
    repository: BaseRepository,
    headers: Map<String, Any>? = null,
    method: String,
    request: Any
): BaseResponse<String> {
    // Non-null headers go to the three-argument request; a null map falls back to the call without
    // headers.
    return (
        headers?.let { repository.baseService.request(method, request, it) }
            ?: repository.baseService.request(method, request)
    ).toRespObj(String::class.java)
}
