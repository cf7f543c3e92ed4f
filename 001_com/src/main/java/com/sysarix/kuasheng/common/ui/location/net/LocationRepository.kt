/*
 * Asks the server for the force-location setting of the current employee and returns it as a
 * BaseResponse of ForceLocation. The request goes through a shared Retrofit BaseApiService, and
 * the response is logged before it is returned.
 */
package com.sysarix.kuasheng.common.ui.location.net

import com.sysarix.kuasheng.common.http.RetrofitHelper
import com.sysarix.kuasheng.common.http.api.BaseApiService
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import com.sysarix.kuasheng.common.kit.log.KyLog
import unnamed.BaseResponse

class LocationRepository : BaseRepository() {

    companion object {
        private const val TAG = "LocationRepository"
    }

    /**
     * Built lazily, so the service is fetched only on the first request.
     */
    private val _service by lazy { RetrofitHelper.getInstance().getService(BaseApiService::class.java) }

    /**
     * 强制定位
     */
    suspend fun checkForceLocation(): BaseResponse<ForceLocation> {
        val response = handleRequest {
            // The call is chosen by its method-name string, and toRespObj maps the reply body to
            // ForceLocation.
            _service.request("kuasheng.ksForceLocationEmployee.forceLocation").run {
                toRespObj(ForceLocation::class.java)
            }
        }

        KyLog.et(TAG, "checkForceLocation: $response")
        return response
    }

}
