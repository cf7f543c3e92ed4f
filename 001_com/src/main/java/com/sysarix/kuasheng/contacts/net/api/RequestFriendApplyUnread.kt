/*
 * Sends one request through the base service and parses the reply as an integer value inside a
 * BaseResponse.
 */
package com.sysarix.kuasheng.contacts.net.api

import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj

import unnamed.BaseResponse

suspend fun BaseRepository.requestFriendApplyUnread(headers: Map<String, Any>?,
                                                    method:String,
                                                    request: Any) : BaseResponse<Int> {

    return baseService.let {

        val obj =  if (headers!=null) {
            it.request(method, request,headers)
        }else{
            it.request(method, request)
        }
        // javaObjectType gives the boxed java.lang.Integer class, while Int::class.java would give
        // the primitive int class.
        obj.toRespObj(Int::class.javaObjectType)
    }
}
