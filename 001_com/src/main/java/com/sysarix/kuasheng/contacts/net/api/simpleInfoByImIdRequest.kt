/*
 * Follows the same call pattern, but the reply goes to toRespObj, so a single ContactSimpleBean
 * object is the target rather than an array.
 */
package com.sysarix.kuasheng.contacts.net.api

import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import com.sysarix.kuasheng.contacts.net.res.ContactSimpleBean

suspend fun simpleInfoByImIdRequest(
    headers: Map<String, String>?, repository: BaseRepository, method: String, request: Any
) = repository.baseService.let {
    // Null headers choose request(method, request); any other map, including an empty one, is
    // passed as the third argument.
    if (headers != null) {
        it.request(method, request, headers)
    } else {
        it.request(method, request)
    }
}.toRespObj(ContactSimpleBean::class.java)
