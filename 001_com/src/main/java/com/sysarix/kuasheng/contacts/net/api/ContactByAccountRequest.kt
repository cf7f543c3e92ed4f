package com.sysarix.kuasheng.contacts.net.api

import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import com.sysarix.kuasheng.contacts.net.res.MyDetailInfo
import unnamed.BaseResponse

/**
 * Unlike the other contact requests, the reply here is parsed into MyDetailInfo, so the body must
 * match that type.
 */
suspend fun BaseRepository.contactByAccountRequest(
    head: Map<String, Any>?,
    path: String,
    contactByAccountRequest: ContactByAccountRequest
) : BaseResponse<MyDetailInfo> {
    // A non-null head goes along as headers and returns here, so the headerless call below runs
    // only when head is null.
    head?.run {
        return toRespObj(
            baseService.request(path, contactByAccountRequest, this),
            MyDetailInfo::class.java
        )
    }
    return toRespObj(
        baseService.request(path, contactByAccountRequest),
        MyDetailInfo::class.java
    )
}
