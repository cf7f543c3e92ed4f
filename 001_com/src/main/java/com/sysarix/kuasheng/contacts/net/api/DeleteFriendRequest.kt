/*
 * Sends an empty DeleteFriendRequest body to the given path and returns the reply as a
 * BaseResponse<Any>. Because the body has no fields, anything else the call carries must come from
 * path or head.
 */
package com.sysarix.kuasheng.contacts.net.api

import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import unnamed.BaseResponse

suspend fun BaseRepository.deleteFriendRequest(
    head: Map<String, Any>?,
    path: String,
    deleteFriendRequest: DeleteFriendRequest
): BaseResponse<Any> {
    head?.run {
        return baseService.request(path, deleteFriendRequest, this).toRespObj(Any::class.java)
    }
    return baseService.request(path, deleteFriendRequest).toRespObj(Any::class.java)
}

/** Body of kuasheng.ksEmployeeFriend.delete (sent empty, as ContactRepository.deleteFriend sends it). */
class DeleteFriendRequest
