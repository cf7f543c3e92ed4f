/*
 * Retrofit interface that POSTs to one shared relative path. The method header, not the URL,
 * selects which operation the server runs.
 */
package com.sysarix.kuasheng.biz.specialaccount.net

import com.sysarix.kuasheng.biz.specialaccount.model.SpecialAccount

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

import unnamed.BaseResponse

interface ApiService {

    companion object {
        const val api = "router/rest/"
    }

    @POST(api)
    suspend fun getAllVirtualAccounts(
        @Header("method") method: String,
        @Body request: Any
    ): BaseResponse<List<SpecialAccount>>
}
