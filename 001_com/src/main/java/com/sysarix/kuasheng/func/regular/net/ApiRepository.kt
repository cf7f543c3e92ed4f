/*
 * Wraps the two regular-module network calls in suspend functions. Each builds the method header
 * and request body, then passes the call to the inherited handleRequest, whose result it returns
 * as a BaseResponse. The Retrofit service is created once and shared by both calls.
 */
package com.sysarix.kuasheng.func.regular.net

import com.sysarix.kuasheng.common.http.RetrofitHelper
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.func.regular.model.RegularResInfo
import com.sysarix.kuasheng.func.regular.model.WaybillNumberInfo
import com.sysarix.kuasheng.func.regular.model.WaybillNumberReqInfo
import unnamed.BaseResponse

class ApiRepository : BaseRepository() {

    /**
     * Built on first use, so creating the repository does not call RetrofitHelper.
     */
    private val mService: ApiService by lazy {
        RetrofitHelper.getInstance().getService(ApiService::class.java)

    }

    suspend fun getKsRegularExpression(): BaseResponse<RegularResInfo> {

        return handleRequest(
            doRequest = { mService.getKsRegularExpression(ApiConst.getKsRegularExpression, Any()) })

    }

    suspend fun getByWaybillNumber(waybillNumber: String): BaseResponse<WaybillNumberInfo> {
        return handleRequest(doRequest = {
            val info = WaybillNumberReqInfo(waybillNumber)
            mService.getByWaybillNumber(ApiConst.getByWaybillNumber, info)
        })

    }

}
