/*
 * Runs one base-service request for the given method and body and parses the reply as a single
 * SpecialAllFollowerVO object.
 */
package com.sysarix.kuasheng.contacts.net.api

import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import com.sysarix.kuasheng.contacts.model.SpecialAllFollowerVO

import unnamed.BaseResponse

suspend fun BaseRepository.requestFocus(headers: Map<String, Any>?,
                    method:String,
                    request: Any):BaseResponse<SpecialAllFollowerVO> {

    return baseService.let {
        val obj =  if (headers!=null) {
            it.request(method, request,headers)
        }else{
            it.request(method, request)
        }
        // toRespObj is used rather than toRespArray because the declared payload is one object,
        // not a list.
        obj.toRespObj(SpecialAllFollowerVO::class.java)
    }
}
