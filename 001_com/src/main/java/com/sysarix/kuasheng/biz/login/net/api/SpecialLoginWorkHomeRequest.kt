/*
 * Sends the given method and request through the repository's base service, adding headers only
 * when supplied, and converts the reply with toRespObj into a BaseResponse typed as LoginResBean.
 */
package com.sysarix.kuasheng.biz.login.net.api

import com.sysarix.kuasheng.biz.login.net.res.LoginResBean
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import unnamed.BaseResponse

/**
 * describe: 工作台专用登录接口
 */
suspend fun specialLoginWorkHomeRequest(
    repository: BaseRepository,
    headers: Map<String, Any>? = null,
    method: String,
    request: Any
): BaseResponse<LoginResBean> {
    // A null headers map selects the two-argument request overload, so callers can omit headers
    // entirely.
    return (
        headers?.let { repository.baseService.request(method, request, it) }
            ?: repository.baseService.request(method, request)
    ).toRespObj(LoginResBean::class.java)
}
