/*
 * Sends a request through the repository's base service and converts the JSON reply into a
 * response carrying a SearchVehicle list.
 */
package com.sysarix.android.app.site.data.net

import com.google.gson.JsonObject
import com.sysarix.android.app.site.entity.SearchVehicle
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespArray
import unnamed.BaseResponse

suspend fun BaseRepository.searchVehicleRequestList(
    method: String,
    any: Any,
    headers: Map<String, String>?
): BaseResponse<List<SearchVehicle>> {
    // The header-taking overload is used only when headers is non-null.
    val resp: JsonObject = (if (headers != null) baseService.request(method, any, headers) else baseService
        .request(method, any))
    return resp.toRespArray(SearchVehicle::class.java)
}
