/*
 * Declares the Retrofit endpoints for news notices. All three post to the same path, and the
 * method header tells them apart. Results come wrapped in BaseResponse: Any for the read update, a
 * NewsNoticeItem for the search and a Boolean for the recall check.
 */
package com.sysarix.kuasheng.biz.newsnotice.net

import com.sysarix.kuasheng.biz.newsnotice.model.BizNewsNoticeReqInfo
import com.sysarix.kuasheng.biz.newsnotice.model.NewsNoticeItem
import com.sysarix.kuasheng.biz.newsnotice.model.NewsNoticeReqInfo
import com.sysarix.kuasheng.biz.newsnotice.model.NoticeCheckRecallInfo

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

import unnamed.BaseResponse

interface ApiService {

    @POST(api)
    suspend fun newNoticeUpdate(
        @Header("method") method: String, @Body request: BizNewsNoticeReqInfo
    ): BaseResponse<Any>

    @POST(api)
    suspend fun clientSearchV2(
        @Header("method") method: String, @Body request: NewsNoticeReqInfo
    ): BaseResponse<NewsNoticeItem>

    @POST(api)
    suspend fun checkRecall(
        @Header("method") method: String, @Body request: NoticeCheckRecallInfo
    ): BaseResponse<Boolean>

    companion object {
        // Has no leading slash, so Retrofit resolves it against the base URL of the instance that
        // built the service.
        const val api = "router/rest/"
    }
}
