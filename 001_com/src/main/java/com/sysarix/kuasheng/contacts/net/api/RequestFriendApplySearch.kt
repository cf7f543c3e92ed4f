/*
 * Sends one request through the base service and parses the reply as a single FriendApplyPageBean
 * object rather than a list.
 */
package com.sysarix.kuasheng.contacts.net.api

import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import com.sysarix.kuasheng.contacts.model.FriendApplyPageBean

import unnamed.BaseResponse

suspend fun BaseRepository.requestFriendApplySearch(headers: Map<String, Any>?,
                                                  method:String,
                                                  request: Any) : BaseResponse<FriendApplyPageBean> {

    return baseService.let {

        // Only a non-null headers map reaches the service; null selects the two-argument call
        // instead.
        val obj =  if (headers!=null) {
            it.request(method, request,headers)
        }else{
            it.request(method, request)
        }
        // The converted object comes back as the value of the let block, which is the function's
        // result.
        obj.toRespObj(FriendApplyPageBean::class.java)
    }
}
