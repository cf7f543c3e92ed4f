/*
 * Passes method and request to baseService, adding headers only when supplied, and converts
 * whatever comes back into BaseResponse<Any>.
 */
package com.sysarix.kuasheng.biz.login.net.api

import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import unnamed.BaseResponse

//扫描二维码校验
suspend inline fun BaseRepository.requestScan(method: String, request: Any, headers:Map<*,*>?): BaseResponse<Any>? {
    val obj = if (null != headers) {
        baseService.request(method, request,headers as Map<String, Any>)
    } else {
        // Null headers select the two-argument request call.
        baseService.request(method, request)

    }
    return obj.toRespObj(Any::class.java)
}
