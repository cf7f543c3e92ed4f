/*
 * Runs the phone check through BaseRepository.handleRequest, and passes ApiConst.checkPhone to
 * ApiService as the method header.
 */
package com.sysarix.kuasheng.biz.kyephone.net

import com.sysarix.kuasheng.biz.kyephone.call.model.CheckPhoneReqInfo
import com.sysarix.kuasheng.biz.kyephone.call.model.CheckPhoneResInfo
import com.sysarix.kuasheng.common.http.RetrofitHelper
import com.sysarix.kuasheng.common.http.api.BaseRepository

import unnamed.BaseResponse

class ApiRepository : BaseRepository() {

    /**
     * Built once, on first use, from the RetrofitHelper singleton.
     */
    private val mService by lazy { RetrofitHelper.getInstance().getService(ApiService::class.java) }

    suspend fun checkPhone(info: CheckPhoneReqInfo): BaseResponse<CheckPhoneResInfo> =
        handleRequest { mService.checkPhone(ApiConst.checkPhone, info) }
}
