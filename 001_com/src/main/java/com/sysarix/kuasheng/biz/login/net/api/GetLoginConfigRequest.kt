/*
 * Fetches the login mode configuration and returns it as a BaseResponse holding a list of strings.
 */
package com.sysarix.kuasheng.biz.login.net.api

import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespArray
import unnamed.BaseResponse

/**
 *登录模式配置
 */
suspend inline fun BaseRepository.getLoginConfigRequest(
        headers: Map<String, String>? = null,
        method: String,
        request: Any
): BaseResponse<List<String>> = (if (headers != null) {
    // Unlike its sibling calls, this one uses toRespArray, which turns the String element class
    // into BaseResponse<List<String>>.
    baseService.request(method, request, headers)
} else baseService.request(method, request)).toRespArray(String::class.java)
