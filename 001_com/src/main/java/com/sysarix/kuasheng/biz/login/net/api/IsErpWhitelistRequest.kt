/*
 * Issues one request through baseService and maps the reply with Boolean::class.java into
 * BaseResponse<Boolean>.
 */
package com.sysarix.kuasheng.biz.login.net.api

import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import unnamed.BaseResponse

/**
 * @description: 是否在ERP白名单中
 */
internal suspend fun isErpWhitelistRequest(headers: Map<String, Any>?, repository: BaseRepository, method:String, param:Any): BaseResponse<Boolean> {
    return repository.baseService.let {
        // Headers are forwarded only when non-null, and the branch picks the matching overload.
        if (headers !=null){
            it.request(method,param,headers)
        }else{
            it.request(method, param)
        }
    }.toRespObj(Boolean::class.java)
}
