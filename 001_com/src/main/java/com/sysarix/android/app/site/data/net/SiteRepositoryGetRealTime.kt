/*
 * Fetches real-time video data as a list of CarBean entries, sending the request through
 * baseService with or without headers.
 */
package com.sysarix.android.app.site.data.net

import com.google.gson.JsonObject
import com.sysarix.android.app.site.entity.CarBean
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespArray
import unnamed.BaseResponse

//实时视频
suspend fun BaseRepository.getRealTime(headers: Map<String, Any>? = null,method: String,body: Any = Any()): BaseResponse<List<CarBean>> {
    // The body defaults to a fresh Any(), so callers may pass only method.
    val result: JsonObject =if (headers != null) baseService.request(method,body,headers) as JsonObject else baseService.request(method,body) as JsonObject
    return result.toRespArray(CarBean::class.java)
}
