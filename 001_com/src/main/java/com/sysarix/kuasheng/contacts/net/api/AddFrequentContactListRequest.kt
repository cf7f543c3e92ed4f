package com.sysarix.kuasheng.contacts.net.api

import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import unnamed.BaseResponse

/**
 * Posts the frequent-contact list body to path and parses the reply into a BaseResponse with an
 * untyped Any payload.
 */
suspend fun BaseRepository.addFrequentContactListRequest(
    head: Map<String, Any>?,
    path: String,
    addFrequentContactListRequest: AddFrequentContactListRequest
): BaseResponse<Any> {
    // A non-null head goes along as headers and returns here; a null head falls through to the
    // headerless request.
    head?.run {
        return toRespObj(
            baseService.request(path, addFrequentContactListRequest, this),
            Any::class.java
        )
    }
    return toRespObj(
        baseService.request(path, addFrequentContactListRequest),
        Any::class.java
    )
}
