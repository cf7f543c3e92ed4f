/*
 * Declares Retrofit suspend calls that all POST to the same relative path and differ only by the
 * "method" header string the caller supplies, such as the ApiConst values. Each call sends its
 * request object as the body and returns a BaseResponse wrapper; getAdvPopups and newTiYanNotice
 * carry a PopModel payload, and the other four carry an untyped Any.
 */
package com.sysarix.kuasheng.biz.accurate.net.api

import com.sysarix.kuasheng.biz.accurate.model.PopModel
import com.sysarix.kuasheng.biz.accurate.net.req.AccurateDialogReqInfo
import com.sysarix.kuasheng.biz.accurate.net.req.AppIdsDialogReqInfo
import com.sysarix.kuasheng.biz.accurate.net.req.DialogReadReqInfo
import com.sysarix.kuasheng.biz.accurate.net.req.ExactDialogUploadInfo
import com.sysarix.kuasheng.biz.accurate.net.req.SavePopReqInfo
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import unnamed.BaseResponse

interface ApiService {

    @POST(api)
    suspend fun getAdvPopups(@Header("method") method: String, @Body request: Any): BaseResponse<PopModel>

    @POST(api)
    suspend fun ksPopupsConfigSaveNew(@Header("method") method: String, @Body request: SavePopReqInfo): BaseResponse<Any>

    @POST(api)
    suspend fun dialogRead(@Header("method") method: String, @Body request: DialogReadReqInfo): BaseResponse<Any>

    @POST(api)
    suspend fun exactDialogEventUpload(@Header("method") method: String, @Body request: ExactDialogUploadInfo): BaseResponse<Any>

    @POST(api)
    suspend fun newTiYanNotice(@Header("method") method: String, @Body request: AccurateDialogReqInfo): BaseResponse<PopModel>

    @POST(api)
    suspend fun shown(@Header("method") method: String, @Body request: AppIdsDialogReqInfo): BaseResponse<Any>

    companion object {
        // Resolved against the Retrofit base URL, so changing it moves all six calls at once.
        const val api = "router/rest/"
    }
}
