/*
 * Wraps each ApiService call in BaseRepository's handleRequest and pairs each request body with
 * its method name from ApiConst. Every function is suspend and must run inside a coroutine.
 */
package com.sysarix.kuasheng.biz.newsnotice.net

import com.sysarix.kuasheng.biz.newsnotice.model.BizNewsNoticeReqInfo
import com.sysarix.kuasheng.biz.newsnotice.model.NewsNoticeItem
import com.sysarix.kuasheng.biz.newsnotice.model.NewsNoticeReqInfo
import com.sysarix.kuasheng.biz.newsnotice.model.NoticeCheckRecallInfo
import com.sysarix.kuasheng.common.http.RetrofitHelper
import com.sysarix.kuasheng.common.http.api.BaseRepository

import unnamed.BaseResponse

class ApiRepository : BaseRepository() {

    /**
     * Built on first use, so creating the repository touches no network setup. Kotlin's default
     * lazy is synchronized, so concurrent first calls get one service.
     */
    private val mService: ApiService by lazy {
        RetrofitHelper.getInstance().getService(ApiService::class.java)
    }

    suspend fun newNoticeUpdate(info: BizNewsNoticeReqInfo) = handleRequest(doRequest = {
        mService.newNoticeUpdate(method = ApiConst.update, request = info)
    })

    suspend fun clientSearchV2(info: NewsNoticeReqInfo) = handleRequest(doRequest = {
        mService.clientSearchV2(method = ApiConst.clientSearchV2, request = info)
    })

    suspend fun checkRecall(info: NoticeCheckRecallInfo) = handleRequest(doRequest = {
        mService.checkRecall(method = ApiConst.checkRecall, request = info)
    })

}
