package com.sysarix.kuasheng.contacts.net.api

import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import unnamed.BaseResponse

/**
 * Sends the delete-friend body to path; the reply payload is parsed as Any, so callers read only
 * the response envelope.
 */
suspend fun BaseRepository.deleteFriendRequest(
    head: Map<String, Any>?,
    path: String,
    deleteFriendRequest: DeleteFriendRequest
): BaseResponse<Any> {
    // The early return inside run keeps the headered and headerless requests from both being sent.
    head?.run {
        return toRespObj(
            baseService.request(path, deleteFriendRequest, this),
            Any::class.java
        )
    }
    return toRespObj(
        baseService.request(path, deleteFriendRequest),
        Any::class.java
    )
}
