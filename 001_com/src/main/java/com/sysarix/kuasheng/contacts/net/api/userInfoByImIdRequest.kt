/*
 * Routes method and request through baseService and hands the reply to toRespObj, targeting
 * ContactBean.
 */
package com.sysarix.kuasheng.contacts.net.api

import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import com.sysarix.kuasheng.contacts.net.res.ContactBean

suspend fun userInfoByImIdRequest(
    headers: Map<String, String>?, repository: BaseRepository, method: String, request: Any
) = repository.baseService.let {
    // Only a null map skips the headers overload; method and request are passed along as given
    // either way.
    if (headers != null) {
        it.request(method, request, headers)
    } else {
        it.request(method, request)
    }
}.toRespObj(ContactBean::class.java)
