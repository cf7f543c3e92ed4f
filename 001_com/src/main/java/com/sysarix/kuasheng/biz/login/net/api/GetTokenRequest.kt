/*
 * Passes method and param to the repository's baseService and maps the raw reply to
 * BaseResponse<Any> via toRespObj.
 */
package com.sysarix.kuasheng.biz.login.net.api

import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import unnamed.BaseResponse

/**
 * @description: 获取Token
 */
internal suspend fun getTokenRequest(headers: Map<String, Any>?,repository: BaseRepository,method:String,param:Any): BaseResponse<Any> {
    return repository.baseService.let {
        // Given headers use the three-argument request; null uses the two-argument one.
        if (headers !=null){
            it.request(method,param,headers)
        }else{
            it.request(method, param)
        }
    }.toRespObj(Any::class.java)
}
