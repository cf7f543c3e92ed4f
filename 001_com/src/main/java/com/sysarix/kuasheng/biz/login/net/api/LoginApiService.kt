/*
 * Declares Retrofit suspend calls that POST a LoginReq body to the single relative router/rest/
 * path.
 */
package com.sysarix.kuasheng.biz.login.net.api

import com.sysarix.kuasheng.biz.login.net.req.LoginReq
import com.sysarix.kuasheng.biz.login.net.res.LoginResBean
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import unnamed.BaseResponse

interface LoginApiService {
    /**
     * The token flag, app-secret flag and server method name travel as headers, and the reply is
     * decoded as BaseResponse<LoginResBean>.
     */
    @POST(api)
    suspend fun login(@Header("no_need_token") isNotNeed: Boolean
                      , @Header("use_app_secret") useAppSecret: Boolean
                      , @Header("method") method: String
                      , @Body request: LoginReq): BaseResponse<LoginResBean>

    /**
     * This overload sends no extra headers and leaves the reply data untyped.
     */
    @POST(api)
    suspend fun login(@Body request: LoginReq): BaseResponse<Any>

    companion object {
        // This path is resolved against the Retrofit base URL.
        const val api = "router/rest/"
    }
}
