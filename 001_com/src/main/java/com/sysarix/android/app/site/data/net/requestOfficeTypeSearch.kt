/*
 * Sends a request through baseService and reads the reply as a BaseResponse whose data is a plain
 * list of strings.
 */
package com.sysarix.android.app.site.data.net

import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespArray
import unnamed.BaseResponse

suspend inline fun BaseRepository.requestOfficeTypeSearch(
    headers: Map<String, String>? = null,
    method: String,
    req: Any
): BaseResponse<List<String>> {
    // Any non-null headers map, even an empty one, takes the three-argument overload.
    val obj = when (headers) {
        null -> baseService.request(method, req)
        else -> baseService.request(method, req, headers)
    }
    return obj.toRespArray(String::class.java)
}
