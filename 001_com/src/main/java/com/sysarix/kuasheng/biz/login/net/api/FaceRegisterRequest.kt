/*
 * Sends a face registration call through baseService and wraps the reply as a BaseResponse whose
 * data is typed as Any.
 */
package com.sysarix.kuasheng.biz.login.net.api

import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import unnamed.BaseResponse

/**
 * 人脸登记
 */
suspend inline fun BaseRepository.faceRegisterRequest(
    headers: Map<String, String>? = null,
    method: String,
    request: Any
): BaseResponse<Any> = (if (headers != null) {
    // Headers are passed on only when the map is non-null; otherwise the two-argument request
    // overload is called.
    baseService.request(method, request, headers)
} else baseService.request(method, request)).toRespObj(Any::class.java)
