/*
 * Fetches the full account list by calling ApiService inside handleRequest. It passes the method
 * name from ApiConst and an empty object as the body.
 */
package com.sysarix.kuasheng.biz.specialaccount.net

import com.sysarix.kuasheng.biz.specialaccount.model.SpecialAccount
import com.sysarix.kuasheng.common.http.RetrofitHelper
import com.sysarix.kuasheng.common.http.api.BaseRepository

import unnamed.BaseResponse

class ApiRepository : BaseRepository() {

    /**
     * Built on first use, so RetrofitHelper is only asked for the service once a request is made.
     */
    private val mService by lazy { RetrofitHelper.getInstance().getService(ApiService::class.java) }

    /**
     * 获取所有的公共号
     */
    suspend fun getAllVirtualAccounts(): BaseResponse<List<SpecialAccount>> {
        return handleRequest{
            mService.getAllVirtualAccounts(ApiConst.getAllVirtualAccounts, Any())
        }
    }

}
