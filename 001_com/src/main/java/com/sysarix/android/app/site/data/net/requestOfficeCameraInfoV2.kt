/*
 * Sends a request through the repository's baseService and parses the reply as a BaseResponse
 * whose data is a list of SiteCameraInfo.
 */
package com.sysarix.android.app.site.data.net

import com.sysarix.android.app.site.data.net.req.SiteCameraInfo
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespArray
import unnamed.BaseResponse

suspend inline fun BaseRepository.requestOfficeCameraInfoV2(
    headers: Map<String, String>? = null,
    method: String,
    req: Any
): BaseResponse<List<SiteCameraInfo>> {
    // A null headers map uses the two-argument overload, so no header map is passed on at all.
    val obj = when (headers) {
        null -> baseService.request(method, req)
        else -> baseService.request(method, req, headers)
    }
    return obj.toRespArray(SiteCameraInfo::class.java)
}
