/*
 * Sends a face recognition apply call through baseService and wraps the reply as a BaseResponse
 * whose data is typed as Any.
 */
package com.sysarix.kuasheng.biz.login.net.api

import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import unnamed.BaseResponse

/**
 * 人脸识别申请
 */
suspend inline fun BaseRepository.faceApplyRequest(
    headers: Map<String, String>? = null,
    method: String,
    request: Any
): BaseResponse<Any> = (if (headers != null) {
    // Any non-null map, even an empty one, takes the headers overload; null, the default, takes
    // the two-argument overload.
    baseService.request(method, request, headers)
} else baseService.request(method, request)).toRespObj(Any::class.java)
