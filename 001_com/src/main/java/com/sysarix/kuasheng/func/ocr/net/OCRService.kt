/*
 * Declares the Retrofit call that posts an OCRRequest body to router/rest/. The operation is
 * chosen by the method header.
 */
package com.sysarix.kuasheng.func.ocr.net

import com.sysarix.kuasheng.func.ocr.net.req.OCRRequest
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import unnamed.BaseResponse

interface OCRService {

    /**
     * The call returns a Single that emits one BaseResponse with an untyped payload.
     */
    @POST(API)
    fun request(@Header("method") method: String, @Body request: OCRRequest): Single<BaseResponse<Any>>

    companion object {
        const val API = "router/rest/"
    }

}
