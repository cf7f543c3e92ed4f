/*
 * Declares the Retrofit suspend endpoints for the work circle feature. Every call is a POST to the
 * same relative path, so requests differ on the wire only by the "method" header string and the
 * body; callers must pass the matching method value themselves. Most bodies are typed as Any and
 * are serialized by whatever converter the Retrofit instance uses. Each response comes back inside
 * BaseResponse, with the payload type chosen per endpoint.
 */
package com.torrelia.workcircle.data.net

import com.torrelia.workcircle.bean.AuthValidateBean
import com.torrelia.workcircle.bean.CustomVisiblePersonnelLabel
import com.torrelia.workcircle.bean.VisiblePersonnelBean
import com.torrelia.workcircle.bean.WorkCircleData
import com.torrelia.workcircle.bean.WorkCircleNotice
import com.torrelia.workcircle.bean.WorkingCircleDynamics
import com.torrelia.workcircle.data.net.req.GetHomeTimelineReqInfo
import com.torrelia.workcircle.data.net.req.LabelSelectionInfo
import com.torrelia.workcircle.data.net.req.WorkCircleLabel
import com.torrelia.workcircle.data.net.resp.CheckUserResp

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

import unnamed.BaseResponse

interface WorkCircleApiService {
    companion object {
        /**
         * Has no leading slash, so Retrofit resolves it relative to the base URL and keeps any
         * path the base URL already has.
         */
        const val api = "router/rest/"
    }

    @POST(api)
    suspend fun requestValidate(
        @Header("method") method: String,
        @Body request: Any
    ): BaseResponse<AuthValidateBean>

    @POST(api)
    suspend fun requestVisiblePersonData(
        @Header("method") method: String,
        @Body request: Any
    ): BaseResponse<VisiblePersonnelBean>

    /**
     * This is the only endpoint with a typed body; GetHomeTimelineReqInfo pages by pageSize
     * (default 10) and releaseTime (default 0).
     */
    @POST(api)
    suspend fun requestMyWorkCircleData(
        @Header("method") method: String,
        @Body request: GetHomeTimelineReqInfo
    ): BaseResponse<WorkCircleData>

    /**
     * Shares the WorkCircleData payload type with requestMyWorkCircleData, so both timelines can
     * be parsed the same way.
     */
    @POST(api)
    suspend fun requestOtherWorkCircleData(
        @Header("method") method: String,
        @Body request: Any
    ): BaseResponse<WorkCircleData>

    @POST(api)
    suspend fun checkDynamicExist(@Header("method") method: String, @Body request: Any): BaseResponse<WorkingCircleDynamics>

    @POST(api)
    suspend fun postPraise(@Header("method") method: String, @Body request: Any): BaseResponse<WorkingCircleDynamics>

    @POST(api)
    suspend fun postComment(@Header("method") method: String, @Body request: Any): BaseResponse<WorkingCircleDynamics>

    /**
     * The payload is a single CommentsBean, not the whole dynamic.
     */
    @POST(api)
    suspend fun deleteComment(@Header("method") method: String, @Body request: Any): BaseResponse<WorkingCircleDynamics.CommentsBean>

    /**
     * The payload is untyped Any, so callers can rely only on the BaseResponse wrapper.
     */
    @POST(api)
    suspend fun deleteDynamic(@Header("method") method: String, @Body request: Any): BaseResponse<Any>

    @POST(api)
    suspend fun updateClient(@Header("method") method: String, @Body request: Any): BaseResponse<Any>

    @POST(api)
    suspend fun checkUser(@Header("method") method: String, @Body request: Any): BaseResponse<CheckUserResp>

    /**
     * The payload is a plain String.
     */
    @POST(api)
    suspend fun creatCommunity(@Header("method") method: String, @Body request: Any): BaseResponse<String>

    @POST(api)
    suspend fun requestVisiblePersonCustomLabel(
        @Header("method") method: String,
        @Body request: Any
    ): BaseResponse<CustomVisiblePersonnelLabel>

    /**
     * Same purpose as the endpoint above, but the payload is decoded as WorkCircleLabel instead of
     * CustomVisiblePersonnelLabel.
     */
    @POST(api)
    suspend fun requestVisiblePersonCustomLabel2(@Header("method") method: String, @Body request: Any): BaseResponse<WorkCircleLabel>

    /**
     * The payload carries both the labels and the employees in one LabelSelectionInfo.
     */
    @POST(api)
    suspend fun getLabelsByWorkCircleId(@Header("method") method: String, @Body request: Any): BaseResponse<LabelSelectionInfo>

    @POST(api)
    suspend fun saveLabel(@Header("method") method: String, @Body request: Any): BaseResponse<String>

    @POST(api)
    suspend fun updateCommunityHidden(@Header("method") method: String, @Body request: Any): BaseResponse<Any>

    @POST(api)
    suspend fun requestDeleteCustomLabel(@Header("method") method: String, @Body request: Any): BaseResponse<Any>

    @POST(api)
    suspend fun requestUpdateCustomLabel(@Header("method") method: String, @Body request: Any): BaseResponse<Any>

    @POST(api)
    suspend fun reportCommunity(@Header("method") method: String, @Body request: Any): BaseResponse<Any>

    @POST(api)
    suspend fun getNoticeList(@Header("method") method: String, @Body request: Any): BaseResponse<List<WorkCircleNotice>>

    /**
     * The payload is a list of Long values, not notice objects.
     */
    @POST(api)
    suspend fun getNoticeCount(@Header("method") method: String, @Body request: Any): BaseResponse<List<Long>>

    @POST(api)
    suspend fun clearNoticeList(@Header("method") method: String, @Body request: Any): BaseResponse<Any>
}
