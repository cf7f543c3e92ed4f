/*
 * Requests the last positions of several vehicles in one call and converts the returned JSON
 * object into a BaseResponse holding a list of MarketLastplaceInfo.
 */
package com.sysarix.android.app.site.data.net

import com.google.gson.JsonObject
import com.sysarix.android.app.site.entity.MarketLastplaceInfo
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespArray
import unnamed.BaseResponse

//批量获取车辆最后定位
suspend fun BaseRepository.getLastPlaceByCarNOs(headers: Map<String, Any>? = null,method: String,body: Any = Any()): BaseResponse<List<MarketLastplaceInfo>> {
    val result: JsonObject =if (headers != null) baseService.request(method,body,headers) as JsonObject else baseService.request(method,body) as JsonObject
    // toRespArray is used here because the declared payload is a List of MarketLastplaceInfo, not
    // a single object.
    return result.toRespArray(MarketLastplaceInfo::class.java)
}
