/*
 * Sends the method and parameter through the repository's baseService and maps the reply with
 * GetLoginPersonResInfo::class.java into BaseResponse<GetLoginPersonResInfo>.
 */
package com.sysarix.kuasheng.biz.login.net.api

import com.sysarix.kuasheng.biz.login.net.res.GetLoginPersonResInfo
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import unnamed.BaseResponse

/**
 * @description: 登出接口
 */
internal suspend fun logoutRequest(headers: Map<String, Any>?,repository: BaseRepository,method:String,param:Any): BaseResponse<GetLoginPersonResInfo> {
    return repository.baseService.let {
        // When headers is null, the two-argument overload is called instead.
        if (headers!=null){
            it.request(method, param, headers)
        }else{
            it.request(method, param)
        }
    }.toRespObj(GetLoginPersonResInfo::class.java)
}
