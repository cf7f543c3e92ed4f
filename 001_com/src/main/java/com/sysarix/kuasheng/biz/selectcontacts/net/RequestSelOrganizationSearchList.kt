/*
 * Calls baseService with the given method and request body, casts the reply to a Gson JsonObject,
 * and parses it with toRespArray into a BaseResponse holding a list of
 * ContactSelOrganizationTreeInfo.
 */
package com.sysarix.kuasheng.biz.selectcontacts.net

import com.google.gson.JsonObject
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactSelOrganizationTreeInfo
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespArray

import unnamed.BaseResponse

/**
 * 请求接口（有请求头时带上请求头），并将结果解析为 ContactSelOrganizationTreeInfo 列表
 */
@JvmSynthetic
public suspend inline fun BaseRepository.requestSelOrganizationSearchList(
    headers: Map<String, String>? = null,
    method: String,
    request: Any
): BaseResponse<List<ContactSelOrganizationTreeInfo>> {
    // Null headers, the default, select the two-argument request overload, so no header map is
    // passed at all.
    return (
        if (headers != null) {
            baseService.request(method, request, headers) as JsonObject
        } else {
            baseService.request(method, request) as JsonObject
        }
    ).toRespArray(ContactSelOrganizationTreeInfo::class.java)
}
