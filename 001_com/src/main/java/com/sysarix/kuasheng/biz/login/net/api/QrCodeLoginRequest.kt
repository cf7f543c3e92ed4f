/*
 * Runs one request through the repository's baseService and converts the reply via toRespObj into
 * BaseResponse<Any>.
 */
package com.sysarix.kuasheng.biz.login.net.api

import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import unnamed.BaseResponse

/**
 * @description: 扫码登录
 */
internal suspend fun qrCodeLoginRequest(headers: Map<String, Any>?,repository: BaseRepository,method:String,param:Any): BaseResponse<Any> {
    return repository.baseService.let {
        // Only a non-null header map is passed on, through the three-argument overload.
        if (headers !=null){
            it.request(method,param,headers)
        }else{
            it.request(method, param)
        }
    }.toRespObj(Any::class.java)
}
