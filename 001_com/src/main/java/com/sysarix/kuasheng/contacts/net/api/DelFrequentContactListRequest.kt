/*
 * Posts a DelFrequentContactListRequest, the removal counterpart of the frequent-contact add
 * helper, to the given path. It returns the reply as a BaseResponse<Any> that carries no typed
 * payload.
 */
package com.sysarix.kuasheng.contacts.net.api

import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import unnamed.BaseResponse

suspend fun BaseRepository.delFrequentContactListRequest(
    head: Map<String, Any>?,
    path: String,
    delFrequentContactListRequest: DelFrequentContactListRequest
): BaseResponse<Any> {
    // Headers go with the request only when head is non-null, and the return inside run ends the
    // function here.
    head?.run {
        return baseService.request(path, delFrequentContactListRequest, this).toRespObj(Any::class.java)
    }
    return baseService.request(path, delFrequentContactListRequest).toRespObj(Any::class.java)
}

/** Body of kuasheng.contact.frequentContact.disable: the employees to remove from the frequent contacts. */
data class DelFrequentContactListRequest(var employeeNumbers: List<String>? = null)
