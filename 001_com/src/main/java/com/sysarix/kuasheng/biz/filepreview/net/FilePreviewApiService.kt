/*
 * Retrofit interface for the decrypt call, which posts a request body and names the operation in a
 * method header.
 */
package com.sysarix.kuasheng.biz.filepreview.net

import com.sysarix.kuasheng.biz.filepreview.net.req.DecryptReq

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

import unnamed.BaseResponse

interface FilePreviewApiService {

    @POST(api)
    suspend fun decrypt(@Header("method") method: String, @Body req: DecryptReq): BaseResponse<String?>

    companion object{
        // A relative path, so Retrofit resolves it against the base URL of the instance that
        // builds this service.
        const val api = "router/rest/"
    }

}
