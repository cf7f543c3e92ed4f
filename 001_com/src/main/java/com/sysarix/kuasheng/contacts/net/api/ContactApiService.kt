/*
 * Declares a Retrofit interface whose two suspend calls both POST to one relative route, pick the
 * remote operation through a "method" header, and return the body wrapped in BaseResponse.
 */
package com.sysarix.kuasheng.contacts.net.api

import com.sysarix.kuasheng.contacts.net.req.ContactReq
import com.sysarix.kuasheng.contacts.net.req.UserInfoReq
import com.sysarix.kuasheng.contacts.net.res.ContactResBean
import com.sysarix.kuasheng.contacts.net.res.UserInfoResBean

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

import unnamed.BaseResponse

interface ContactApiService {

    @POST(api)
    suspend fun getHrUserInfo(
        @Header("method") method: String,
        @Body request: UserInfoReq,
    ): BaseResponse<UserInfoResBean>

    @POST(api)
    suspend fun getContactByAccount(
        @Header("method") method: String,
        @Body request: ContactReq,
    ): BaseResponse<ContactResBean>

    companion object {
        // This is a relative path, so it resolves against the Retrofit base URL, and it must stay
        // const to be usable inside @POST.
        const val api = "router/rest/"
    }
}
