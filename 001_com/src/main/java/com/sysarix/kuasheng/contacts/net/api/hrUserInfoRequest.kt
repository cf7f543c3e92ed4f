/*
 * Fetches through the repository's baseService and hands the reply to toRespObj with
 * UserInfoResBean as the target class.
 */
package com.sysarix.kuasheng.contacts.net.api

import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import com.sysarix.kuasheng.contacts.net.res.UserInfoResBean

suspend fun hrUserInfoRequest(
    headers: Map<String, String>?, repository: BaseRepository, method: String, request: Any
) = repository.baseService.let {
    // Any non-null headers map, even an empty one, is forwarded; null falls back to the
    // two-argument request call.
    if (headers != null) {
        it.request(method, request, headers)
    } else {
        it.request(method, request)
    }
}.toRespObj(UserInfoResBean::class.java)
