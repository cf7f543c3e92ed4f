/*
 * Sends the method and request to baseService, with headers when they are non-null, and converts
 * the JsonObject reply into a BaseResponse holding a list of TeamItem.
 */
package com.sysarix.kuasheng.biz.selectcontacts.net

import com.google.gson.JsonObject
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.TeamItem
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespArray

import unnamed.BaseResponse

/**
 * 请求接口（有请求头时带上请求头），并将结果解析为 TeamItem 列表
 */
@JvmSynthetic
public suspend inline fun BaseRepository.requestTeamList(
    headers: Map<String, String>? = null,
    method: String,
    request: Any
): BaseResponse<List<TeamItem>> {
    return (
        if (headers != null) {
            // A caller that passes an empty map still takes this branch, since only null selects
            // the header-less overload.
            baseService.request(method, request, headers) as JsonObject
        } else {
            baseService.request(method, request) as JsonObject
        }
    ).toRespArray(TeamItem::class.java)
}
