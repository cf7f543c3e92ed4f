/*
 * Sends one request through baseService and reads the reply with toRespObj as a BaseResponse with
 * an Any payload.
 */
package com.sysarix.kuasheng.biz.login.net.api

import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import unnamed.BaseResponse

suspend fun deviceUnbindRequest(header: Map<String, String>?,baseRepository: BaseRepository,method:String,req:Any):BaseResponse<Any>{
    header?.let {
        // Taken for any non-null header map.
        return baseRepository.baseService.request(method,req,it).toRespObj(Any::class.java)
    }?: return baseRepository.baseService.request(method,req).toRespObj(Any::class.java)
}
