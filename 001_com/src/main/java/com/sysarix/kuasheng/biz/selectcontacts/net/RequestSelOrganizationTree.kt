/*
 * Fetches a single ContactSelOrganizationTreeInfo: the reply from baseService.request is cast to
 * JsonObject and handed to toRespObj, which returns it inside a BaseResponse.
 */
package com.sysarix.kuasheng.biz.selectcontacts.net

import com.google.gson.JsonObject
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactSelOrganizationTreeInfo
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj

import unnamed.BaseResponse

/**
 * 请求接口（有请求头时带上请求头），并将结果解析为 ContactSelOrganizationTreeInfo 对象
 */
@JvmSynthetic
public suspend inline fun BaseRepository.requestSelOrganizationTree(
    headers: Map<String, String>? = null,
    method: String,
    request: Any
): BaseResponse<ContactSelOrganizationTreeInfo> {
    return (
        if (headers != null) {
            // Headers go as a third argument only here; both branches must yield a JsonObject, or
            // the cast throws ClassCastException.
            baseService.request(method, request, headers) as JsonObject
        } else {
            baseService.request(method, request) as JsonObject
        }
    ).toRespObj(ContactSelOrganizationTreeInfo::class.java)
}
