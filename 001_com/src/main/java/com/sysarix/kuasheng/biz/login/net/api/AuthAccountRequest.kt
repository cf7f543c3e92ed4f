/*
 * Sends one request through baseService and converts the reply with toRespObj into a BaseResponse
 * of EmployeeType.
 */
package com.sysarix.kuasheng.biz.login.net.api

import com.sysarix.kuasheng.biz.login.model.EmployeeType
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import unnamed.BaseResponse

suspend fun authAccountRequest(header: Map<String, String>?, baseRepository: BaseRepository, method:String, req: Any):BaseResponse<EmployeeType>{
    header?.let {
        // Any non-null header, even an empty one, is sent; a null header takes the call without
        // headers below.
        return baseRepository.baseService.request(method,req,it).toRespObj(EmployeeType::class.java)
    }?: return baseRepository.baseService.request(method,req).toRespObj(EmployeeType::class.java)
}
