/*
 * Declares Retrofit endpoints that each POST to router/rest/ relative to the base URL, naming the
 * remote operation in a method header and sending the body through the client's converter.
 */
package com.sysarix.kuasheng.common.http.api

import com.google.gson.JsonObject
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import java.util.LinkedHashMap

interface BaseApiService {

    companion object{
        const val api = "router/rest/"
    }

    @POST(api)
    suspend fun request(@Header("method") method : String, @Body request: Any = Any(), @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>):JsonObject

    @POST(api)
    suspend fun request(@Header("method") method : String, @Body request: Any = Any()):JsonObject

    /**
     * Returns the raw ResponseBody instead of a parsed JsonObject; the extra headers default to an
     * empty map.
     */
    @POST(api)
    suspend fun requestResponseBody(@Header("method") method : String, @Body request: Any = Any(), @HeaderMap headers: Map<String, Any> = LinkedHashMap()):ResponseBody
}
