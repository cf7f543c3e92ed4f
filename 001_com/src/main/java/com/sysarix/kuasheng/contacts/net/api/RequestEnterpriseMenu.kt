/*
 * Sends one request through the repository's base service and turns the raw reply into a typed
 * response that wraps a CorpTeamGlobalBlackListResp.
 */
package com.sysarix.kuasheng.contacts.net.api

import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import com.sysarix.kuasheng.contacts.model.CorpTeamGlobalBlackListResp

import unnamed.BaseResponse

suspend fun BaseRepository.requestEnterpriseMenu(headers: Map<String, Any>?,
                          method:String,
                          request: Any):BaseResponse<CorpTeamGlobalBlackListResp> {

    return baseService.let {
        // A null headers map picks the two-argument request overload, so no header map is passed
        // at all.
        val obj =  if (headers!=null) {
            it.request(method, request,headers)
        }else{
            it.request(method, request)
        }
        obj.toRespObj(CorpTeamGlobalBlackListResp::class.java)
    }
}
