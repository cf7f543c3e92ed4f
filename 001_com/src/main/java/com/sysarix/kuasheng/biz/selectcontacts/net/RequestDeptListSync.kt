/*
 * Sends a request through the base service, with headers when supplied, and parses the JSON object
 * response as a single DeptPage rather than an array.
 */
package com.sysarix.kuasheng.biz.selectcontacts.net

import com.google.gson.JsonObject
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.DeptPage
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj

internal suspend inline fun requestDeptListSync(
    headers: Map<String, String>?,
    repository: BaseRepository,
    method: String,
    request: Any
) = (if (headers != null) {
    repository.baseService.request(method, request, headers)
} else {
    repository.baseService.request(method, request)
}).let {
    // The cast throws if the response is not a JsonObject.
    it as JsonObject
}.toRespObj(DeptPage::class.java)
