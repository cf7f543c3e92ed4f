/*
 * Accepts a friend application by posting a FriendApplyAgreeRequest to the given path and reading
 * the reply as a BaseResponse<Any>. Headers are added only when head is non-null.
 */
package com.sysarix.kuasheng.contacts.net.api

import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import unnamed.BaseResponse

suspend fun BaseRepository.friendApplyAgreeRequest(
    head: Map<String, Any>?,
    path: String,
    friendApplyAgreeRequest: FriendApplyAgreeRequest
): BaseResponse<Any> {
    head?.run {
        return baseService.request(path, friendApplyAgreeRequest, this).toRespObj(Any::class.java)
    }
    // This headerless fallback runs only when head is null.
    return baseService.request(path, friendApplyAgreeRequest).toRespObj(Any::class.java)
}

/** Body of kuasheng.ksEmployeeFriend.agree: the id of the friend request to accept. */
data class FriendApplyAgreeRequest(var id: Number? = null)
