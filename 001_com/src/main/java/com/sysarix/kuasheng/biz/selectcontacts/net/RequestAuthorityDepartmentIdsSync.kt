/*
 * Sends a request through the base service, with headers only when given, and parses the JSON
 * response as an array of boxed Long ids.
 */
package com.sysarix.kuasheng.biz.selectcontacts.net

import com.google.gson.JsonObject
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespArray

internal suspend inline fun requestAuthorityDepartmentIdsSync(
    headers: Map<String, String>?,
    repository: BaseRepository,
    method: String,
    request: Any
) = (if (headers != null) {
    repository.baseService.request(method, request, headers)
} else {
    // A null map selects the overload that takes no headers argument.
    repository.baseService.request(method, request)
}).let {
    // A response that is not a JsonObject makes this cast throw ClassCastException.
    it as JsonObject
}.toRespArray(Long::class.javaObjectType)
