/*
 * Fetches a contact's details by sending a ContactByAccountRequest to the given path and decoding
 * the reply's payload as MyDetailInfo. It uses the same optional-header branching as the other
 * request helpers.
 */
package com.sysarix.kuasheng.contacts.net.api

import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import com.sysarix.kuasheng.contacts.net.res.MyDetailInfo
import unnamed.BaseResponse

suspend fun BaseRepository.contactByAccountRequest(
    head: Map<String, Any>?,
    path: String,
    contactByAccountRequest: ContactByAccountRequest
) : BaseResponse<MyDetailInfo> {
    head?.run {
        // The class passed here fixes the payload type, so it must match the declared
        // BaseResponse<MyDetailInfo> return type.
        return baseService.request(path, contactByAccountRequest, this).toRespObj(MyDetailInfo::class.java)
    }
    return baseService.request(path, contactByAccountRequest).toRespObj(MyDetailInfo::class.java)
}

/** Body of kuasheng.contact.ksInitBase.getUserInfoByImUserId: whose details to fetch. */
data class ContactByAccountRequest(var imUserId: Long? = null, var flag: Boolean? = false)
