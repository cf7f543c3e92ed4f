package com.sysarix.kuasheng.biz.uploadlocation.net

import com.sysarix.kuasheng.biz.uploadlocation.bean.ApiResp
import com.sysarix.kuasheng.biz.uploadlocation.bean.Lbean
import com.sysarix.kuasheng.biz.uploadlocation.bean.UploadRespone
import com.sysarix.kuasheng.common.http.RetrofitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/** The location upload request to the gateway. */
object LRequest {

    /** The body of one upload: the points, and the device and user they come from. */
    class UploadReq(
        val currentTime: Long,
        val jobNum: String?,
        val longitude: Double,
        val latitude: Double,
        val appName: String?,
        val model: String?,
        val uploadType: String?,
        val channelId: String?,
        val locations: List<Lbean?>?
    )

    interface Api {
        @POST("router/rest/")
        @Headers("method:map.tracloud.personLocation.upload")
        fun upload(@Body req: UploadReq): Call<ApiResp<UploadRespone?>?>
    }

    @JvmStatic
    fun up(
        currentTime: Long,
        jobNum: String?,
        longitude: Double,
        latitude: Double,
        appName: String?,
        model: String?,
        uploadType: String?,
        channelId: String?,
        beans: List<Lbean?>?,
        callback: Callback<ApiResp<UploadRespone?>?>
    ) {
        RetrofitHelper.instance.getService(Api::class.java)
            .upload(UploadReq(currentTime, jobNum, longitude, latitude, appName, model, uploadType, channelId, beans))
            .enqueue(callback)
    }
}
