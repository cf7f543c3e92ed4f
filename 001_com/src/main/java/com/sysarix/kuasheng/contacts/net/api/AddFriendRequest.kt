/*
 * Submits an AddFriendRequest body to the supplied path and maps the reply to a BaseResponse<Any>.
 * The caller picks the endpoint path, and head, when non-null, goes with the request as its third
 * argument.
 */
package com.sysarix.kuasheng.contacts.net.api

import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import unnamed.BaseResponse

suspend fun BaseRepository.addFriendRequest(
    head: Map<String, Any>?,
    path: String,
    addFriendRequest: AddFriendRequest
): BaseResponse<Any> {
    // An empty map is not treated as absent, so only a null head skips this branch.
    head?.run {
        return baseService.request(path, addFriendRequest, this).toRespObj(Any::class.java)
    }
    return baseService.request(path, addFriendRequest).toRespObj(Any::class.java)
}

/** Body of kuasheng.ksEmployeeFriendApply.save: the friend request from employeeNumber to beEmployeeNumber. */
data class AddFriendRequest(
    var beEmployeeNumber: String? = null,
    var employeeId: String? = null,
    var employeeNumber: String? = null,
    var employee: String? = null,
    var icon: String? = null,
    var applyMsg: String? = null
)
