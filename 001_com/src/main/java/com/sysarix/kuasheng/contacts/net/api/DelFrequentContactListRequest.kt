package com.sysarix.kuasheng.contacts.net.api

import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import unnamed.BaseResponse

/**
 * Posts the frequent-contact removal body to path and parses the reply into a BaseResponse with an
 * untyped Any payload.
 */
suspend fun BaseRepository.delFrequentContactListRequest(
    head: Map<String, Any>?,
    path: String,
    delFrequentContactListRequest: DelFrequentContactListRequest
): BaseResponse<Any> {
    // With a non-null head the request carries it as headers and returns here; null head uses the
    // plain call.
    head?.run {
        return toRespObj(
            baseService.request(path, delFrequentContactListRequest, this),
            Any::class.java
        )
    }
    return toRespObj(
        baseService.request(path, delFrequentContactListRequest),
        Any::class.java
    )
}
