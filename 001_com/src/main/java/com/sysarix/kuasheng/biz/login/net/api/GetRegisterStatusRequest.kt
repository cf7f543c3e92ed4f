/*
 * Queries the registration status and returns it as a BaseResponse whose data is a single String.
 */
package com.sysarix.kuasheng.biz.login.net.api

import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import unnamed.BaseResponse

/**
 * 获取注册状态
 */
suspend inline fun BaseRepository.getRegisterStatusRequest(
        headers: Map<String, String>? = null,
        method: String,
        request: Any
): BaseResponse<String> = (if (headers != null) {
    // toRespObj is given String::class.java, so the reply data is read as one string rather than
    // as an object.
    baseService.request(method, request, headers)
} else baseService.request(method, request)).toRespObj(String::class.java)
