/*
 * Issues one base-service request and parses the reply as a list of FriendApplyBean, wrapped in a
 * BaseResponse.
 */
package com.sysarix.kuasheng.contacts.net.api

import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespArray
import com.sysarix.kuasheng.contacts.model.FriendApplyBean

import unnamed.BaseResponse

suspend fun BaseRepository.requestFriendApplyList(headers: Map<String, Any>?,
                                                  method:String,
                                                  request: Any) : BaseResponse<List<FriendApplyBean>> {

    return baseService.let {

        val obj =  if (headers!=null) {
            it.request(method, request,headers)
        }else{
            it.request(method, request)
        }
        // toRespArray receives the element class, not a list type, and the result is typed as
        // List<FriendApplyBean> from it.
        obj.toRespArray(FriendApplyBean::class.java)
    }
}
