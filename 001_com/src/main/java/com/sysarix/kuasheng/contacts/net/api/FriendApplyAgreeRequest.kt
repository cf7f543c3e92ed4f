package com.sysarix.kuasheng.contacts.net.api

import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import unnamed.BaseResponse

/**
 * Sends the friend-apply agreement body to path; the reply payload is parsed as Any, so callers
 * read only the response envelope.
 */
suspend fun BaseRepository.friendApplyAgreeRequest(
    head: Map<String, Any>?,
    path: String,
    friendApplyAgreeRequest: FriendApplyAgreeRequest
): BaseResponse<Any> {
    // A non-null head is sent as headers and returns here; a null head falls through to the plain
    // call.
    head?.run {
        return toRespObj(
            baseService.request(path, friendApplyAgreeRequest, this),
            Any::class.java
        )
    }
    return toRespObj(
        baseService.request(path, friendApplyAgreeRequest),
        Any::class.java
    )
}
