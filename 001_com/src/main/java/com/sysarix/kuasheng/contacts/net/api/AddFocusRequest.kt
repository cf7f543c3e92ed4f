/*
 * Posts an AddFocusRequest to a caller-given path and converts the reply into a BaseResponse whose
 * payload is left untyped.
 */
package com.sysarix.kuasheng.contacts.net.api

import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import unnamed.BaseResponse

suspend fun BaseRepository.addFocusRequest(
    head: Map<String, Any>?,
    path: String,
    addFocusRequest: AddFocusRequest
): BaseResponse<Any> {
    // Any non-null head, even an empty map, is passed along, and the return inside run exits the
    // whole function, so the headerless call runs only when head is null.
    head?.run {
        return baseService.request(path, addFocusRequest, this).toRespObj(Any::class.java)
    }
    return baseService.request(path, addFocusRequest).toRespObj(Any::class.java)
}

/** Body of kuasheng.ksSpecialFollower.addMembers: the employees to add to special attention. */
data class AddFocusRequest(var employeeNumbers: List<String>? = null)
