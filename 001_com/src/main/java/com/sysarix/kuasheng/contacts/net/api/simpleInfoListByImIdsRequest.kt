/*
 * Sends method and request through baseService and hands the reply to toRespArray with
 * ContactSimpleBean as the element class.
 */
package com.sysarix.kuasheng.contacts.net.api

import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespArray
import com.sysarix.kuasheng.contacts.net.res.ContactSimpleBean

suspend fun simpleInfoListByImIdsRequest(
    headers: Map<String, String>?, repository: BaseRepository, method: String, request: Any
) = repository.baseService.let {
    // The branch tests only for null, so callers who want no extra headers pass null rather than
    // an empty map.
    if (headers != null) {
        it.request(method, request, headers)
    } else {
        it.request(method, request)
    }
}.toRespArray(ContactSimpleBean::class.java)
