/*
 * Retrofit calls for global search, search history and chat-message session search. Each one POSTs
 * to the same relative path; the backend picks the operation from the method header, which callers
 * fill with a GlobalSearchApiConst value.
 */
package com.sysarix.kuasheng.biz.search.net

import com.sysarix.kuasheng.biz.search.history.SearchHistoryRemote
import com.sysarix.kuasheng.biz.search.history.SearchHistoryRemoteRes
import com.sysarix.kuasheng.biz.search.model.ChatRecordDetailModel
import com.sysarix.kuasheng.biz.search.net.req.SearchMsgSessionReq
import com.sysarix.kuasheng.biz.search.net.req.SearchReq
import com.sysarix.kuasheng.biz.search.net.res.SearchRes
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import unnamed.BaseResponse

interface GlobalSearchApiService {

    companion object{
        /**
         * Resolved against the Retrofit base URL.
         */
        const val api = "router/rest/"
    }


    @POST(value = api)
    suspend fun searchMsgSession(
        @Header("method") method: String,
        @Body searchMsgSessionReq: SearchMsgSessionReq
    ): BaseResponse<List<ChatRecordDetailModel>>


    /**
     * The body is typed Any, so its serialized shape is whatever the converter makes of the passed
     * object.
     */
    @POST(value = api)
    suspend fun ksSearchRecordList(
        @Header("method") method: String,
        @Body req: Any
    ): BaseResponse<List<SearchHistoryRemote>>


    /**
     * The payload is untyped, so callers can use only BaseResponse's own fields.
     */
    @POST(value = api)
    suspend fun ksSearchRecordChange(
        @Header("method") method: String,
        @Body req: SearchHistoryRemoteRes
    ): BaseResponse<Any>


    /**
     * 全局搜索聚合接口
     */
    @POST(value = api)
    suspend fun globalSearch(
        @Header("method") method: String,
        @Body searchReq: SearchReq
    ): BaseResponse<SearchRes>
}
