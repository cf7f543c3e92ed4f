/*
 * Wraps MedalApiService for callers. Each suspend function pairs one service call with its method
 * name from MedalApiConst. It then passes the call to handleRequest from BaseRepository and
 * returns whatever that helper produces.
 */
package com.sysarix.kuangsheng.biz.medal.service

import com.sysarix.kuangsheng.biz.medal.mode.req.EmployeeMedalReq
import com.sysarix.kuangsheng.biz.medal.mode.req.MedalHasReadReqInfo
import com.sysarix.kuangsheng.biz.medal.mode.req.MetalConfigReqInfo
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.RetrofitHelper

class MedalRepository : BaseRepository() {

    companion object {
        private const val TAG = "MedalRepository"
    }

    /**
     * Built on first use, so the Retrofit service is only created once a request is actually made.
     * Kotlin's lazy is synchronized by default.
     */
    private val mService: MedalApiService by lazy {
        RetrofitHelper.getInstance().getService(MedalApiService::class.java)
    }

    suspend fun getEmployeeMedalList(req: EmployeeMedalReq) =
        handleRequest { mService.getEmployeeMedal(MedalApiConst.getEmployeeMedalV2, req) }

    /**
     * The body is a bare Any instance; the method header alone selects the action.
     */
    suspend fun getMedalSettingAll() =
        handleRequest { mService.getMedalSettingAll(MedalApiConst.GET_MEDAL_SETTING_ALL_V2, Any()) }

    suspend fun checkEmployeeMedal() =
        handleRequest { mService.checkEmployeeMedal(MedalApiConst.checkEmployeeMedal, Any()) }

    suspend fun postMedalHasRead(req: MedalHasReadReqInfo) =
        handleRequest { mService.postMedalHasRead(MedalApiConst.employeeMedalHasRead, req) }

    suspend fun getAllMetalsConfig(req: MetalConfigReqInfo) =
        handleRequest { mService.getAllMetalsConfig(MedalApiConst.getAllMetalsConfig, req) }
}
