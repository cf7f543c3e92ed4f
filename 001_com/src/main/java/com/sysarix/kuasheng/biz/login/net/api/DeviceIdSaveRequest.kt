/*
 * Sends one request through baseService and converts the reply with toRespObj into a BaseResponse
 * of LoginVerifyMobileResInfo; header is attached only when it is not null.
 */
package com.sysarix.kuasheng.biz.login.net.api

import com.sysarix.kuasheng.biz.login.model.LoginVerifyMobileResInfo
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import unnamed.BaseResponse

suspend fun deviceIdSaveRequest(header:Map<String,String>?,baseRepository: BaseRepository,method: String,req:Any):BaseResponse<LoginVerifyMobileResInfo>{
    header?.let {
        // A null header skips to the call without headers.
        return baseRepository.baseService.request(method,req,it).toRespObj(LoginVerifyMobileResInfo::class.java)
    }?:return baseRepository.baseService.request(method,req).toRespObj(LoginVerifyMobileResInfo::class.java)
}
