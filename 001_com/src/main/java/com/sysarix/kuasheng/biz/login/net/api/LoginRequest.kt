/*
 * Sends the given method and parameter through the repository's baseService and maps the reply
 * with LoginResBean::class.java into BaseResponse<LoginResBean>.
 */
package com.sysarix.kuasheng.biz.login.net.api

import com.sysarix.kuasheng.biz.login.net.res.LoginResBean
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import unnamed.BaseResponse

/**
 * @description: 登录请求
 */
internal suspend fun loginRequest(headers: Map<String, Any>?,repository: BaseRepository,method:String,param:Any): BaseResponse<LoginResBean> {
    return repository.baseService.let {
        // Non-null headers take the overload that forwards them, and null omits them.
        if (headers !=null){
            it.request(method,param,headers)
        }else{
            it.request(method, param)
        }
    }.toRespObj(LoginResBean::class.java)
}
