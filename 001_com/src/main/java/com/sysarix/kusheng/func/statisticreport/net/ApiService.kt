/*
 * Declares the Retrofit endpoints: every call POSTs to the same relative path, names its operation
 * in a "method" header and expects a BaseResponse of ReportResInfo.
 */
package com.sysarix.kusheng.func.statisticreport.net

import com.sysarix.kusheng.func.statisticreport.model.ReportReqInfo
import com.sysarix.kusheng.func.statisticreport.model.ReportResInfo
import com.sysarix.kusheng.func.statisticreport.model.UploadWebActionLogReqInfo
import com.sysarix.kusheng.func.statisticreport.model.UploadWebActionLogReqInfo2
import com.sysarix.kusheng.func.statisticreport.model.UploadWebTpLogReqInfo
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import unnamed.BaseResponse

interface ApiService {

    /**
     * report is the only call whose body may be null; the others each send a list of records.
     */
    @POST(api)
    suspend fun report(
        @Header("method") method: String,
        @Body request: ReportReqInfo?
    ): BaseResponse<ReportResInfo>

    @POST(api)
    suspend fun uploadWebActionLog(
        @Header("method") method: String,
        @Body request: List<UploadWebActionLogReqInfo>
    ): BaseResponse<ReportResInfo>


    @POST(api)
    suspend fun uploadWebActionLog2(
        @Header("method") method: String,
        @Body request: List<UploadWebActionLogReqInfo2>
    ): BaseResponse<ReportResInfo>

    @POST(api)
    suspend fun uploadWebTpLog(
        @Header("method") method: String,
        @Body request: List<UploadWebTpLogReqInfo>
    ): BaseResponse<ReportResInfo>

    companion object {
        // Relative path that Retrofit resolves against the client's base URL, shared by every
        // endpoint above.
        const val api = "router/rest/"
    }
}
