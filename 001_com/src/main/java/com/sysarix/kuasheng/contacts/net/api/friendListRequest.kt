/*
 * Calls the repository's baseService with the given method and request, and hands the raw reply to
 * toRespArray with FriendApplyBean as the element class.
 */
package com.sysarix.kuasheng.contacts.net.api

import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespArray
import com.sysarix.kuasheng.contacts.model.FriendApplyBean

suspend fun friendListRequest(
    headers: Map<String, String>?, repository: BaseRepository, method: String, request: Any
) = repository.baseService.let {
    // Only null headers pick the overload without them; an empty map still goes to the overload
    // that takes headers.
    if (headers != null) {
        it.request(method, request, headers)
    } else {
        it.request(method, request)
    }
}.toRespArray(FriendApplyBean::class.java)
