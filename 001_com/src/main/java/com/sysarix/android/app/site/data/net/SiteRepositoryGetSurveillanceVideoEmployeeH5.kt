/*
 * Requests employee video entries and converts the returned JSON object into a BaseResponse whose
 * payload is a list of SurveillanceVideoEmployeeInfo, unlike the single-row result of
 * getSurveillanceVideoEmployeeData.
 */
package com.sysarix.android.app.site.data.net

import com.google.gson.JsonObject
import com.sysarix.android.app.site.data.net.req.SurveillanceVideoEmployeeInfo
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespArray
import unnamed.BaseResponse

//获取员工视频列表
suspend fun BaseRepository.getSurveillanceVideoEmployeeH5(headers: Map<String, Any>? = null,method: String,body: Any = Any()): BaseResponse<List<SurveillanceVideoEmployeeInfo>> {
    val result: JsonObject =if (headers != null) baseService.request(method,body,headers) as JsonObject else baseService.request(method,body) as JsonObject
    // toRespArray produces the List payload, with each element typed as
    // SurveillanceVideoEmployeeInfo.
    return result.toRespArray(SurveillanceVideoEmployeeInfo::class.java)
}
