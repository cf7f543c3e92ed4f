/*
 * Runs the given method and request on baseService and feeds the result to toRespArray, with
 * ContactSimpleBean as the element class.
 */
package com.sysarix.kuasheng.contacts.net.api

import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespArray
import com.sysarix.kuasheng.contacts.net.res.ContactSimpleBean

suspend fun simpleInfoByEmployeeNumbersRequest(
    headers: Map<String, String>?, repository: BaseRepository, method: String, request: Any
) = repository.baseService.let {
    // Headers are attached whenever the map is non-null, so an empty map still reaches the
    // three-argument request.
    if (headers != null) {
        it.request(method, request, headers)
    } else {
        it.request(method, request)
    }
}.toRespArray(ContactSimpleBean::class.java)
