package com.sysarix.kuasheng.contacts.net.api

import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import unnamed.BaseResponse

/**
 * Sends the add-friend body to path; the reply payload is parsed as Any, so callers read only the
 * response envelope.
 */
suspend fun BaseRepository.addFriendRequest(
    head: Map<String, Any>?,
    path: String,
    addFriendRequest: AddFriendRequest
): BaseResponse<Any> {
    // The early return inside run keeps the headered and headerless requests from both being sent.
    head?.run {
        return toRespObj(
            baseService.request(path, addFriendRequest, this),
            Any::class.java
        )
    }
    return toRespObj(
        baseService.request(path, addFriendRequest),
        Any::class.java
    )
}
