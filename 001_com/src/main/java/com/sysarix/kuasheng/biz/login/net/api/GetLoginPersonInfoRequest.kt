/*
 * Fetches details of the person currently logged in and wraps them as a BaseResponse carrying
 * GetLoginPersonResInfo.
 */
package com.sysarix.kuasheng.biz.login.net.api

import com.sysarix.kuasheng.biz.login.net.res.GetLoginPersonResInfo
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import unnamed.BaseResponse

/**
 * 获取当前登录人信息
 */
suspend inline fun BaseRepository.getLoginPersonInfoRequest(
    headers: Map<String, String>? = null,
    method: String,
    request: Any
): BaseResponse<GetLoginPersonResInfo> = (if (headers != null) {
    // Because the function is a suspend inline function, this branch is copied into each caller,
    // and only a non-null headers map reaches the three-argument request.
    baseService.request(method, request, headers)
} else baseService.request(method, request)).toRespObj(GetLoginPersonResInfo::class.java)
