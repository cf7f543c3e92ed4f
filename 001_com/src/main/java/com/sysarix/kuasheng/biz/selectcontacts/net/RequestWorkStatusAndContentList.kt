/*
 * Sends the given method and request body to baseService and converts the JsonObject it returns
 * into a BaseResponse carrying a list of WorkTypesResInfo, parsed with toRespArray.
 */
package com.sysarix.kuasheng.biz.selectcontacts.net

import com.google.gson.JsonObject
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.WorkTypesResInfo
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespArray

import unnamed.BaseResponse

/**
 * 请求接口（有请求头时带上请求头），并将结果解析为 WorkTypesResInfo 列表
 */
@JvmSynthetic
public suspend inline fun BaseRepository.requestWorkStatusAndContentList(
    headers: Map<String, String>? = null,
    method: String,
    request: Any
): BaseResponse<List<WorkTypesResInfo>> {
    // Headers default to null, so callers can omit them; the null check then chooses between the
    // three-argument and two-argument request calls.
    return (
        if (headers != null) {
            baseService.request(method, request, headers) as JsonObject
        } else {
            baseService.request(method, request) as JsonObject
        }
    ).toRespArray(WorkTypesResInfo::class.java)
}
