/*
 * Posts an AddFrequentContactListRequest to the given path through baseService and reads the reply
 * as a BaseResponse<Any>, so callers get only the status wrapper and no typed data.
 */
package com.sysarix.kuasheng.contacts.net.api

import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import unnamed.BaseResponse

suspend fun BaseRepository.addFrequentContactListRequest(
    head: Map<String, Any>?,
    path: String,
    addFrequentContactListRequest: AddFrequentContactListRequest
): BaseResponse<Any> {
    head?.run {
        return baseService.request(path, addFrequentContactListRequest, this).toRespObj(Any::class.java)
    }
    // Reached only when head is null, because a non-null head returns from inside run above.
    return baseService.request(path, addFrequentContactListRequest).toRespObj(Any::class.java)
}

/** Body of kuasheng.contact.frequentContact.save: the employees to add to the frequent contacts. */
data class AddFrequentContactListRequest(var employeeNumbers: List<String>? = null)
