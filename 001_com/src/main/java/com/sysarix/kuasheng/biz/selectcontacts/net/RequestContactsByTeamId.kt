/*
 * Sends a request through the base service, adding headers only when non-null, and parses the JSON
 * object response into an array of CustomContactItem.
 */
package com.sysarix.kuasheng.biz.selectcontacts.net

import com.google.gson.JsonObject
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.CustomContactItem
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespArray

internal suspend inline fun requestContactsByTeamId(
    headers: Map<String, String>?,
    repository: BaseRepository,
    method: String,
    request: Any
) = (if (headers != null) {
    repository.baseService.request(method, request, headers)
} else {
    repository.baseService.request(method, request)
}).let {
    it as JsonObject
}.toRespArray(CustomContactItem::class.java)
