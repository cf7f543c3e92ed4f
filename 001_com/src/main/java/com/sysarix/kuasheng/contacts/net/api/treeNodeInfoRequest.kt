/*
 * Issues the request through the repository's baseService and passes the reply to toRespObj with
 * NodeRes as the target class.
 */
package com.sysarix.kuasheng.contacts.net.api

import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import com.sysarix.kuasheng.contacts.net.res.NodeRes

suspend fun treeNodeInfoRequest(
    headers: Map<String, String>?, repository: BaseRepository, method: String, request: Any
) = repository.baseService.let {
    // An empty map is not treated like null here; it still selects the overload that takes
    // headers.
    if (headers != null) {
        it.request(method, request, headers)
    } else {
        it.request(method, request)
    }
}.toRespObj(NodeRes::class.java)
