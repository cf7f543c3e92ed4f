/*
 * Sends a request through baseService and converts the raw reply into a BaseResponse whose data is
 * a list of SiteSearchInfo.
 */
package com.sysarix.android.app.site.data.net

import com.sysarix.android.app.site.data.net.req.SiteSearchInfo
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespArray
import unnamed.BaseResponse

suspend inline fun BaseRepository.requestOfficeOrMonitorSearch(
    headers: Map<String, String>? = null,
    method: String,
    req: Any
): BaseResponse<List<SiteSearchInfo>> {
    val obj = when (headers) {
        null -> baseService.request(method, req)
        else -> baseService.request(method, req, headers)
    }
    // The class token tells toRespArray which element type to build for the list.
    return obj.toRespArray(SiteSearchInfo::class.java)
}
