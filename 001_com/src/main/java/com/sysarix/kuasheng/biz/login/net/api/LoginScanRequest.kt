/*
 * Sends one request through baseService and wraps the reply as BaseResponse<Any>, leaving its data
 * untyped.
 */
package com.sysarix.kuasheng.biz.login.net.api

import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import unnamed.BaseResponse

/**
 * @description: 扫描登录请求
 */
internal suspend fun loginScanRequest(headers: Map<String, Any>?,repository: BaseRepository,method:String,param:Any): BaseResponse<Any> {
    return repository.baseService.let {
        // The null check on headers decides which request overload runs.
        if (headers!=null){
            it.request(method, param, headers)
        }else{
            it.request(method, param)
        }
    }.toRespObj(Any::class.java)
}
