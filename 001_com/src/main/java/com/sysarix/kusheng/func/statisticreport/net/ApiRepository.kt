/*
 * Wraps ApiService in suspend functions that send each request through
 * BaseRepository.handleRequest, together with its method name from ApiConst.
 */
package com.sysarix.kusheng.func.statisticreport.net

import com.sysarix.kuasheng.common.http.RetrofitHelper
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kusheng.func.statisticreport.model.ReportReqInfo
import com.sysarix.kusheng.func.statisticreport.model.UploadWebActionLogReqInfo
import com.sysarix.kusheng.func.statisticreport.model.UploadWebActionLogReqInfo2
import com.sysarix.kusheng.func.statisticreport.model.UploadWebTpLogReqInfo

class ApiRepository : BaseRepository() {
    /**
     * Created lazily, so the Retrofit service is looked up only when the first request is made.
     */
    private val mService by lazy {
        RetrofitHelper.getInstance().getService(ApiService::class.java)
    }

    suspend fun report(info: ReportReqInfo) =
        handleRequest { mService.report(ApiConst.REPORT, info) }

    suspend fun uploadWebActionLog(infos: List<UploadWebActionLogReqInfo>) =
        handleRequest { mService.uploadWebActionLog(ApiConst.UPLOAD_WEB_ACTION_LOG, infos) }

    /**
     * Sends the same method name as uploadWebActionLog; the two differ only in the element type of
     * the list body.
     */
    suspend fun uploadWebActionLog2(infos: List<UploadWebActionLogReqInfo2>) =
        handleRequest { mService.uploadWebActionLog2(ApiConst.UPLOAD_WEB_ACTION_LOG, infos) }

    suspend fun uploadWebTpLog(infos: List<UploadWebTpLogReqInfo>) =
        handleRequest { mService.uploadWebTpLog(ApiConst.UPLOAD_WEB_TP_LOG, infos) }

}
