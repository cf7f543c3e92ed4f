/*
 * Wraps WebAppApiService so each call carries its fixed method name from WebAppApiConst and runs
 * inside a BaseRepository wrapper, either handleRequest or handleRequest2. Most calls share one
 * lazily created service. popUpCheck instead asks RetrofitHelper for a service with its own call
 * timeout on every request.
 */
package com.sysarix.kuasheng.biz.h5.net.api

import com.sysarix.kuasheng.biz.h5.model.GetSignCardResp
import com.sysarix.kuasheng.biz.h5.model.PopUpCheckReqInfo
import com.sysarix.kuasheng.biz.h5.model.RecentContactrequestBean
import com.sysarix.kuasheng.biz.h5.model.SaveCommentPopUpRecordReqInfo
import com.sysarix.kuasheng.biz.h5.model.SubmitCommentReqInfo
import com.sysarix.kuasheng.biz.h5.net.req.FetchTicketReq
import com.sysarix.kuasheng.common.http.RetrofitHelper
import com.sysarix.kuasheng.common.http.api.BaseRepository
import unnamed.BaseResponse

class WebAppRepository : BaseRepository() {

    /**
     * Created on first use and then reused by every method here except popUpCheck.
     */
    private val mService by lazy { RetrofitHelper.instance.getService(WebAppApiService::class.java) }

    suspend fun fetchTicket(req: FetchTicketReq): BaseResponse<Any> {
        return handleRequest {
            mService.fetchTicket(WebAppApiConst.tokenExchange, req)
        }
    }

    suspend fun request(headers: Map<String, Any>, req: Any): BaseResponse<Any> {
        // Unlike the other methods, this one uses handleRequest2 and adds no method header of its
        // own, so the headers map is sent exactly as given.
        return handleRequest2 {
            mService.request(headers, req)
        }
    }

    suspend fun employeeSearch(req: RecentContactrequestBean): BaseResponse<Any> {
        return handleRequest {
            mService.employeeSearch(WebAppApiConst.searchContact, req)
        }
    }
    /**
     * callTimeOut defaults to 300 and is passed to getTimeOutService, which decides its unit.
     */
    suspend fun popUpCheck(req: PopUpCheckReqInfo, callTimeOut: Long = 300L): BaseResponse<Any> {
        return handleRequest {
            RetrofitHelper.instance.getTimeOutService(WebAppApiService::class.java, callTimeOut).popUpCheck(WebAppApiConst.popUpCheck, req)
        }
    }

    suspend fun submitComment(req: SubmitCommentReqInfo): BaseResponse<Any> {
        return handleRequest {
            mService.submitComment(WebAppApiConst.submitComment, req)
        }
    }
    suspend fun saveCommentPopUpRecord(req: SaveCommentPopUpRecordReqInfo): BaseResponse<Any> {
        return handleRequest {
            mService.saveCommentPopUpRecord(WebAppApiConst.saveCommentPopUpRecord, req)
        }
    }
    suspend fun getSignCard(): BaseResponse<GetSignCardResp> {
        return handleRequest {
            mService.getSignCard(WebAppApiConst.getSignCard, Any())
        }
    }
}
