/*
 * Sends a request through baseService and parses the reply as a single VehicleDistanceInfo object
 * wrapped in a BaseResponse, not as a list.
 */
package com.sysarix.android.app.site.data.net

import com.sysarix.android.app.site.entity.VehicleDistanceInfo
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import unnamed.BaseResponse

suspend inline fun BaseRepository.requestVehicleDestinationDistance(
    headers: Map<String, String>? = null,
    method: String,
    req: Any
): BaseResponse<VehicleDistanceInfo> {
    val obj = when (headers) {
        null -> baseService.request(method, req)
        else -> baseService.request(method, req, headers)
    }
    // toRespObj builds one object from the reply, unlike the toRespArray calls that return lists.
    return obj.toRespObj(VehicleDistanceInfo::class.java)
}
