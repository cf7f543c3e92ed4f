/*
 * Each method pairs a request with its GlobalSearchApiConst method name and runs the service's
 * suspend call inside BaseRepository's handleRequest, so callers pass only the request. The
 * service is created on first use, and all calls must run in a coroutine.
 */
package com.sysarix.kuasheng.biz.search.net

import com.sysarix.kuasheng.biz.search.history.SearchHistoryRemote
import com.sysarix.kuasheng.biz.search.history.SearchHistoryRemoteRes
import com.sysarix.kuasheng.biz.search.model.ChatRecordDetailModel
import com.sysarix.kuasheng.biz.search.net.req.SearchMsgSessionReq
import com.sysarix.kuasheng.biz.search.net.req.SearchReq
import com.sysarix.kuasheng.biz.search.net.res.SearchRes
import com.sysarix.kuasheng.common.http.RetrofitHelper
import com.sysarix.kuasheng.common.http.api.BaseRepository
import unnamed.BaseResponse

class GlobalSearchRepository : BaseRepository() {

    /**
     * Built on first access through RetrofitHelper; Kotlin's default lazy is synchronized, so
     * concurrent first calls share one instance.
     */
    private val mService: GlobalSearchApiService by lazy {
        RetrofitHelper.instance.getService(GlobalSearchApiService::class.java)
    }

    /**
     * The SearchReq goes out unchanged as the aggregate search body; what reaches the caller on
     * failure depends on handleRequest.
     */
    suspend fun globalSearch(contactReq: SearchReq): BaseResponse<SearchRes> {
        return handleRequest {
            mService.globalSearch(
                method = GlobalSearchApiConst.aggregateSearch,
                searchReq = contactReq
            )
        }
    }


    suspend fun ksSearchRecordChange(req: SearchHistoryRemoteRes): BaseResponse<Any> {
        return handleRequest {
            mService.ksSearchRecordChange(
                method = GlobalSearchApiConst.ksSearchRecordChange,
                req = req
            )
        }
    }

    /**
     * Accepts any object; its serialized form becomes the history list body.
     */
    suspend fun ksSearchRecordList(req: Any): BaseResponse<List<SearchHistoryRemote>> {
        return handleRequest {
            mService.ksSearchRecordList(
                method = GlobalSearchApiConst.ksSearchRecordList,
                req = req
            )
        }
    }

    suspend fun searchMsgSession(req: SearchMsgSessionReq): BaseResponse<List<ChatRecordDetailModel>> {
        return handleRequest {
            mService.searchMsgSession(
                method = GlobalSearchApiConst.searchMsgSession,
                searchMsgSessionReq = req
            )
        }
    }
}
