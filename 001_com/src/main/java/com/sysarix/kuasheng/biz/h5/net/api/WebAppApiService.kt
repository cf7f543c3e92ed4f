/*
 * Declares Retrofit suspend calls that all POST to the same relative path, router/rest/, so the
 * backend operation is chosen by a "method" header rather than by the URL. WebAppRepository
 * supplies each header value from WebAppApiConst and wraps every call.
 */
package com.sysarix.kuasheng.biz.h5.net.api

import com.sysarix.kuasheng.biz.h5.model.GetSignCardResp
import com.sysarix.kuasheng.biz.h5.model.PopUpCheckReqInfo
import com.sysarix.kuasheng.biz.h5.model.RecentContactrequestBean
import com.sysarix.kuasheng.biz.h5.model.SaveCommentPopUpRecordReqInfo
import com.sysarix.kuasheng.biz.h5.model.SubmitCommentReqInfo
import com.sysarix.kuasheng.biz.h5.net.req.FetchTicketReq
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import unnamed.BaseResponse

interface WebAppApiService {
    companion object {
        /**
         * Relative path, resolved against the base URL of whichever Retrofit instance creates this
         * service.
         */
        const val api = "router/rest/"
    }

    /**
     * Generic passthrough where the caller supplies every header, including any method header, and
     * an arbitrary body.
     */
    @POST(api)
    suspend fun request(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @Body any: Any
    ): BaseResponse<Any>

    @POST(api)
    suspend fun fetchTicket(
        @Header("method") method: String,
        @Body req: FetchTicketReq
    ): BaseResponse<Any>

    @POST(api)
    suspend fun employeeSearch(
        @Header("method") method: String,
        @Body req: RecentContactrequestBean
    ): BaseResponse<Any>

    @POST(api)
    suspend fun popUpCheck(
        @Header("method") method: String,
        @Body req: PopUpCheckReqInfo
    ): BaseResponse<Any>

    @POST(api)
    suspend fun submitComment(
        @Header("method") method: String,
        @Body req: SubmitCommentReqInfo
    ): BaseResponse<Any>

    @POST(api)
    suspend fun saveCommentPopUpRecord(
        @Header("method") method: String,
        @Body req: SaveCommentPopUpRecordReqInfo
    ): BaseResponse<Any>

    /**
     * The body is typed Any, and the repository sends a bare Any(); only this call declares a
     * typed response.
     */
    @POST(api)
    suspend fun getSignCard(
        @Header("method") method: String,
        @Body req: Any
    ): BaseResponse<GetSignCardResp>
}
