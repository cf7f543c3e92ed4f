/*
 * Issues a baseService request and parses the reply as one DeptNodeInfo object via toRespObj,
 * returning it inside a BaseResponse; @JvmSynthetic hides the function from Java callers.
 */
package com.sysarix.kuasheng.biz.selectcontacts.net

import com.google.gson.JsonObject
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.DeptNodeInfo
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj

import unnamed.BaseResponse

/**
 * 请求接口（有请求头时带上请求头），并将结果解析为 DeptNodeInfo 对象
 */
@JvmSynthetic
public suspend inline fun BaseRepository.requestTreeNodeInfo(
    headers: Map<String, String>? = null,
    method: String,
    request: Any
): BaseResponse<DeptNodeInfo> {
    // The result of either overload must be a JsonObject; any other type throws ClassCastException
    // here, before toRespObj runs.
    return (
        if (headers != null) {
            baseService.request(method, request, headers) as JsonObject
        } else {
            baseService.request(method, request) as JsonObject
        }
    ).toRespObj(DeptNodeInfo::class.java)
}
