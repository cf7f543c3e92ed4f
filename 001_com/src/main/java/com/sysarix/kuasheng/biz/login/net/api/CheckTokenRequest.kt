/*
 * Sends one request through baseService and converts the reply with toRespObj into a BaseResponse
 * of CheckLogoutModel, adding header only when it is not null.
 */
package com.sysarix.kuasheng.biz.login.net.api

import com.sysarix.kuasheng.biz.login.model.CheckLogoutModel
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import unnamed.BaseResponse

suspend fun checkTokenRequest(header: Map<String, String>?,baseRepository: BaseRepository,method:String,req:Any):BaseResponse<CheckLogoutModel>{
    header?.let {
        // Any non-null header, including an empty map, is forwarded as it is.
        return baseRepository.baseService.request(method,req,it).toRespObj(CheckLogoutModel::class.java)
    }?: return baseRepository.baseService.request(method,req).toRespObj(CheckLogoutModel::class.java)
}
