/*
 * Sends the given method and parameter through the repository's baseService and types the reply as
 * BaseResponse<Any>.
 */
package com.sysarix.kuasheng.biz.login.net.api

import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import unnamed.BaseResponse

/**
 * @description: 获取新的Token
 */
internal suspend fun getTokenNewRequest(headers: Map<String, Any>?,repository: BaseRepository,method:String,param:Any): BaseResponse<Any> {
    return repository.baseService.let {
        // Non-null headers pick the overload that forwards them.
        if (headers !=null){
            it.request(method,param,headers)
        }else{
            it.request(method, param)
        }
    }.toRespObj(Any::class.java)
}
