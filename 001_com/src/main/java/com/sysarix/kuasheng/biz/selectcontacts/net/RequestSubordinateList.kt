/*
 * Performs a baseService request and parses the JSON object reply with toRespArray into a
 * BaseResponse of a ContactItem list; being a suspend function, it can only be called from a
 * coroutine or another suspend function.
 */
package com.sysarix.kuasheng.biz.selectcontacts.net

import com.google.gson.JsonObject
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactItem
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespArray

import unnamed.BaseResponse

/**
 * 请求接口（有请求头时带上请求头），并将结果解析为 ContactItem 列表
 */
@JvmSynthetic
public suspend inline fun BaseRepository.requestSubordinateList(
    headers: Map<String, String>? = null,
    method: String,
    request: Any
): BaseResponse<List<ContactItem>> {
    // The parenthesised if-expression yields one JsonObject from either branch, so a single
    // toRespArray call serves both.
    return (
        if (headers != null) {
            baseService.request(method, request, headers) as JsonObject
        } else {
            baseService.request(method, request) as JsonObject
        }
    ).toRespArray(ContactItem::class.java)
}
